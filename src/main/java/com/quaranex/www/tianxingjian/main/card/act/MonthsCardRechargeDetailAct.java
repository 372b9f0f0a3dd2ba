/*
 * Shows the details of one monthly card recharge order, identified by the "orderNo" Intent extra.
 * Every onResume requests the order detail again under action 1, so the screen refreshes each time
 * it comes back to the foreground. Success passes the infobean to doMonthsRechargeCardDetail,
 * which fills the text views, formats the time and price, and maps payment type and order status
 * to text and colour. Tapping the top area opens MonthsCardDetailAct for the order's card.
 */
package com.quaranex.www.tianxingjian.main.card.act;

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
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.MonthsRechargeCardDetailInfo;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

public class MonthsCardRechargeDetailAct extends NetWorkBaseAct {

    /**
     * Null when the Intent has no "orderNo" extra; it is then put into the request map as is.
     */
    public String orderNo;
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
    @BindView(R.id.cardRechargeTv)
    TextView cardRechargeTv;
    @BindView(R.id.cardTimeTv)
    TextView cardTimeTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    public void init() {
        // init runs from onCreate, so views are bound before onResume makes the first request.
        ButterKnife.bind(this);
        okHttpActionHelper = MainHttpHelper.getInstance();
        orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        // The reply arrives in Success under case 1.
        okHttpActionHelper.get(1, "card/months/order/detail", map, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                MonthsRechargeCardDetailInfo monthsRechargeCardDetailInfo = object.getObject("infobean", MonthsRechargeCardDetailInfo.class);
                doMonthsRechargeCardDetail(monthsRechargeCardDetailInfo);
                break;
        }
    }

    private void doMonthsRechargeCardDetail(final MonthsRechargeCardDetailInfo monthsRechargeCardDetailInfo) {
        // A missing infobean leaves the previous contents and the click listener as they were.
        if (monthsRechargeCardDetailInfo != null) {
            ImageLoadHelper.loadPic(this, "http://cardimages.example/app/" + monthsRechargeCardDetailInfo.getCardLogo(), ivHead, R.mipmap.header_no);
            venueNameTv.setText(monthsRechargeCardDetailInfo.getCardName());
            orderNameTv.setText(monthsRechargeCardDetailInfo.getOrderDesc());
            orderNoTv.setText(monthsRechargeCardDetailInfo.getOrderNo());

            // The creation timestamp is shown as year-month-day hour:minute.
            String createTime = StrUtil.getTimeStrByTimestamp(monthsRechargeCardDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            paymentTypeTv.setText(PayUtil.getPayStatus(monthsRechargeCardDetailInfo.getPaymentType()));
            cardRechargeTv.setText(LUtil.keep2Double(monthsRechargeCardDetailInfo.getSellingPrice()) + "元");

            // -1 months means the card never expires
            if (monthsRechargeCardDetailInfo.getRechargeMonths() != -1) {
                // For example, a value of 3 is shown as "3月".
                cardTimeTv.setText(monthsRechargeCardDetailInfo.getRechargeMonths() + "月");
            } else {
                cardTimeTv.setText("永久有效");
            }

            orderStatusTv.setText(AllUtil.getByCode(monthsRechargeCardDetailInfo.getOrderStatus()));

            // The same status code drives the status text and the colour shared by the status and
            // price views.
            AllUtil instance = AllUtil.get(monthsRechargeCardDetailInfo.getOrderStatus());

            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            cardRechargeTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));

            // The listener is set only after data arrives and is replaced on each refresh,
            // capturing the latest info object.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the card detail screen with the order's card id under the "cardId"
                    // extra.
                    Intent i = new Intent(MonthsCardRechargeDetailAct.this, MonthsCardDetailAct.class).putExtra("cardId", monthsRechargeCardDetailInfo.getCardID());
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public void Close() {
        super.Close();
        // Besides the base Close, the activity is removed through MyApplication.
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.months_rechange_card_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // Unlike the other card screens, this one builds its toolbar in code, with a back arrow
        // and the title "订单详情".
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
        return toolBar;
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }
}
