/*
 * Shows the details of one times-card recharge order. init binds the views, reads orderNo from the
 * Intent and sets the HTTP helper. Every onResume then sends a GET to the card-order detail
 * endpoint as action 1. Success passes the parsed info to doTimesRecharCardDetail, which fills the
 * views and makes the top row open the card's detail page by card ID.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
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
import com.quaranex.www.tianxingjian.main.card.act.TimesCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.card.models.TimesRechargeCardDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

public class TimesCardRechargeDetailAct extends RechangeCardBaseAct {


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
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.cardRechargeTv)
    TextView cardRechargeTv;
    @BindView(R.id.cardTimesTv)
    TextView cardTimesTv;
    /**
     * Read from the launching Intent in init and sent with every detail request.
     */
    public String orderNo;


    @Override
    public void init() {
        ButterKnife.bind(this);
        orderNo=getIntent().getStringExtra("orderNo");
        // initData posts through this helper, so init must have run before the first onResume.
        okHttpActionHelper= MainHttpHelper.getInstance();
    }

    /**
     * Sends the login request map plus orderNo as a GET with action id 1.
     */
    private void initData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",orderNo);
        okHttpActionHelper.get(1, "card/times/order/detail", map, this);
    }


    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the status after the user returns from another
        // screen.
        super.onResume();
        initData();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * Only action 1 is handled. A response without "infobean" gives null, which leaves the views
     * unchanged.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                final TimesRechargeCardDetailInfo timesRechargeCardDetailInfo = object.getObject("infobean", TimesRechargeCardDetailInfo.class);
                doTimesRecharCardDetail(timesRechargeCardDetailInfo);
                break;
        }
    }

    /**
     * Fills the views from one response and wires the top row. Until a response arrives, llTop has
     * no listener from this class.
     */
    private void doTimesRecharCardDetail(final TimesRechargeCardDetailInfo timesRechargeCardDetailInfo) {
        if(timesRechargeCardDetailInfo!=null){
            // The card logo's relative path is appended to a fixed host prefix before loading.
            ImageLoadHelper.loadPic(this, "http://images.example/app/"+timesRechargeCardDetailInfo.getCardLogo(), ivHead);
            venueNameTv.setText(timesRechargeCardDetailInfo.getCardName());
            orderNameTv.setText(timesRechargeCardDetailInfo.getOrderDesc());
            orderNoTv.setText(timesRechargeCardDetailInfo.getOrderNo());
            String createTime = StrUtil.getTimeStrByTimestamp(timesRechargeCardDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
            createTimeTv.setText(createTime);
            paymentTypeTv.setText(PayUtil.getPayStatus(timesRechargeCardDetailInfo.getPaymentType()));
            // The selling price gets the yuan suffix, and the recharge count gets "次", so 10 shows
            // as "10次".
            cardRechargeTv.setText(WayUtils.keep2Double(timesRechargeCardDetailInfo.getSellingPrice())+"元");
            cardTimesTv.setText(timesRechargeCardDetailInfo.getRechargeTimes()+"次");
            orderStatusTv.setText(AllUtil.getByCode(timesRechargeCardDetailInfo.getOrderStatus()));
            // The status entry's colour is applied to both the status label and the price.
            AllUtil instance=AllUtil.get(timesRechargeCardDetailInfo.getOrderStatus());
            orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            cardRechargeTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card's ID goes into the Intent as "cardId". Each response sets a new
                    // listener, which replaces the earlier one.
                    Intent i=new Intent(TimesCardRechargeDetailAct.this,TimesCardDetailAct.class).putExtra("cardId",timesRechargeCardDetailInfo.getCardID());
                    startActivity(i);
                }
            });
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.times_rechange_card_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow and the title "order details", with no right button label.
        return  new LToolBar(this,R.mipmap.arrow_back,"订单详情","");
    }
}
