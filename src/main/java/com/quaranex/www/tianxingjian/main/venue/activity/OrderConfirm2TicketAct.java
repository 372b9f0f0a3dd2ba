/*
 * Shows a venue ticket order confirmation, lets the user change the quantity and pick a coupon,
 * and then submits the order before moving on to payment. onCreate reads the ticket id and
 * quantity from the launching intent and asks the server for a preview (action 1). Every quantity
 * change repeats that preview, and Success redraws the venue, price row, purchase limit, coupon
 * count, contact phone and total from the reply. A coupon picked in CouponListAct comes back
 * through onActivityResult. Confirming the dialog posts the create request (action 2), whose reply
 * opens PaySelect2Act and broadcasts "IF_Finish".
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.quaranex.www.tianxingjian.main.venue.entity.OrderConfirmInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.OrderVenueTicketInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.TicketOrderInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 功能描述:订单确认
 */

public class OrderConfirm2TicketAct extends NetWorkBaseAct implements View.OnClickListener {
    TextView btnOK;
    TextView buyQuantityTv;
    TextView tvC;
    TextView tvDec;
    TextView etC;
    /**
     * Holds the ticket id and chosen quantity sent with both the preview and create requests; it
     * is replaced by an empty instance when the intent carries none, so onClick can still read
     * num.
     */
    OrderConfirmInfo orderConfirmInfo;
    EditText etPhone;
    LinearLayout llC;
    LinearLayout llItem;
    TextView tvAdd;
    TextView tvTotal;
    LayoutInflater layoutInflater;
    Coupon coupon;
    LinearLayout llItems;
    /**
     * Holds the latest preview reply and stays null until the first action 1 succeeds, which is
     * why the increase button does nothing before then.
     */
    OrderVenueTicketInfo orderVenueTicketInfo;
    TextView tvName, tvGymnasiumName, tvAddress;
    /**
     * Set from each preview total; choosing a coupon changes only the shown label, not this field.
     */
    double totalPrice;
    String orderNo;
    MyReceiver mReceiver = new MyReceiver();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the user is not logged in, no views are bound, no click listeners are set, no
        // preview is requested and no receiver is registered.
        if (MyApplication.getInstance().isLogin()){
            layoutInflater = getLayoutInflater();
            initView();
            orderConfirmInfo = this.getIntent().getParcelableExtra("OrderConfirmInfo");
            if (orderConfirmInfo!=null){
                initData();
            } else {
                orderConfirmInfo = new OrderConfirmInfo();
            }

            //		*****设置广播接收者*******
            IntentFilter filter = new IntentFilter();
            // The same action is broadcast after an order is created in Success, so this receiver
            // also hears that broadcast.
            filter.addAction("IF_Finish");
            registerReceiver(mReceiver, filter);
        }

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            try {
                unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                // registerReceiver only ran for logged-in users, so a logged-out session reaches
                // here with nothing registered; that specific message is swallowed and any other
                // IllegalArgumentException is rethrown.
                if (e.getMessage().contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw e;
                }
            }
        }
    }

    /**
     * Holds the coupons offered by the latest preview; it is refilled on every action 1 reply and
     * handed to CouponListAct as the choices.
     */
    ArrayList<Coupon> preferentials = new ArrayList<>();

    @Override
    public Integer setCustomerViewId() {
        return R.layout.orderconfirm_ticket;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "订单确认", "");
        return lToolBar;
    }

    protected void initView() {
        // Requests from initData and the submit dialog go through this helper and report back to
        // Success with their action id.
        okHttpActionHelper = MainHttpHelper.getInstance();
        tvName = ((TextView) findViewById(R.id.tvName));
        tvGymnasiumName = ((TextView) findViewById(R.id.tvGymnasiumName));
        tvAddress = ((TextView) findViewById(R.id.tvAddress));
        llItems = ((LinearLayout) findViewById(R.id.llItems));
        tvC = ((TextView) findViewById(R.id.tvC));
        llC = ((LinearLayout) findViewById(R.id.llC));
        buyQuantityTv = ((TextView) findViewById(R.id.buyQuantityTv));
        tvDec = ((TextView) findViewById(R.id.tvDec));
        etC = ((TextView) findViewById(R.id.etC));
        tvAdd = ((TextView) findViewById(R.id.tvAdd));
        llItem = ((LinearLayout) findViewById(R.id.llItem));
        etPhone = ((EditText) findViewById(R.id.etPhone));
        tvTotal = ((TextView) findViewById(R.id.tvTotal));
        btnOK = ((TextView) findViewById(R.id.btnOK));

        tvDec.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
        llItem.setOnClickListener(this);
        btnOK.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1001 matches the request code used when opening CouponListAct from the coupon
                // row.
                case 1001:
                    coupon = (Coupon) data.getExtras().get("coupon");
                    addPreferentials();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvDec) {
            // The quantity never drops below 1; at 1 the click is ignored and no new preview is
            // sent.
            if (orderConfirmInfo.num > 1) {
                orderConfirmInfo.num--;
                etC.setText("" + orderConfirmInfo.num);
                initData();
            }
        } else if (v.getId() == R.id.tvAdd) {
            if (orderVenueTicketInfo == null) return;
            // A limit of -1 means no purchase cap, so any quantity is allowed.
            if ((orderVenueTicketInfo.getBuyQuantity()) == -1) {
                orderConfirmInfo.num++;
                etC.setText("" + orderConfirmInfo.num);
                initData();
            } else if (orderConfirmInfo.num < orderVenueTicketInfo.getBuyQuantity()) {
                orderConfirmInfo.num++;
                etC.setText("" + orderConfirmInfo.num);
                initData();
            }
        } else if (v.getId() == R.id.llItem) {
            Intent intent = new Intent(this, CouponListAct.class);
            intent.putExtra("couponList", preferentials);
            intent.putExtra("type", 0);
            startActivityForResult(intent, 1001);
        } else if (v.getId() == R.id.btnOK) {
            // The phone number is read when the button is tapped, so edits made while the dialog
            // is open are not sent.
            String phone = etPhone.getText().toString();
            messageAlert.showDialog(v, LMessageAlert.showMessage("温馨提示", "确认信息无误，提交订单？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    // Coupon id 0 stands for no coupon; the couponReceiveID key is added only when
                    // a selected coupon carries a positive id.
                    Integer couponID = 0;
                    if (coupon != null&&coupon.getCouponReceiveID()!=null)
                        couponID = coupon.getCouponReceiveID();
                    HashMap<String,String> map = LUtil.getLoginRequestMap(true);
                    if (couponID>0)
                        map.put("couponReceiveID",""+couponID);
                    map.put("ticketID",""+orderConfirmInfo.id);
                    map.put("buyNumber",""+orderConfirmInfo.num);
                    map.put("orderTel",phone);
                    createVenueTicketOrder(map);
                }

                @Override
                public void right() {

                }
            }, 0);
        }
    }

    private void createVenueTicketOrder(HashMap<String,String> map) {
        // Action id 2 routes the server reply to the order-creation branch of Success.
        okHttpActionHelper.post(2, "order/venue/ticket/create" , map, this);
    }

    private void toPay() {
        Intent intent = new Intent(this, PaySelect2Act.class);
        // orderNo was set from the create reply in Success just before toPay is called.
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
    }

    private void initData() {
        // Each call prices the current ticket id and quantity again on the server; action id 1
        // routes the reply to the preview branch of Success.
        showProgress();
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("ticketID",""+orderConfirmInfo.id);
        map.put("buyNumber",""+orderConfirmInfo.num);
        okHttpActionHelper.post(1,"order/venue/ticket/preview",map,this);

    }

    private void addPreferentials() {
        // The total label is replaced with the coupon's received amount; totalPrice and the rest
        // of the preview stay as they were.
        double totalPrice_tmp = coupon.getReceivedAmount();
        tvC.setText(coupon.getCouponName());
        setTotalPrice(totalPrice_tmp);
    }

    private void addItems(OrderVenueTicketInfo orderVenueTicketInfo) {
        // Cleared first so that repeated previews leave a single detail row instead of stacking
        // one row per reply.
        llItems.removeAllViews();


        View view = layoutInflater.inflate(R.layout.orderconfirm_ticket_detail, null);
        TextView ticketNameTv = (TextView) view.findViewById(R.id.ticketNameTv);
        TextView originalPriceTv = (TextView) view.findViewById(R.id.originalPriceTv);
        TextView presentPriceTv = (TextView) view.findViewById(R.id.presentPriceTv);
        ticketNameTv.setText(orderVenueTicketInfo.getTicketName());
        originalPriceTv.setText("原价" + StrUtil.getDoubleStr(orderVenueTicketInfo.getOriginalPrice()));
        presentPriceTv.setText("现价" + StrUtil.getDoubleStr(orderVenueTicketInfo.getPresentPrice()));
        llItems.addView(view);
    }

    private void setTotalPrice(double price) {
        tvTotal.setText(StrUtil.getDoubleStr(price) + "元");
    }

    @Override
    protected void Success(int actionId, JSONObject o) {
        int status = o.getInteger("status");
        String msg = o.getString("message");
        switch (actionId){
            case 1:
                // The preview payload sits under "infobean" and is parsed into
                // OrderVenueTicketInfo through its JSON text.
                JSONObject object2 = o.getJSONObject("infobean");
                orderVenueTicketInfo = JSON.parseObject(object2.toJSONString(),OrderVenueTicketInfo.class);
                preferentials.clear();
                preferentials.addAll(orderVenueTicketInfo.getCouponList());
                tvName.setText(orderVenueTicketInfo.getSportType());
                tvGymnasiumName.setText(orderVenueTicketInfo.getVenueName());
                tvAddress.setText(orderVenueTicketInfo.getVenueAddress());
                addItems(orderVenueTicketInfo);
                // -1 means unlimited, so the limit label is blanked; otherwise it reads like
                // "(限购5张)" for a limit of 5.
                if (orderVenueTicketInfo.getBuyQuantity()==-1){
                    buyQuantityTv.setText("");
                }else
                    buyQuantityTv.setText("(限购" + orderVenueTicketInfo.getBuyQuantity() + "张)");
                // Any coupon chosen earlier is dropped on each new preview, so after a quantity
                // change the user must pick again or the order is created without one; the coupon
                // label goes back to showing the available count.
                coupon = null;
                tvC.setText(orderVenueTicketInfo.getCouponList().size()+"张可用");
                etPhone.setText(orderVenueTicketInfo.getContactNumber());
                etPhone.setSelection(orderVenueTicketInfo.getContactNumber().length());
                setTotalPrice(orderVenueTicketInfo.getTotalAmount());
                totalPrice = orderVenueTicketInfo.getTotalAmount();
                break;
            case 2:
                JSONObject object3 = o.getJSONObject("infobean");
                TicketOrderInfo ticketOrderInfo = JSON.parseObject(object3.toJSONString(),TicketOrderInfo.class);
                orderNo = ticketOrderInfo.getOrderNo();
                // The server message is shown only if present; payment opens either way.
                if (msg!=null)
                    Util.ToastUtils.showToast(this,msg);
                toPay();
                // Sent after payment is started; it reaches the receiver registered in onCreate
                // under the same action.
                sendBroadcast(new Intent("IF_Finish"));
                break;
        }
    }
    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }
}
