/*
 * Lets the user pick a recharge package for an existing times card and create an order to pay for
 * it. initOperation reads the card id, card number and venue extras, shows the card number, builds
 * a two-column price grid and requests the packages as action 1. Tapping a package marks it as the
 * only one in focus, stores it in currRechargeBalance and shows its price. btnOK requires a
 * selection, then posts action 10. On success, Success opens PaySelect2Act with the returned order
 * number.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.quaranex.www.tianxingjian.main.card.adapters.TimesCardPriceAdapter;
import com.quaranex.www.tianxingjian.main.card.models.TimesCardPrice;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimesCardRechargeAct extends NetWorkBaseAct {
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.moneyList)
    RecyclerView moneyList;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.toolBar)
    LToolBar toolBar;

    int cardId;
    TimesCardPriceAdapter rechargeBalanceAdapter;
    /**
     * Null until the user taps a package; onClick refuses to create an order while it is null.
     */
    TimesCardPrice currRechargeBalance;
    int cardNo;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.btnOK)
    TextView btnOK;
    int venueId;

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
            // Missing extras default to -1, which would then show in tvNo and be sent as
            // userCardNo.
            cardNo = intent.getIntExtra("userCardNo", -1);
            venueId = intent.getIntExtra("venueID", -1);
        }

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(TimesCardRechargeAct.this);
            }
        });
        tvNo.setText("" + cardNo);
        initRecycler();
        loadPayWay();
    }

    private void loadPayWay() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        us.add("" + cardId);
        // The card id is sent in the list argument, not in the parameter map.
        okHttpActionHelper.get(1, ParamsUtils.cardTimesRechargeWay, us, pa, this);
    }

    private void initRecycler() {
        moneyList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        rechargeBalanceAdapter = new TimesCardPriceAdapter(this);
        rechargeBalanceAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TimesCardPrice> data = rechargeBalanceAdapter.getData();
                // Clearing focus on every item and then setting it on the tapped one keeps at most
                // one package highlighted; notifyDataSetChanged then redraws all cells.
                for (TimesCardPrice wyRechargeBalance : data) {
                    wyRechargeBalance.setFocus(false);
                }
                currRechargeBalance = rechargeBalanceAdapter.getItem(position);
                data.get(position).setFocus(true);
                // The price label is the formatted selling price followed by 元 (yuan).
                tvPrice.setText(LUtil.keep2Double(data.get(position).getSellingPrice().doubleValue()) + "元");
                rechargeBalanceAdapter.notifyDataSetChanged();
            }
        });
        moneyList.setAdapter(rechargeBalanceAdapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The message is read once for every action, but only the order-creation branch shows it.
        String msg = object.getString("message");
        switch (actionId) {
            case 1: {
                JSONArray jsonArray = object.getJSONArray("infobean");
                // The array is turned back into a string and parsed as a typed list, and that list
                // replaces the adapter's data.
                List<TimesCardPrice> balances = JSON.parseArray(jsonArray.toJSONString(), TimesCardPrice.class);
                rechargeBalanceAdapter.setNewData(balances);
            }
            break;
            case 10: { // do create card order
                String orderNo = object.getString("infobean");

                // With no order number there is no navigation, but the server message is still
                // shown as a toast if present.
                if (orderNo != null) {
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                }
                if (msg != null) Util.ToastUtils.showToast(this, msg);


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

    @OnClick({R.id.btnOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnOK:
                if (currRechargeBalance == null) {
                    Util.ToastUtils.showToast(this, "请选择付款金额");
                    return;
                }
                doCreateOrder();

                break;
        }
    }

    private void doCreateOrder() {

        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", "" + venueId);
        // rechargeID comes from the selected package; venue and card number come from the
        // launching intent.
        pa.put("rechargeID", "" + currRechargeBalance.getRechargeID());
        pa.put("userCardNo", "" + cardNo);
        okHttpActionHelper.post(10, ParamsUtils.cardTimesOrderCreate, pa, this);

    }
}
