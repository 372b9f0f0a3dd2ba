/*
 * Lets the user pick or type a recharge amount, creates a wallet recharge order and hands it to
 * the payment screen. onCreate binds the views and requests the preset amounts as action 1, which
 * fill the grid adapter. Tapping a preset writes it into the amount field. The text watcher calls
 * callBack, which highlights the preset that matches the typed text. The recharge button validates
 * the amount and posts action 2; the returned order number opens PaySelect2Act with request code
 * 1011, and an OK result from it closes this screen with RESULT_OK.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.wallet.adapter.WallRechargeAdapter;
import com.quaranex.www.tianxingjian.main.wallet.view.DoubleTextWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletRechargeListAct extends NetWorkBaseAct implements WallRechargeAdapter.CallBack, DoubleTextWatcher.CallBack, View.OnClickListener {
    private LSpreadGridView rechargeGv;
    /**
     * Preset amounts as whole numbers; an action 1 reply replaces the whole list.
     */
    private List<Integer> sportBalanceConfigVoInfoList = new ArrayList<>();
    private WallRechargeAdapter mAdapter;
    private EditText rechargeAmountTv;
    private TextView rechargeTv;
    int closeAct = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 1011 passes RESULT_OK back to the caller and closes this
        // screen.
        if (Activity.RESULT_OK == resultCode)
            switch (requestCode) {
                case 1011:
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
            }
    }

    protected void initView() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        rechargeAmountTv = (EditText) findViewById(R.id.et_recharge_amount);
        rechargeGv = (LSpreadGridView) findViewById(R.id.rechargeGv);
        rechargeTv = (TextView) findViewById(R.id.rechargeTv);
        // The field is cleared before the watcher is attached, so this setText does not reach
        // callBack.
        rechargeAmountTv.setText("");
        rechargeTv.setOnClickListener(this);
        DoubleTextWatcher watcher = new DoubleTextWatcher(rechargeAmountTv);
        watcher.setCallback(this);
        rechargeAmountTv.addTextChangedListener(watcher);
    }

    private void initData() {
        showProgress();
        closeAct = 0;
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.post(1, ParamsUtils.walletRechargeAmountList, map, this);
    }

    @Override
    public void itemClick(Integer position, Integer info) {
        hideSoft(null);
        rechargeAmountTv.setText("" + info);
        rechargeAmountTv.setSelection(("" + info).length());
        mAdapter.setExpandPosition(position);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rechargeTv) { // 充值
            String rechargeAmount = rechargeAmountTv.getText().toString();
            //  判断充值金额合法性
            if (TextUtils.isEmpty(rechargeAmount)) {
                Util.ToastUtils.showToast(this, "请选择充值金额");
                return;
            } else {
                // The amount must be above 0 and at most 50000: "0" and "50000.5" show the range
                // toast, and "50000" goes through.
                double aDouble = Double.parseDouble(rechargeAmount);
                if (aDouble > 0 && aDouble <= 50000) {
                    doCreateOrder(rechargeAmount);
                } else {
                    Util.ToastUtils.showToast(this, "充值金额范围在1~50000元");
                }
            }
        }
    }

    private void doCreateOrder(String rechargeAmount) {
        hideSoft(null);
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // The amount is sent as the text the user typed, not as the parsed double.
        map.put("rechargeAmount", "" + rechargeAmount);
        closeAct = 1;
        // Action id 2 routes the reply to the order case in Success.
        okHttpActionHelper.post(2, ParamsUtils.orderAppWalletCreate, map, this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.wallet_recharge;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "充值", "");
        return lToolBar;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The message is read for every action but shown only after an order is created.
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                JSONArray array = object.getJSONArray("infobean");
                if (array != null) {
                    // With no array the earlier list is kept (empty at first), and the adapter is
                    // still built, so the grid stays empty.
                    sportBalanceConfigVoInfoList = JSON.parseArray(array.toJSONString(), Integer.class);
                }
                mAdapter = new WallRechargeAdapter(this, sportBalanceConfigVoInfoList, this);
                rechargeGv.setAdapter(mAdapter);
                break;
            // 创建订单
            case 2:
                // The order number comes as a string under "infobean" and is passed on as
                // "orderNo".
                String orderNo = object.getString("infobean");
                if (msg != null)
                    Util.ToastUtils.showToast(this, msg);
                Intent intent = new Intent(this, PaySelect2Act.class);
                intent.putExtra("orderNo", orderNo);
                // Request code 1011 is the one onActivityResult checks for.
                startActivityForResult(intent, 1011);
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
    public void callBack() {
        // Typing can happen before the presets arrive, when there is no adapter yet; then there is
        // nothing to highlight.
        if (mAdapter == null) {
            return;
        }
        // Each preset is compared as text with the trimmed field text. The first match is
        // highlighted and the loop stops, and a non-match clears the highlight with -1. With
        // presets 50, 100, 200 and "100" typed, i=0 clears and i=1 marks; "100.0" matches none.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            String mAdapterChargePrice = mAdapter.getItem(i) + "";
            String rechargePrice = rechargeAmountTv.getText().toString().trim();
            if (mAdapterChargePrice.equals(rechargePrice)) {
                mAdapter.setExpandPosition(i); // 如果相等就变色
                break;
            }
            mAdapter.setExpandPosition(-1);
        }
    }
}
