/*
 * Shows the details of one venue ticket order whose number arrives in the "orderNo" intent extra.
 * Each onResume shows progress and requests "venue/idle/order/detail" with action id 1, and
 * Success passes the "infobean" payload to doTicketDetail. doTicketDetail fills the views and,
 * from the order status, picks the toolbar's right button and the state of the verify-code view.
 * It also keeps the order's verifyCode and venueID in fields, so onClick can later open the QR
 * popup or the venue page. The failure and exception callbacks only stop the progress indicator.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.BaseAct_popWindow;
import com.quaranex.www.tianxingjian.main.order.entity.FreeOrderDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import java.util.HashMap;

public class FreeTicketOrderDetailAct extends BaseAct_popWindow {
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
     * Read from the intent in onCreate and sent as the key of the detail request.
     */
    public String orderNo;
    /**
     * Set only by a successful detail load and null before that, which is why the click handler
     * checks it.
     */
    String verifyCode;
    /**
     * Null until the first detail load succeeds, so a tap on llTop before then passes a null extra
     * to VenueDetailAct.
     */
    public Integer venueID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");

        // This must be assigned here, because onResume runs after onCreate and its initData sends
        // the request through this helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void notify(Object str) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after the user returns from the payment,
        // refund or refund-progress screens that this one opens.
        initData();
    }

    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);

        // Action id 1 routes the response to the first case of Success.
        okHttpActionHelper.get(1, "venue/idle/order/detail", map, this);
    }
    private void cancelOrder_refunds(String orderNo) {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("orderNo", orderNo);
        okHttpActionHelper.post(1, "order/refund", pa, this);
    }

    @Override
    public void onActionFailed(int actionId, int _code) {
        // Only the spinner is cleared, so the views keep whatever the previous load showed.
        stopProgress();
    }

    @Override
    public void onActionException(int actionId, String exp) {
        stopProgress();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // If the payload yields null, doTicketDetail leaves every view unchanged.
                final FreeOrderDetailInfo freeOrderDetailInfo = object.getObject("infobean", FreeOrderDetailInfo.class);
                doTicketDetail(freeOrderDetailInfo);
                break;
            case 2:
                Util.ToastUtils.showToast(getBaseContext(), "申请退款成功");
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    /**
     * Each branch below ends by setting the verify-code view's color, background and enabled
     * state, so a reload after a status change fully repaints it.
     */
    private void doTicketDetail(final FreeOrderDetailInfo freeOrderDetailInfo) {
        if (freeOrderDetailInfo != null) {
            ImageLoadHelper.loadPic(this, "http://media-bucket.example/app/" + freeOrderDetailInfo.getVenueImg(), ivHead);
            venueNameTv.setText(freeOrderDetailInfo.getVenueName());
            orderNameTv.setText(freeOrderDetailInfo.getOrderTitle());
            orderNoTv.setText(freeOrderDetailInfo.getOrderNo());
            // The server timestamp is shown as year-month-day hour:minute.
            String createTime = StrUtil.getTimeStrByTimestamp(freeOrderDetailInfo.getCreateTime() , "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            verifyCode=freeOrderDetailInfo.getVerifyCode();
            venueID=freeOrderDetailInfo.getVenueID();
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(freeOrderDetailInfo.getPaymentStatus()));
            paymentTypeTv.setText(freeOrderDetailInfo.getPaymentTypeName());
            // The amount is formatted by keep2Double and a currency suffix is appended; the paid
            // amount below is formatted the same way.
            orderAmountTv.setText(WayUtils.keep2Double(freeOrderDetailInfo.getTotalAmount()) + "元");
            orderPayAmountTv.setText(WayUtils.keep2Double(freeOrderDetailInfo.getPaymentAmount()) + "元");
            orderStatusTv.setText(AllUtil.getByCode(freeOrderDetailInfo.getOrderStatus()));
            // AllUtil.get supplies the text color, the label and cancelButtonVisible for this
            // status, and its name replaces the text set on the line above.
            AllUtil allUtil = AllUtil.get(freeOrderDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(allUtil.textColor));
            orderStatusTv.setText(allUtil.name);
            // When cancelButtonVisible is set, status 0 offers payment through PaySelect2Act and
            // any other status offers a refund through ApplyRefundsAct. Status 4 gives the refund
            // button and a highlighted, tappable code view, while status 0 gives the payment
            // button and a grey, disabled one.
            if (allUtil.cancelButtonVisible) {
                if(!(freeOrderDetailInfo.getOrderStatus() == 0)) {
                    toolBar.setRightBtn("退款");
                    // The listener captures this load's freeOrderDetailInfo, so the refund targets the
                    // order as last fetched.
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent x = new Intent(FreeTicketOrderDetailAct.this, ApplyRefundsAct.class);
                            x.putExtra("orderNo", freeOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                    //状态为4时高亮  有二维码
                    if (freeOrderDetailInfo.getOrderStatus() == 4) {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._1d9df4);
                        verfiyCodeTv.setEnabled(true);
                    } else {
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                        verfiyCodeTv.setEnabled(false);
                    }
                }else {
                    // Status 0 in this branch keeps the code view grey and disabled.
                    toolBar.setRightBtn("付款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent i = new Intent(FreeTicketOrderDetailAct.this, PaySelect2Act.class);
                            i.putExtra("orderNo", freeOrderDetailInfo.getOrderNo());
                            startActivity(i);
                        }
                    });


                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                }

            } else {
                //查看退款进度
                if (freeOrderDetailInfo.getOrderStatus() != 3
                        && freeOrderDetailInfo.getOrderStatus() != 10
                        && freeOrderDetailInfo.getOrderStatus() != 11
                        && freeOrderDetailInfo.getOrderStatus() != 12
                        && freeOrderDetailInfo.getOrderStatus() != 13) {
                    // Statuses outside the refund set, such as 5 with cancelButtonVisible false,
                    // get an empty right button and a disabled code view.
                    toolBar.setRightBtn("");
                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                } else {
                    // Statuses 3 and 10 through 13 open RefundDetailsAct for this order; for
                    // example, status 11 with cancelButtonVisible false lands here.
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent x = new Intent(FreeTicketOrderDetailAct.this, RefundDetailsAct.class);
                            x.putExtra("orderNo", freeOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                }
            }

        }
    }
    @Override
    protected void Exception(int actionId, String s) {

    }

    @Override
    protected void Failed(int actionId, int _code) {

    }

    /**
     * The popup and QR overrides only delegate to BaseAct_popWindow.
     */
    @Override
    protected void showPopupWindow(View view, View contentView) {
        super.showPopupWindow(view, contentView);
    }

    @Override
    protected void disMissPopupWindow() {
        super.disMissPopupWindow();
    }

    @Override
    protected View QRCodeView(String verifyCode) {
        return super.QRCodeView(verifyCode);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.ticket_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // The right button starts with empty text, and doTicketDetail fills it in after a load.
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

    @Override
    @OnClick({R.id.verfiyCodeTv, R.id.llTop})
    public void onClick(View view) {
        Intent x;
        switch (view.getId()) {
            case R.id.verfiyCodeTv:
                // Skips the popup before the first load, when verifyCode is still null, and when
                // the code is empty.
                if (verifyCode != null && !verifyCode.equals("")) {
                    showPopupWindow(view, QRCodeView(verifyCode));
                }
                break;
            case R.id.llTop:
                // venueID comes from the last successful detail load.
                x = new Intent(this, VenueDetailAct.class);
                x.putExtra("venueID", venueID);
                startActivity(x);
                break;
        }
    }
}
