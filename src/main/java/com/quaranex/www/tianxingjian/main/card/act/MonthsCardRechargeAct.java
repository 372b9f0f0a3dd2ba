/*
 * Lets the user pick a recharge amount for a monthly card and create an order for it. On creation
 * it reads the card id, user card number and venue id from the Intent, shows the card number, and
 * requests the recharge options under action 1 to fill a two-column grid. Tapping an option makes
 * it the single focused item and shows its price. The OK button then posts an order under action
 * 10 with the selected recharge id, and a returned order number opens PaySelect2Act.
 * currRechargeBalance is the selection state shared by the grid listener and the button.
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
import com.quaranex.www.tianxingjian.main.card.adapters.MonthsCardPriceAdapter;
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardPrice;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MonthsCardRechargeAct extends NetWorkBaseAct {
    @BindView(R.id.moneyList)
    RecyclerView moneyList;
    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.btnOK)
    TextView btnOK;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    MonthsCardPriceAdapter cardPriceAdapter;

    /**
     * Stays null until an option is tapped; onClick refuses to create an order while it is null.
     */
    MonthsCardPrice currRechargeBalance;

    /**
     * Each of the three falls back to -1 when its Intent extra is missing.
     */
    int cardId, cardNo, venueId;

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
            cardId = intent.getIntExtra("cardId", -1);
            cardNo = intent.getIntExtra("userCardNo", -1);
            venueId = intent.getIntExtra("venueID", -1);
        }

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(MonthsCardRechargeAct.this);
            }
        });
        // A missing "userCardNo" extra shows as "-1".
        tvNo.setText("" + cardNo);
        initRecycler();

        loadPayWay();
    }

    private void loadPayWay() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        us.add(cardId + "");
        // The card id is passed in the string list argument; the reply arrives in Success under
        // case 1.
        okHttpActionHelper.get(1, ParamsUtils.cardMonthsRechargeWay, us, pa, this);
    }

    private void initRecycler() {
        // Recharge options are shown two per row.
        moneyList.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));

        cardPriceAdapter = new MonthsCardPriceAdapter(this);
        cardPriceAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MonthsCardPrice> data = cardPriceAdapter.getData();
                // Clearing every item before focusing the tapped one keeps exactly one option
                // highlighted.
                for (MonthsCardPrice price : data) {
                    price.setFocus(false);
                }
                currRechargeBalance = cardPriceAdapter.getItem(position);
                data.get(position).setFocus(true);
                // Shows the selling price with two decimals and the 元 suffix.
                tvPrice.setText(LUtil.keep2Double(data.get(position).getSellingPrice()) + "元");
                // A full refresh is needed because the previously focused item, anywhere in the
                // list, must be redrawn too.
                cardPriceAdapter.notifyDataSetChanged();
            }
        });
        moneyList.setAdapter(cardPriceAdapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Read for every action but only used for the order reply.
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                JSONArray jsonArray = object.getJSONArray("infobean");
                // The array is serialised again so fastjson can parse it into a typed
                // MonthsCardPrice list.
                List<MonthsCardPrice> balances = JSON.parseArray(jsonArray.toJSONString(), MonthsCardPrice.class);
                cardPriceAdapter.setNewData(balances);
                break;
            case 10:
                String orderNo = object.getString("infobean");
                // Without an order number no payment screen opens, but the server message is still
                // shown if present.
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

    @Override
    public void successInit(int serverCode) {
        // Hides the progress indicator whenever the base class reports a successful reply.
        super.successInit(serverCode);
        stopProgress();
    }

    @OnClick(R.id.btnOK)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                if (currRechargeBalance == null) {
                    Util.ToastUtils.showToast(this, "请选择付款金额");
                } else {
                    doCreateOrder();
                }
                break;
        }
    }

    private void doCreateOrder() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", venueId + "");
        pa.put("rechargeID", currRechargeBalance.getRechargeID() + "");
        pa.put("userCardNo", cardNo + "");

        // Order creation is a POST, unlike the option list, which is fetched with GET.
        okHttpActionHelper.post(10, ParamsUtils.cardMonthsOrderCreate, pa, this);
    }
}
