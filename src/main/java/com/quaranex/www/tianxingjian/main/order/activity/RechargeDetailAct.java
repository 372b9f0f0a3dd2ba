/*
 * Shows the details of one balance-recharge order. The order number comes in the "orderNo" intent
 * extra. Every resume requests the wallet detail for that order, and the reply fills the header,
 * the text rows and the toolbar. getData and Success must agree on action id 1, because the
 * inherited okHttpActionHelper callbacks use it to match each request to its reply. On failure the
 * callbacks only stop the progress indicator, so the values from the previous load stay on screen.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.CardBagReqInfo;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.card.models.WalletDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;

import java.util.HashMap;

/**
 * 余额充值
 */
public class RechargeDetailAct extends RechangeCardBaseAct {

    /**
     * Read from the "orderNo" extra in init, and null if the launching intent did not supply it.
     * getData sends it as the request's order number.
     */
    public String orderNo;

    @BindView(R.id.ivHead)
    CircularImage ivHead;
    @BindView(R.id.venueNameTv)
    TextView venueNameTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.recharge_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

    @Override
    public void init() {
        // The @BindView fields below stay null until this bind has run.
        ButterKnife.bind(this);
        // getData uses this inherited helper, so it must be set before the first request is sent.
        okHttpActionHelper = MainHttpHelper.getInstance();
        orderNo = getIntent().getStringExtra("orderNo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The data is fetched again on every resume, not only the first. After the user comes back
        // from the payment screen, the status and the toolbar button show the server's current
        // state.
        getData();
    }

    private void getData() {
        showProgress();
        // LUtil.getLoginRequestMap(true) gives the base parameters and orderNo is added to them.
        // Action id 1 tags the GET so that Success can route the reply.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        okHttpActionHelper.get(1, "order/app/wallet/detail", map, this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Routes the reply by the action id set in getData and ignores any other id.
        switch (actionId) {
            case 1:
                // fastjson returns null when "infobean" is missing from the reply, and
                // doWalletDetail then does nothing.
                WalletDetailInfo walletDetailInfo = object.getObject("infobean", WalletDetailInfo.class);
                doWalletDetail(walletDetailInfo);
                break;
            default:
                break;
        }
    }

    private void doWalletDetail(final WalletDetailInfo walletDetailInfo) {
        // A null detail leaves every view and the toolbar as they were.
        if (walletDetailInfo != null) {
            // The logo value is added to the end of a fixed image-host prefix, so it is used as a
            // relative file path.
            ImageLoadHelper.loadPic(this, "http://images.example/app/" + walletDetailInfo.getQuaranexLogo(), ivHead);
            venueNameTv.setText(walletDetailInfo.getSellerName());
            orderNameTv.setText(walletDetailInfo.getOrderDesc());
            orderNoTv.setText(walletDetailInfo.getOrderNo());
            // The pattern gives month, day, hour and minute, with no year.
            createTimeTv.setText(LUtil.getTime(walletDetailInfo.getCreateTime(), "MM月dd日HH:mm"));
            paymentTypeTv.setText(PayUtil.getPayStatus(walletDetailInfo.getPaymentType()));
            orderAmountTv.setText(WayUtils.keep2Double(walletDetailInfo.getTotalAmount())+"元");
            orderStatusTv.setText(AllUtil.getByCode(walletDetailInfo.getOrderStatus()));
            // The same status code gives both the label set above and a color resource id. The
            // status text and the amount share that color.
            AllUtil instance = AllUtil.get(walletDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            orderAmountTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(walletDetailInfo.getPaymentStatus()));
            // Only orderStatus 0 gets the right toolbar button; other codes clear it.
            if (walletDetailInfo.getOrderStatus() == 0) {
                toolBar.setRightBtn("付款");
                toolBar.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The payment screen gets the order number from the reply, not from the
                        // orderNo field.
                        Intent i = new Intent(RechargeDetailAct.this, PaySelect2Act.class);
                        i.putExtra("orderNo", walletDetailInfo.getOrderNo());
                        startActivity(i);
                    }
                });
            } else {
                // Hiding the button here matters because an earlier resume may have added it while
                // the status was 0.
                toolBar.hideRightView();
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
    public void onActionFailed(int actionId, int httpStatus) {
        // Only the progress indicator is cleared, and the views keep what the last successful load
        // set.
        stopProgress();
    }

    @Override
    public void onActionException(int actionId, String exception) {
        stopProgress();
    }

    @OnClick({R.id.llTop})
    public void onClick() {
        CardBagReqInfo cardBagReqInfo = new CardBagReqInfo();
        cardBagReqInfo.showtype = 1;
        cardBagReqInfo.venueid = 0;

    }
}
