/*
 * Lets the user top up a card they hold. The card id, card number and venue id come from the
 * intent, and the card's recharge options are requested with action id 1 and shown in a two-column
 * grid. Tapping an option highlights it, remembers it in currRechargeBalance and shows its amount.
 * The confirm button needs a remembered option; it then posts an order request with action id 10,
 * and a returned order number opens the payment-selection screen.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.RechargeCardPriceAdapter;
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardPrice;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.HashMap;
import java.util.List;

public class RechargeCardRechargeAct extends NetWorkBaseAct {

    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.moneyList)
    RecyclerView moneyList;
    @BindView(R.id.btnOK)
    TextView btnOK;

    /**
     * 卡ID
     */
    int cardId;
    /**
     * 卡号
     */
    int cardNo;
    /**
     * 会所ID
     */
    int venueId;

    RechargeCardPriceAdapter cardPriceAdapter;
    /**
     * 当前点击的充值项
     */
    RechargeCardPrice currRechargeBalance;

    /**
     * Binding comes first, because initOperation writes to tvNo and sets up moneyList and toolBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initOperation();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_card_recharge;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    private void initOperation() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to -1, so an absent card number is displayed as "-1" and sent
            // as -1 in the order.
            cardId = intent.getIntExtra("cardId", -1);
            cardNo = intent.getIntExtra("userCardNo", -1);
            venueId = intent.getIntExtra("venueID", -1);
        }
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(RechargeCardRechargeAct.this);
            }
        });
        tvNo.setText(cardNo + "");
        initRecycler();
        loadPayWay();
    }

    /**
     * 加载充值列表
     */
    private void loadPayWay() {
        // Asks for the recharge options of this card, and the reply fills the adapter in Success.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("cardID", cardId + "");
        okHttpActionHelper.post(1, ParamsUtils.venueRechargeCardUserRecharge_wayList, pa, this);
    }

    private void initRecycler() {
        // Options are laid out in two columns, filling row by row.
        moneyList.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        cardPriceAdapter = new RechargeCardPriceAdapter(this);
        cardPriceAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item's focus flag is cleared first, so only the tapped option stays
                // highlighted.
                List<RechargeCardPrice> data = cardPriceAdapter.getData();
                for (RechargeCardPrice price : data) {
                    price.setFocus(false);
                }

                // Records the chosen option; btnOK refuses to create an order while this is still
                // null.
                currRechargeBalance = cardPriceAdapter.getItem(position);
                data.get(position).setFocus(true);
                // Shows the chosen amount after LUtil.keep2Double formatting, followed by the 元
                // suffix.
                tvPrice.setText(LUtil.keep2Double(data.get(position).getRechargeAmount().doubleValue()) + "元");
                // Redraws all items rather than one, because the old highlight must also
                // disappear.
                cardPriceAdapter.notifyDataSetChanged();
            }
        });
        moneyList.setAdapter(cardPriceAdapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The message is read before the switch, but only the order branch shows it.
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                JSONArray jsonArray = object.getJSONArray("infobean");
                // The array is turned back into a string and parsed into typed RechargeCardPrice
                // objects, which then replace the adapter's list.
                List<RechargeCardPrice> balances = JSON.parseArray(jsonArray.toJSONString(), RechargeCardPrice.class);
                cardPriceAdapter.setNewData(balances);
                break;
            case 10:
                String orderNo = object.getString("infobean");
                // The payment screen opens only when the server returns an order number; the
                // message toast appears whenever a message is present, with or without an order.
                if (orderNo != null) {
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                }
                if (msg != null) {
                    Util.ToastUtils.showToast(this, msg);
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @OnClick(R.id.btnOK)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                // A tap with no option selected only shows a prompt and creates no order.
                if (currRechargeBalance == null) {
                    Util.ToastUtils.showToast(this, "请选择付款金额");
                } else {
                    doCreateOrder();
                }
                break;
        }
    }

    /**
     * 生成充值订单
     */
    private void doCreateOrder() {
        // The order carries the venue, the chosen option's rechargeID and the card number, and its
        // reply returns to Success under action id 10.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", venueId + "");
        pa.put("rechargeID", currRechargeBalance.getRechargeID() + "");
        pa.put("userCardNo", cardNo + "");
        okHttpActionHelper.post(10, ParamsUtils.venueRechargeCardOrderCreate, pa, this);
    }
}
