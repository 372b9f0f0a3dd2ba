/*
 * Shows one monthly card order. init binds the views, reads the order number from the intent and
 * sets the HTTP helper. Each onResume calls initData, which requests "card/months/order/detail"
 * with the order number in the query map as action 1. Success parses "infobean" into
 * MonthsRechargeCardDetailInfo, and doMonthsRechargeCardDetail fills the fields, colours the
 * status and price, and makes the top row open MonthsCardDetailAct for that card.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.act.MonthsCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.card.models.MonthsRechargeCardDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

/**
 * 包月卡订单详情
 */
public class MonthsCardRechargeDetailAct extends RechangeCardBaseAct {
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
    @BindView(R.id.cardTimeTv)
    TextView cardTimeTv;
    @BindView(R.id.cardRechargeTv)
    TextView cardRechargeTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    /**
     * Read in init from the "orderNo" extra and sent with every request.
     */
    public String orderNo;

    @Override
    public void init() {
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // initData uses this helper, so init has to run before the first onResume.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }
    private void initData() {
        showProgress();
        Log.d("tag",orderNo);
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Here the order number travels as a map entry, not as a path parameter.
        map.put("orderNo",orderNo);
        okHttpActionHelper.get(1,"card/months/order/detail", map, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only action 1 is handled; other ids fall through to default and do nothing.
        switch (actionId) {
            case 1:
                MonthsRechargeCardDetailInfo monthsRechargeCardDetailInfo = object.getObject("infobean", MonthsRechargeCardDetailInfo.class);
                doMonthsRechargeCardDetail(monthsRechargeCardDetailInfo);
                break;
            default:
                break;
        }
    }

    private void doMonthsRechargeCardDetail(final MonthsRechargeCardDetailInfo info) {
        // A null info, for example when "infobean" is absent, leaves the screen unchanged.
        if (info != null) {
            ImageLoadHelper.loadPic(this, "http://media-bucket.example/app/" + info.getCardLogo(), ivHead);
            venueNameTv.setText(info.getCardName());
            orderNameTv.setText(info.getOrderDesc());
            orderNoTv.setText(info.getOrderNo());
            // createTime must be non-null, because longValue is called on it. It is shown as
            // year-month-day hour:minute.
            String createTime = StrUtil.getTimeStrByTimestamp(info.getCreateTime().longValue(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            paymentTypeTv.setText(PayUtil.getPayStatus((info.getPaymentType())));
            // The selling price goes through WayUtils.keep2Double before "元" is appended.
            cardRechargeTv.setText(WayUtils.keep2Double(info.getSellingPrice())+ "元");
            // -1 shows "永久有效"; any other value is shown as a month count, so 3 becomes "3月".
            if (info.getRechargeMonths() != -1) {
                cardTimeTv.setText(info.getRechargeMonths() + "月");
            } else {
                cardTimeTv.setText("永久有效");
            }
            // The label comes from getByCode, while the colour comes from AllUtil.get for the same
            // status.
            orderStatusTv.setText(AllUtil.getByCode(info.getOrderStatus()));

            AllUtil instance = AllUtil.get(info.getOrderStatus());
            orderStatusTv
                    .setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            // The price is tinted with the same status colour as the status label.
            cardRechargeTv
                    .setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            // Set again on each response, replacing the earlier listener. It captures info so that
            // the card id passed on belongs to the latest data.
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(MonthsCardRechargeDetailAct.this, MonthsCardDetailAct.class).putExtra("cardId", info.getCardID());
                    startActivity(i);
                }
            });
        }
    }

    /**
     * Request errors cause no change on screen.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    /**
     * Failed replies also cause no change on screen.
     */
    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public Integer setCustomerViewId() {
        // Layout given to the base activity.
        return R.layout.months_rechange_card_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }
    @Override
    public void reloadData() {
    }

}
