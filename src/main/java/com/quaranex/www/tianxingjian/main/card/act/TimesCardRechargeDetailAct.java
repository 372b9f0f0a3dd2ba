/*
 * Shows the details of one times-card recharge order, named by the orderNo extra. onCreate calls
 * init, which binds the views and reads orderNo. onResume then requests action 1 every time the
 * screen comes to the front, so the details reload after the user returns from another screen.
 * Success passes the reply to doTimesRecharCardDetail to fill the views. That method also makes
 * the top row open TimesCardDetailAct for the same card.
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
import com.quaranex.www.tianxingjian.main.card.models.TimesRechargeCardDetailInfo;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

public class TimesCardRechargeDetailAct extends NetWorkBaseAct{
    @BindView(R.id.ivHead)
    CircularImage ivHead;
    @BindView(R.id.venueNameTv)
    TextView venueNameTv;
    @BindView(R.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.cardRechargeTv)
    TextView cardRechargeTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.cardTimesTv)
    TextView cardTimesTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;

    public String orderNo;

    public void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        // Binding in init, which onCreate calls, makes the views ready before the first onResume
        // request.
        ButterKnife.bind(this);
        this.orderNo = getIntent().getStringExtra("orderNo");
    }

    private void initData(){
        showProgress();

        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        okHttpActionHelper.get(1,"card/times/order/detail", map, this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so this single call covers both the first load and
        // each later reload.
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1: {
                TimesRechargeCardDetailInfo timesRechargeCardDetailInfo = object.getObject("infobean", TimesRechargeCardDetailInfo.class);
                doTimesRecharCardDetail(timesRechargeCardDetailInfo);
            }
            break;
        }
    }

    private void doTimesRecharCardDetail(final TimesRechargeCardDetailInfo timesRechargeCardDetailInfo) {
        // A missing infobean leaves all views empty.
        if (timesRechargeCardDetailInfo != null) {
            ImageLoadHelper.loadPic(this, "http://cdn.example/app/" + timesRechargeCardDetailInfo.getCardLogo(), ivHead, R.mipmap.header_no);
            venueNameTv.setText(timesRechargeCardDetailInfo.getCardName());
            orderNameTv.setText(timesRechargeCardDetailInfo.getOrderDesc());
            orderNoTv.setText(timesRechargeCardDetailInfo.getOrderNo());

            // The create time is a numeric timestamp, formatted as "yyyy-MM-dd HH:mm".
            String createTime = StrUtil.getTimeStrByTimestamp(timesRechargeCardDetailInfo.getCreateTime().longValue(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);

            paymentTypeTv.setText(PayUtil.getPayStatus(timesRechargeCardDetailInfo.getPaymentType()));
            // The amount shows as the formatted price plus 元 (yuan), and the recharge count as a
            // number plus 次 (times).
            cardRechargeTv.setText(LUtil.keep2Double(timesRechargeCardDetailInfo.getSellingPrice().doubleValue()) + "元");
            cardTimesTv.setText(timesRechargeCardDetailInfo.getRechargeTimes() + "次");
            orderStatusTv.setText(AllUtil.getByCode(timesRechargeCardDetailInfo.getOrderStatus()));

            // The same order status code picks the status label through getByCode and a colour
            // through get; that colour is applied to both the status and the amount.
            AllUtil instance = AllUtil.get(timesRechargeCardDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(this.getBaseContext().getResources().getColor(instance.textColor));
            cardRechargeTv.setTextColor(this.getBaseContext().getResources().getColor(instance.textColor));

            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(TimesCardRechargeDetailAct.this,TimesCardDetailAct.class)
                            .putExtra("cardId",timesRechargeCardDetailInfo.getCardID());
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

    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void Close() {
        // The base close logic runs first, then this screen is taken off the application's
        // activity list.
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.times_rechange_card_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // Unlike the other card screens, this one builds its own toolbar, with a back arrow and
        // the title "订单详情" (order details).
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
        return toolBar;
    }
}
