/*
 * Shows the details of one venue-ticket order. onCreate reads the order number from the Intent,
 * and every onResume posts a detail request as action 1. Success passes the parsed info to
 * doTicketDetail, which fills the bound views. doTicketDetail also picks the toolbar's right
 * button from the order status, leading to the refund, payment or refund-progress screen, and
 * enables the verify-code view only for status 4. Clicks on that view and on the top row use
 * verifyCode and venueID, which are cached from the latest detail response.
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
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.BaseAct_popWindow;
import com.quaranex.www.tianxingjian.main.order.entity.TicketOrderDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import java.util.HashMap;

public class TicketOrderDetailAct extends BaseAct_popWindow {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and stay null until then;
     * the binding class throws if any of them is missing from the layout.
     */
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.ivHead)
    CircularImage ivHead;
    @BindView(R.id.venueNameTv)
    TextView venueNameTv;
    @BindView(R.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.orderNum)
    TextView orderNum;
    @BindView(R.id.verfiyCodeTv)
    TextView verfiyCodeTv;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;
    @BindView(R.id.orderPayAmountTv)
    TextView orderPayAmountTv;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    /**
     * orderNo comes from the launching Intent and goes into every detail request. venueID and
     * verifyCode stay null until the first detail response arrives, so a click on the top row
     * before then puts a null venue ID into the Intent.
     */
    public String orderNo;
    public Integer venueID;
    String verifyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        orderNo=getIntent().getStringExtra("orderNo");
        // The helper must be set here because onResume runs after onCreate and its initData posts
        // through this helper.
        okHttpActionHelper= MainHttpHelper.getInstance();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume means the status and button are rebuilt when the user comes
        // back from the refund or payment screen.
        initData();
    }

    /**
     * Sends the login request map plus orderNo as action 1; the reply comes back through Success
     * with that id.
     */
    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",orderNo);
        okHttpActionHelper.post(1, "order/venue/ticket/detail", map, this);
    }
    private void cancelOrder_refunds(String orderNo){
        HashMap<String,String> pa= LUtil.getLoginRequestMap(true);
        pa.put("orderNo",orderNo);
        okHttpActionHelper.post(2,"order/refund",pa,this);
    }
    @Override
    public void reloadData() {

    }

    @Override
    public void notify(Object data) {

    }

    /**
     * On failure only the progress indicator is dismissed, and the views keep whatever the last
     * successful response put there.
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
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * Dispatches on the action id given to post: 1 is the detail request and 2 the refund request,
     * and any other id is ignored.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // If "infobean" is absent, getObject yields null, and doTicketDetail then leaves
                // the views untouched.
                final TicketOrderDetailInfo ticketOrderDetailInfo = object.getObject("infobean", TicketOrderDetailInfo.class);
                doTicketDetail(ticketOrderDetailInfo);
                break;
            case 2:
                // The toast reports that the refund application succeeded, and the activity is
                // then dropped from the application's activity list.
                Util.ToastUtils.showToast(getBaseContext(),"申请退款成功");
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    /**
     * Fills every view from one response and chooses the actions that the status allows. For
     * example, status 0 with the status entry's cancelButtonVisible flag set gives a pay button.
     * Status 4 with the flag set gives a refund button and an enabled verify-code view. Status 3
     * with the flag clear gives a progress button.
     */
    private void doTicketDetail(final TicketOrderDetailInfo ticketOrderDetailInfo) {
        if(ticketOrderDetailInfo!=null){
            // The relative image path from the response is appended to a fixed host prefix before
            // loading.
            ImageLoadHelper.loadPic(this, "http://images.example/app/"+ticketOrderDetailInfo.getImg(), ivHead);
            venueNameTv.setText(ticketOrderDetailInfo.getVenueName());
            orderNameTv.setText(ticketOrderDetailInfo.getOrderTitle());
            orderNoTv.setText(ticketOrderDetailInfo.getOrderNo());
            // The creation timestamp is shown as year-month-day hour:minute.
            String createTime = StrUtil.getTimeStrByTimestamp(ticketOrderDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            Integer paymentType=ticketOrderDetailInfo.getPaymentType();
            // Cached for onClick: verifyCode feeds the QR popup and venueID the venue page.
            verifyCode=ticketOrderDetailInfo.getVerifyCode();
            venueID=ticketOrderDetailInfo.getVenueID();
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(ticketOrderDetailInfo.getPaymentStatus()));
            paymentTypeTv.setText(PayUtil.getPayStatus(paymentType));
            // Quantity is shown as "X" plus the count, so 2 becomes "X2".
            orderNum.setText("X"+ticketOrderDetailInfo.getBuyQuantity());
            orderAmountTv.setText(WayUtils.keep2Double(ticketOrderDetailInfo.getTotalAmount())+"元");
            orderPayAmountTv.setText(WayUtils.keep2Double(ticketOrderDetailInfo.getPaymentAmount())+"元");
            // The getByCode label is replaced by instance.name on the line after the colour is
            // set, so the status entry's name is what stays on screen.
            orderStatusTv.setText(AllUtil.getByCode(ticketOrderDetailInfo.getOrderStatus()));
            AllUtil instance=AllUtil.get(ticketOrderDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            orderStatusTv.setText(instance.name);
            // With the flag set, status 0 gets a pay button and any other status a refund button.
            // Without it, statuses 3 and 10 to 13 get a progress button and the rest get an empty
            // label.
            if(instance.cancelButtonVisible){
                if(ticketOrderDetailInfo.getOrderStatus()!=0){
                    toolBar.setRightBtn("退款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x=new Intent(TicketOrderDetailAct.this,ApplyRefundsAct.class);
                            x.putExtra("orderNo",ticketOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                    // Only status 4 gives the verify-code view the _1d9df4 background and enables
                    // it. Every other branch uses _c4c3c2 and disables the view, so a tap on it
                    // does not reach onClick.
                    if(ticketOrderDetailInfo.getOrderStatus() == 4){
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._1d9df4);
                        verfiyCodeTv.setEnabled(true);
                    }else{
                        verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                        verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                        verfiyCodeTv.setEnabled(false);
                    }
                }else{
                    toolBar.setRightBtn("付款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(TicketOrderDetailAct.this, PaySelect2Act.class);
                            i.putExtra("orderNo", ticketOrderDetailInfo.getOrderNo());
                            startActivity(i);
                        }
                    });
                    verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                    verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                    verfiyCodeTv.setEnabled(false);
                }
            }else{
                if(ticketOrderDetailInfo.getOrderStatus()==3||ticketOrderDetailInfo.getOrderStatus()==10||
                        ticketOrderDetailInfo.getOrderStatus()==11||ticketOrderDetailInfo.getOrderStatus()==12||
                        ticketOrderDetailInfo.getOrderStatus()==13){
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x=new Intent(TicketOrderDetailAct.this,RefundDetailsAct.class);
                            x.putExtra("orderNo",ticketOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                }else{
                    toolBar.setRightBtn("");
                }
                verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
                verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
                verfiyCodeTv.setEnabled(false);
            }
        }
    }

    /**
     * Layout id handed to the base class for this screen's content.
     */
    @Override
    public Integer setCustomerViewId() {
        return R.layout.ticket_order_detail;
    }

    /**
     * These three overrides only forward to the base class.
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
    protected View QRCodeView(String str) {
        return super.QRCodeView(str);
    }

    /**
     * Receives the clicks that the binding class routes from verfiyCodeTv and llTop.
     */
    @Override
    @OnClick({R.id.verfiyCodeTv, R.id.llTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verfiyCodeTv:
                //验证码
                if(verifyCode!=null&&!verifyCode.equals("")){
                    // The popup content comes from QRCodeView(verifyCode) and is anchored on the
                    // clicked view.
                    showPopupWindow(view,QRCodeView(verifyCode));
                }
                break;
            case R.id.llTop:
                //跳转场馆详情
                Intent intent = new Intent(this, VenueDetailAct.class);
                // venueID is whatever the last detail response set, so it is null before any
                // response.
                intent.putExtra("venueID",venueID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow and the title "order details"; the right button starts with an empty label
        // until doTicketDetail sets one.
        return  new LToolBar(this,R.mipmap.arrow_back,"订单详情","");
    }
}
