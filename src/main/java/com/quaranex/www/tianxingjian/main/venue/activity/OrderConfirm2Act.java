/*
 * Confirms a full-court venue site booking. It sends the venue, sport, date and sites from the
 * "OrderConfirmInfo" extra to a preview endpoint, then fills the summary, booking rows, coupon
 * count, phone and total from the reply. After the user confirms, it posts the same selection with
 * the phone and any chosen coupon to a create endpoint. NetWorkBaseAct returns replies to Success
 * by action id: 1 for the preview and 2 for the created order, which opens the payment screen with
 * the returned order number and broadcasts "IF_Finish". A coupon picked in CouponListAct returns
 * through onActivityResult with request code 1001 and replaces the shown total.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.order.receiver.MyReceiver;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListAct;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.venue.entity.OrderConfirmInfo2;
import com.quaranex.www.tianxingjian.main.venue.entity.OrderVenueSiteInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.PaySubmitInfo2;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderConfirm2Act extends NetWorkBaseAct implements View.OnClickListener {

    LinearLayout llItem;
    LinearLayout llItems;

    TextView tvC;
    LinearLayout llC;
    TextView etC;

    EditText etPhone;


    TextView btnOK;

    TextView tvTotal;

    ScrollView myScrollView;

    TextView tvName;
    TextView tvGymnasiumName;
    TextView tvAddress;

    /**
     * The booking selection from the launching intent; it is replaced by an empty instance when
     * the extra is missing, and in that case no preview request is sent.
     */
    OrderConfirmInfo2 orderConfirmInfo;
    /**
     * Tracks the shown total: first the preview's total amount, then overwritten by a chosen
     * coupon's received amount.
     */
    double totalPrice;
    PaySubmitInfo2 paySubmitInfo2;

    LayoutInflater layoutInflater;

    /**
     * Null until a coupon is picked; its receive ID is what goes into the create request.
     */
    Coupon coupon;
    /**
     * Filled from each preview reply, replacing earlier contents, and handed to CouponListAct.
     */
    ArrayList<Coupon> preferentials = new ArrayList<Coupon>();

    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns early when the user is not logged in, skipping view setup, the preview request
        // and receiver registration; the guard in onDestroy covers the receiver that was never
        // registered.
        if (!MyApplication.getInstance().isLogin(this))//是否登入
            return;
        // Must be assigned before initData, which sends the preview request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        layoutInflater = getLayoutInflater();
        initView();
        orderConfirmInfo = getIntent().getParcelableExtra("OrderConfirmInfo");
        if (orderConfirmInfo != null) {
            initData();
        } else {
            orderConfirmInfo = new OrderConfirmInfo2();
        }
        //注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction("IF_Finish");
        // Listens for the same action this screen broadcasts after an order is created.
        registerReceiver(mReceiver, filter);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // unregisterReceiver throws IllegalArgumentException for a receiver that was never
                // registered, as after the early return in onCreate; only that message is
                // swallowed and any other is rethrown.
                if (e.getMessage().contains("Receiver not registered")) {
                } else throw e;
            }
        }
    }

    /**
     * 广播接收器
     */
    MyReceiver mReceiver = new MyReceiver();

    //--------------- 继承方法 --------------
    @Override
    public Integer setCustomerViewId() {
        return R.layout.orderconfirm2;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "订单确认", "");
        return lToolBar;
    }

    protected void initView() {

        myScrollView = (ScrollView) findViewById(R.id.myScrollView);

        tvName = (TextView) findViewById(R.id.tvName);
        tvGymnasiumName = (TextView) findViewById(R.id.tvGymnasiumName);
        tvAddress = (TextView) findViewById(R.id.tvAddress);

        llItems = (LinearLayout) findViewById(R.id.llItems);

        tvC = (TextView) findViewById(R.id.tvC);
        llC = (LinearLayout) findViewById(R.id.llC);
        llItem = (LinearLayout) findViewById(R.id.llItem);

        etPhone = (EditText) findViewById(R.id.etPhone);

        tvTotal = (TextView) findViewById(R.id.tvTotal);
        btnOK = (TextView) findViewById(R.id.btnOK);

        initAdapter();

        // The coupon detail row starts hidden; tapping llItem opens the coupon list instead.
        llC.setVisibility(View.GONE);
        llItem.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    private void initAdapter() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on an OK result for the coupon request (1001), and reads the "coupon" extra
        // from the returned data.
        if (resultCode == RESULT_OK)
            if (requestCode == 1001) {
                coupon = (Coupon) data.getExtras().get("coupon");

                addPreferentials();
            }
    }

    @Override
    public void Close() {
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The message is read for every action but shown only after an order is created.
        String msg = object.getString("message");
        JSONObject json = null;
        switch (actionId) {
            case 1://获取订单预览
                // For the preview, infobean is a JSON object parsed into OrderVenueSiteInfo.
                json = object.getJSONObject("infobean");
                OrderVenueSiteInfo orderVenueSiteInfo = JSON.parseObject(json.toJSONString(), OrderVenueSiteInfo.class);
                preferentials.clear();
                preferentials.addAll(orderVenueSiteInfo.getCouponList());

                tvName.setText(orderVenueSiteInfo.getOrderDesc());
                tvGymnasiumName.setText(orderVenueSiteInfo.getVenueName());
                tvAddress.setText(orderVenueSiteInfo.getVenueAddress());

                addItems(orderVenueSiteInfo.getBookDate(), orderVenueSiteInfo.getSiteInfoList());

                // Shows the number of usable coupons, e.g. 3 coupons give "3张可用".
                tvC.setText(orderVenueSiteInfo.getCouponList().size() + "张可用");

                etPhone.setText(orderVenueSiteInfo.getContactNumber());
                // Puts the cursor at the end of the prefilled phone number.
                etPhone.setSelection(orderVenueSiteInfo.getContactNumber().length());
                setTotalPrice(orderVenueSiteInfo.getTotalAmount());//设置最后金额
                totalPrice = orderVenueSiteInfo.getTotalAmount();
                break;
            case 2://提交订单
                // For order creation, infobean is a plain string holding the new order number.
                orderNo = object.getString("infobean");
                if (msg != null) {
                    Util.ToastUtils.showToast(this, msg);
                }
                // The payment screen is started before "IF_Finish" is broadcast.
                toPay();
                //发送广播
                sendBroadcast(new Intent("IF_Finish"));
                break;
        }

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llItem) {
            Intent intent = new Intent(this, CouponListAct.class);
            // Passes the preview's coupon list; the chosen one comes back in onActivityResult.
            intent.putExtra("couponList", preferentials);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 1001);
        } else if (v.getId() == R.id.btnOK) {
            // The phone is read when the button is tapped, so edits made while the dialog is open
            // are not sent.
            final String phone = etPhone.getText().toString();
            messageAlert.showDialog(v, LMessageAlert.showMessage("温馨提示", "确认信息无误，提交订单？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {

                    // Stays 0 when no coupon was chosen or it has no receive ID; the request then
                    // leaves out couponReceiveID, since that key is added only when the ID is
                    // above 0.
                    Integer couponID = 0;
                    if (coupon != null) {
                        if (coupon.getCouponReceiveID() != null)
                            couponID = coupon.getCouponReceiveID();
                    }
                    paySubmitInfo2 = new PaySubmitInfo2(couponID, phone,
                            orderConfirmInfo.venueID,
                            orderConfirmInfo.sportType,
                            orderConfirmInfo.dateIndex,
                            orderConfirmInfo.siteList);

                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);

                    if (paySubmitInfo2.couponReceiveID > 0)
                        map.put("couponReceiveID", paySubmitInfo2.couponReceiveID + "");
                    map.put("venueID", paySubmitInfo2.venueID + "");
                    map.put("sportType", paySubmitInfo2.sportType + "");
                    map.put("dateIndex", paySubmitInfo2.dateIndex + "");
                    map.put("orderTel", paySubmitInfo2.tel);

                    // Flattens the sites into indexed keys, e.g. two sites give
                    // siteList[0].siteID, siteList[0].hour, siteList[1].siteID and
                    // siteList[1].hour.
                    for (int i = 0; i < paySubmitInfo2.siteList.size(); i++) {
                        map.put("siteList[" + i + "].siteID", paySubmitInfo2.siteList.get(i).getSiteID() + "");
                        map.put("siteList[" + i + "].hour", paySubmitInfo2.siteList.get(i).getHour() + "");
                    }
                    // Same fixed siteType as the preview request in initData.
                    map.put("siteType", "0");

                    createVenueSiteOrder(map);
                }

                @Override
                public void right() {

                }
            }, 0);
        }
    }

    /**
     * 提交订单
     *
     * @param map
     */
    private void createVenueSiteOrder(HashMap<String, String> map) {
        // Action id 2 sends the reply to the order-creation branch of Success.
        okHttpActionHelper.post(2, "order/venue/site/full_court/create", map, this);
    }


    /**
     * 去支付
     */
    private void toPay() {
        Intent intent = new Intent(this, PaySelect2Act.class);
        intent.putExtra("orderNo", orderNo);
        startActivity(intent);
    }

    private void setTotalPrice(double price) {
        // Formats the amount with StrUtil.getDoubleStr and appends "元".
        tvTotal.setText(StrUtil.getDoubleStr(price) + "元");
    }

    //后台获取数据
    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Sends the same venue, sport, date and site keys that the create request uses later.
        map.put("venueID", orderConfirmInfo.venueID + "");
        map.put("sportType", orderConfirmInfo.sportType + "");
        map.put("dateIndex", orderConfirmInfo.dateIndex + "");

        for (int i = 0; i < orderConfirmInfo.siteList.size(); i++) {
            map.put("siteList[" + i + "].siteID", orderConfirmInfo.siteList.get(i).getSiteID() + "");
            map.put("siteList[" + i + "].hour", orderConfirmInfo.siteList.get(i).getHour() + "");
        }
        map.put("siteType", "0");

        // Action id 1 sends the reply to the preview branch of Success.
        okHttpActionHelper.get(1, "order/venue/site/full_court/preview", map, this);
    }

    private void addPreferentials() {
        double totalPrice_tmp = 0;
        // The coupon's received amount becomes the new total directly, with no arithmetic against
        // the preview total.
        totalPrice_tmp = coupon.getReceivedAmount();
        tvC.setText(coupon.getCouponName());
        setTotalPrice(totalPrice_tmp);
        totalPrice = totalPrice_tmp;
    }

    /**
     * Builds one row per booked site hour and shows the site name, date and divider only when the
     * name differs from the previous row. For example, names A, A, B give row 0 a name and date
     * with no divider, because i is 0. Row 1 hides its divider and sets neither name nor date. Row
     * 2 sets a name and date and shows the divider. Rows for the same site are grouped only if
     * they arrive next to each other.
     */
    private void addItems(String bookDate, ArrayList<OrderVenueSiteInfo.VenueSiteInfo> siteInfosList) {
        // Clears earlier rows so a repeated preview reply does not duplicate them.
        llItems.removeAllViews();
        String siteName = "";
        for (int i = 0; i < siteInfosList.size(); i++) {
            OrderVenueSiteInfo.VenueSiteInfo siteInfo = siteInfosList.get(i);
            View view = layoutInflater.inflate(R.layout.orderconfirm_item2, null);
            View vLine = view.findViewById(R.id.vLine);
            if (!siteName.equals(siteInfo.getSiteName())) {
                TextView siteNameTv = (TextView) view.findViewById(R.id.siteNameTv);
                siteNameTv.setText(siteInfo.getSiteName());
                TextView bookDateTv = (TextView) view.findViewById(R.id.bookDateTv);
                // Takes characters 5 to 9, which for a "yyyy-MM-dd" date is the "MM-dd" part; a
                // string shorter than 10 characters throws.
                bookDateTv.setText(bookDate.substring(5, 10));
                if (i != 0)
                    vLine.setVisibility(View.VISIBLE);
            } else {
                vLine.setVisibility(View.GONE);
            }
            TextView siteHourTv = (TextView) view.findViewById(R.id.siteHourTv);
            siteHourTv.setText(siteInfo.getSiteHour());
            TextView sitePriceTv = (TextView) view.findViewById(R.id.sitePriceTv);
            sitePriceTv.setText("现价" + StrUtil.getDoubleStr(siteInfo.getSitePrice()));
            llItems.addView(view);
            siteName = siteInfo.getSiteName();
        }
    }

}
