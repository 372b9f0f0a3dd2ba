/*
 * Shows one course order and lets the user act on it according to its status. onCreate reads the
 * order number from the launching intent, and onResume posts detail request 1 each time the screen
 * returns, so the status is refreshed after the pay, refund or progress screens opened from the
 * toolbar. Success dispatches on the action id: 1 parses the order and hands it to doCourseDetail,
 * and 2 confirms a refund request and removes this activity. doCourseDetail fills the views,
 * stores venueID and orderCode for the click listeners set up in initView, and chooses the
 * toolbar's right button and the verification-code button state from the order status.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.BaseAct_popWindow;
import com.quaranex.www.tianxingjian.main.order.entity.CourseDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import java.util.HashMap;

public class CourseOrderDetailAct extends BaseAct_popWindow {

    @Override
    public void notify(Object obj) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderNo = getIntent().getStringExtra("orderNo");
        okHttpActionHelper = MainHttpHelper.getInstance();
        // initView only finds views and attaches listeners; data arrives later from onResume, so
        // venueID and orderCode stay null until the first detail response.
        initView();
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        ivHead = ((ImageView) findViewById(R.id.ivHead));
        venueNameTv = ((TextView) findViewById(R.id.venueNameTv));
        orderNameTv = ((TextView) findViewById(R.id.orderNameTv));
        orderNoTv = ((TextView) findViewById(R.id.orderNoTv));
        createTimeTv = ((TextView) findViewById(R.id.createTimeTv));
        paymentTypeTv = ((TextView) findViewById(R.id.paymentTypeTv));
        orderAmountTv = ((TextView) findViewById(R.id.orderAmountTv));
        orderStatusTv = ((TextView) findViewById(R.id.orderStatusTv));
        verfiyCodeTv = ((TextView) findViewById(R.id.verfiyCodeTv));
        orderNum = ((TextView) findViewById(R.id.orderNum));
        payStatusTv = ((TextView) findViewById(R.id.payStatusTv));
        orderPayAmountTv = ((TextView) findViewById(R.id.orderPayAmountTv));
        llTop = ((LinearLayout) findViewById(R.id.llTop));
        llTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CourseOrderDetailAct.this, VenueDetailAct.class);
                // Uses the venue id captured by the most recent detail response.
                intent.putExtra("venueID", venueID);
                startActivity(intent);
            }
        });
        verfiyCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup appears only when a non-empty code came back; the button is also
                // disabled unless the status is 4, and a disabled view does not deliver clicks.
                if (orderCode != null && !orderCode.equals("")) {
                    showPopupWindow(view, QRCodeView(orderCode));
                }
            }
        });
    }

    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        // Action id 1 routes the reply to the detail branch of Success, with this activity as the
        // callback.
        okHttpActionHelper.post(1, "order/venue/course/order_detail", map, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the status current after returning from another screen.
        initData();
    }

    //退款提交
    private void cancelOrder_refunds(String orderNo) {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("orderNo", orderNo);
        // Action id 2 selects the refund branch in Success.
        okHttpActionHelper.post(2, "order/refund", pa, CourseOrderDetailAct.this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The progress indicator is hidden half a second after any successful reply, whatever the
        // action id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopProgress();
            }
        }, 500);
        switch (actionId) {
            case 1:
                // The order is read from the "infobean" key; doCourseDetail does nothing when the
                // result is null.
                CourseDetailInfo courseDetailInfo = object.getObject("infobean", CourseDetailInfo.class);
                doCourseDetail(courseDetailInfo);

                break;
            //退款提交
            case 2:
                Log.d("tag", "退款订单成功" + object.toString());
                Util.ToastUtils.showToast(getBaseContext(), "申请退款成功");
                // Closes the screen through the application's activity list once the refund
                // request succeeds.
                MyApplication.getInstance().removeAct(this);
                break;

        }
    }

    private void doCourseDetail(final CourseDetailInfo courseDetailInfo) {
        if (courseDetailInfo != null) {

            ImageLoadHelper.loadPicWithHead(CourseOrderDetailAct.this, "http://images.example/app/" + courseDetailInfo.getImg(), ivHead);
            venueNameTv.setText(courseDetailInfo.getVenueName());
            orderNameTv.setText(courseDetailInfo.getOrderTitle());
            orderNoTv.setText(courseDetailInfo.getOrderNo());
            // The creation timestamp is narrowed to int before it is formatted with the
            // "yyyy-MM-dd HH:mm" pattern.
            createTimeTv.setText(StrUtil.getTimeStrByTimestamp(courseDetailInfo.getCreateTime().intValue(), "yyyy-MM-dd HH:mm"));
            orderCode = courseDetailInfo.getVerifyCode();
            venueID = courseDetailInfo.getVenueID();
            orderAmountTv.setText(WayUtils.keep2Double(courseDetailInfo.getTotalAmount()) + "元");
            orderPayAmountTv.setText(WayUtils.keep2Double(courseDetailInfo.getPaymentAmount()) + "元");
            orderNum.setText("X" + courseDetailInfo.getPurchaseQuantity());
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(courseDetailInfo.getPaymentStatus()));
            Integer paymentType = courseDetailInfo.getPaymentType();
            paymentTypeTv.setText(PayUtil.getPayStatus(paymentType));
            // AllUtil.get maps the order status to a display name, a text color resource, and the
            // cancelButtonVisible flag that picks the branch below.
            AllUtil instance = AllUtil.get(courseDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            orderStatusTv.setText(instance.name);
            // Branches: flag set with a nonzero status gives a refund button, and the code button
            // is enabled only at status 4. Flag set with status 0 gives a pay button and a
            // disabled code button. Flag clear gives a progress button for statuses 3, 10, 11, 12
            // and 13, a blank button otherwise, and a disabled code button.
            if (instance.cancelButtonVisible) {
                if (courseDetailInfo.getOrderStatus() != 0) {
                    toolBar.setRightBtn("退款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //申请退款
                            Intent x = new Intent(CourseOrderDetailAct.this, ApplyRefundsAct.class);
                            x.putExtra("orderNo", courseDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                    // Status 4 is the only state in which the code button turns blue and becomes
                    // clickable; every other path greys it out and disables it.
                    if (courseDetailInfo.getOrderStatus() == 4) {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._1d9df4);
                        verfiyCodeTv.setEnabled(true);
                    } else {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                        verfiyCodeTv.setEnabled(false);
                    }

                } else {
                    toolBar.setRightBtn("付款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(CourseOrderDetailAct.this, PaySelect2Act.class);
                            i.putExtra("orderNo", courseDetailInfo.getOrderNo());
                            startActivity(i);
                        }
                    });
                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                }
            } else {

                // These statuses open the refund progress screen for this order.
                if (courseDetailInfo.getOrderStatus() == 3 || courseDetailInfo.getOrderStatus() == 10 ||
                        courseDetailInfo.getOrderStatus() == 11 || courseDetailInfo.getOrderStatus() == 12 || courseDetailInfo.getOrderStatus() == 13) {
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent x = new Intent(CourseOrderDetailAct.this, RefundDetailsAct.class);
                            x.putExtra("orderNo", courseDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                } else {
                    //没有退款，显示空白
                    toolBar.setRightBtn("");
                }
                verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                verfiyCodeTv.setEnabled(false);
            }
        }

    }

    /**
     * Comes from the "orderNo" extra and is sent unchanged in both the detail and the refund
     * requests.
     */
    public String orderNo;

    TextView createTimeTv, verfiyCodeTv, venueNameTv, orderNameTv, orderNoTv,
            paymentTypeTv, orderAmountTv, orderStatusTv, orderNum, payStatusTv, orderPayAmountTv;

    ImageView ivHead;
    LinearLayout llTop;
    /**
     * Written by doCourseDetail and read later by the llTop click listener.
     */
    public Integer venueID;
    /**
     * Set from the verification code in each detail response; the code button's listener checks it
     * for null or empty before building the popup.
     */
    public String orderCode = null;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.course_order_detail;
    }

    @Override
    public LToolBar setToolBar() {

        // The right-hand label starts empty and is replaced by doCourseDetail once the order
        // status is known.
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void showPopupWindow(View view, View popupWindow_view) {
        super.showPopupWindow(view, popupWindow_view);
    }

    @Override
    protected void disMissPopupWindow() {
        super.disMissPopupWindow();
    }

    /**
     * Builds the popup content from the verification code by delegating to the base class; the
     * code button's listener passes the result to showPopupWindow.
     */
    @Override
    protected View QRCodeView(String str) {
        return super.QRCodeView(str);
    }
}
