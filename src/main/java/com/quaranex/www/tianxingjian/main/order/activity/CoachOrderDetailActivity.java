/*
 * Shows one coach-course order, fetched by its order number, and offers the next step for its
 * status. The order number comes from the "orderNo" intent extra. Every onResume requests the
 * detail with action id 1, and Success hands the "infobean" object to doTicketDetail, which fills
 * the views and picks the toolbar's right button and the state of the verification-code view from
 * the order status. A tap on the verification-code view shows a QR popup through the popup base
 * class, and a tap on the top block opens the coach's page with the coach id saved from the last
 * response.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.BaseAct_popWindow;
import com.quaranex.www.tianxingjian.main.order.entity.CoachOrderDetailVo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

public class CoachOrderDetailActivity extends BaseAct_popWindow {


    @BindView(R.id.ivHead)
    CircularImage ivHead;
    @BindView(R.id.venueNameTv)
    TextView venueNameTv;
    @BindView(R.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.verfiyCodeTv)
    TextView verfiyCodeTv;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.orderPayAmountTv)
    TextView orderPayAmountTv;
    /**
     * Read from the launching intent in onCreate and sent as the "orderNo" request parameter.
     */
    public String orderNo;
    /**
     * Null until a detail response has been applied; the top block's click passes it on under the
     * "coachId" extra.
     */
    public Integer coachID;
    /**
     * Replaced by each response; the QR popup opens only when it is non-null and non-empty.
     */
    String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because the required-view lookups in the binding
        // throw if an annotated id is not yet in the window.
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // Set here because onResume always follows onCreate, and its initData call uses the
        // helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }



    @Override
    public void reloadData() {

    }

    @Override
    public void notify(Object data) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status and buttons after returning from the pay,
        // refund or progress screens that this activity starts.
        initData();
    }

    private void initData() {
        showProgress();
        Log.d("tag", orderNo);
        // The login parameter map gets the order number, and action id 1 routes the reply to the
        // detail branch of Success.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        okHttpActionHelper.get(1,ParamsUtils.orderCoachCourseDetail,map,this);
    }

    /**
     * 申请退款
     */
    private void cancelOrder_refunds(String orderNo) {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("orderNo", orderNo);
        okHttpActionHelper.post(1, "order/refund", pa, this);
    }

    /**
     * On failure only the progress indicator is cleared, so the views keep what the previous
     * response set.
     */
    @Override
    public void onActionFailed(int actionId, int httpStatus) {
        stopProgress();
    }

    @Override
    public void onActionException(int actionId, String exception) {
        stopProgress();
    }


    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_coach_order_detail;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action ids tie requests to handlers: 1 is the detail fetch from initData; 2 shows a
        // refund-success toast and passes this activity to MyApplication.removeAct.
        switch (actionId) {
            case 1:
                CoachOrderDetailVo coachOrderDetailInfo = object.getObject("infobean", CoachOrderDetailVo.class);
                doTicketDetail(coachOrderDetailInfo);
                break;
            case 2:
                Util.ToastUtils.showToast(getBaseContext(), "申请退款成功");
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    private void doTicketDetail(final CoachOrderDetailVo coachOrderDetailInfo) {
        // A missing "infobean" leaves every view as it was.
        if (coachOrderDetailInfo != null) {
            ImageLoadHelper.loadPic(this, coachOrderDetailInfo.getCoachImg(), ivHead);
            venueNameTv.setText(coachOrderDetailInfo.getCoachName());
            orderNameTv.setText(coachOrderDetailInfo.getOrderTitle());
            orderNoTv.setText(coachOrderDetailInfo.getOrderNo());
            // The creation timestamp is shown to the minute with the pattern "yyyy-MM-dd HH:mm".
            String createTime = StrUtil.getTimeStrByTimestamp(coachOrderDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            Integer paymentType = coachOrderDetailInfo.getPaymentType();
            verifyCode = coachOrderDetailInfo.getVerifyCode();
            coachID = coachOrderDetailInfo.getCoachID();
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(coachOrderDetailInfo.getPaymentStatus()));
            paymentTypeTv.setText(PayUtil.getPayStatus(paymentType));
            // The quantity gets an X prefix, so 2 is shown as "X2".
            orderNum.setText("X" + coachOrderDetailInfo.getPurchaseQuantity());
            // Both amounts go through WayUtils.keep2Double and get the yuan suffix "元".
            orderAmountTv.setText(WayUtils.keep2Double(coachOrderDetailInfo.getTotalAmount()) + "元");
            orderPayAmountTv.setText(WayUtils.keep2Double(coachOrderDetailInfo.getPaymentAmount()) + "元");

            orderStatusTv.setText(AllUtil.getByCode(coachOrderDetailInfo.getOrderStatus()));
            // The AllUtil entry for the status supplies the text colour resource, the display
            // name, which replaces the text set just above, and the cancelButtonVisible flag that
            // picks the branch below.
            AllUtil instance = AllUtil.get(coachOrderDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            orderStatusTv.setText(instance.name);

            // Flag set and status 0 gives 付款 to PaySelect2Act with the code view disabled. Flag
            // set and any other status gives 退款 to ApplyRefundsAct, with the code view enabled
            // only at status 4. Flag clear with status 3, 10, 11, 12 or 13 gives 进度 to
            // RefundDetailsAct. Any other clear case gives an empty label. Both clear cases
            // disable the code view. For example, status 4 with the flag set shows 退款 and a blue,
            // enabled code view.
            if (instance.cancelButtonVisible) {
                if (coachOrderDetailInfo.getOrderStatus() == 0) {
                    toolBar.setRightBtn("付款");
                    // The listener captures this response's order number; the next reload installs
                    // a new listener bound to the new response.
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(CoachOrderDetailActivity.this, PaySelect2Act.class);
                            i.putExtra("orderNo", coachOrderDetailInfo.getOrderNo());
                            startActivity(i);
                        }
                    });
                    // A grey background together with setEnabled(false) marks the code unusable
                    // until the order is paid.
                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                }else {
                    toolBar.setRightBtn("退款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x = new Intent(CoachOrderDetailActivity.this, ApplyRefundsAct.class);
                            x.putExtra("orderNo", coachOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                    // Status 4 is the only case in which the code view turns blue and accepts
                    // taps.
                    if (coachOrderDetailInfo.getOrderStatus() == 4) {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._1d9df4);
                        verfiyCodeTv.setEnabled(true);
                    } else {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                        verfiyCodeTv.setEnabled(false);
                    }
                }
            } else {
                if (coachOrderDetailInfo.getOrderStatus() == 3 || coachOrderDetailInfo.getOrderStatus() == 10 || coachOrderDetailInfo.getOrderStatus() == 11
                        || coachOrderDetailInfo.getOrderStatus() == 12 || coachOrderDetailInfo.getOrderStatus() == 13) {
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x = new Intent(CoachOrderDetailActivity.this, RefundDetailsAct.class);
                            x.putExtra("orderNo", coachOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                } else {
                    toolBar.setRightBtn("");
                }


                verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                verfiyCodeTv.setEnabled(false);
            }
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow, title "订单详情", and an empty right button until a detail response sets one.
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

    @Override
    @OnClick({R.id.verfiyCodeTv, R.id.llTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verfiyCodeTv:
                // Both null and "" skip the popup, so a tap before any data arrives does nothing.
                if (verifyCode != null && !verifyCode.equals("")) {
                    showPopupWindow(view,QRCodeView(verifyCode));
                }
                break;
            case R.id.llTop:
                Intent intent = new Intent(this, CoachDetailActivity.class);
                // coachID is still null if the block is tapped before the first response.
                intent.putExtra("coachId", coachID);
                startActivity(intent);
                break;
        }
    }

    /**
     * This override and the two after it only delegate to BaseAct_popWindow.
     */
    @Override
    protected void showPopupWindow(View parent, View demo) {
        super.showPopupWindow(parent, demo);
    }

    @Override
    protected void disMissPopupWindow() {
        super.disMissPopupWindow();
    }

    @Override
    protected View QRCodeView(String verifyCode) {
        return super.QRCodeView(verifyCode);
    }
}
