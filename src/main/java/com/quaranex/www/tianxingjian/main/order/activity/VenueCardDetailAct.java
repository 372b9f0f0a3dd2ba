/*
 * Shows the detail of one venue recharge card order. onCreate binds the views, reads the order
 * number from the launching intent and takes the shared HTTP helper. Every onResume then posts a
 * detail request as action 1. Success parses the "infobean" object, and doSetData fills the views
 * and makes the top area open that card's own detail screen. The request depends on onCreate
 * having set orderNo and okHttpActionHelper first, which the Activity lifecycle ensures by running
 * onCreate before onResume.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.act.RechargeCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.entity.VenueCardDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

public class VenueCardDetailAct extends NetWorkBaseAct {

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
    @BindView(R.id.cardRechargeTv)
    TextView cardRechargeTv;
    @BindView(R.id.cardPresentTv)
    TextView cardPresentTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any view field is touched; a missing or mistyped view id
        // throws here rather than later in doSetData.
        ButterKnife.bind(this);
        // Read once per Activity instance; every later request reuses this value.
        orderNo = getIntent().getStringExtra("orderNo");
        // initData posts through this helper, so it must be assigned before the first onResume.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.venue_card_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

    @Override
    public void reloadData() {

    }

    /**
     * Set in onCreate and sent as the "orderNo" request parameter on each refresh.
     */
    public String orderNo;

    /**
     * Shows progress and builds the login request map with the order number added. It posts with
     * action id 1 and this Activity as callback; Success only handles that same id.
     */
    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        okHttpActionHelper.post(1, "venue/rechargeCard/order/detail", map, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes the screen after returning from the card detail
        // screen as well as on first display.
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only action 1 is handled; results for any other id are ignored.
        switch (actionId) {
            case 1:
                // With fastjson, a missing "infobean" key yields null, and doSetData then leaves
                // the views unchanged.
                VenueCardDetailInfo venueCardDetailInfo = object.getObject("infobean", VenueCardDetailInfo.class);
                doSetData(venueCardDetailInfo);
                break;
        }
    }

    private void doSetData(final VenueCardDetailInfo venueCardDetailInfo) {
        // On null input nothing is changed, not even the click listener.
        if (venueCardDetailInfo != null) {
            ImageLoadHelper.loadPic(this, "http://images.example/app/" + venueCardDetailInfo.getCardLogo(), ivHead);
            venueNameTv.setText(venueCardDetailInfo.getCardName());

            orderNameTv.setText(venueCardDetailInfo.getOrderDesc());
            orderNoTv.setText(venueCardDetailInfo.getOrderNo());
            // The raw createTime is formatted as "yyyy-MM-dd HH:mm" before display.
            String createTime = StrUtil.getTimeStrByTimestamp(venueCardDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            paymentTypeTv.setText(PayUtil.getPayStatus(venueCardDetailInfo.getPaymentType()));
            // Both amounts go through keep2Double and get the "元" suffix appended.
            cardRechargeTv.setText(WayUtils.keep2Double(venueCardDetailInfo.getRechargeAmount()) + "元");
            cardPresentTv.setText(WayUtils.keep2Double(venueCardDetailInfo.getGivenAmount()) + "元");
            orderStatusTv.setText(AllUtil.getByCode(venueCardDetailInfo.getOrderStatus()));
            // The same status code that chose the status text also selects the AllUtil entry whose
            // textColor resource colors that text.
            AllUtil instance = AllUtil.get(venueCardDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));//更改字体颜色
            // The listener is set again on each response and captures that response's info, so the
            // card id opened is always the most recent one.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(VenueCardDetailAct.this, RechargeCardDetailAct.class).putExtra("cardId", venueCardDetailInfo.getCardID());
                    startActivity(i);
                }
            });
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }


}
