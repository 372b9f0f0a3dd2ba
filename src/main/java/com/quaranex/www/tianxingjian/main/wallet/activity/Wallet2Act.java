/*
 * Shows the user's wallet balance and sends taps on the wallet entries to other screens. onCreate
 * sets the HTTP helper, binds the views, requests the balance as action 1 and registers a receiver
 * for "PayCode" broadcasts. Replies come back through Success, keyed by action id: 1 fills the
 * balance text and 2 reads a bracelet code string. The balance is fetched again when a "PayCode"
 * broadcast has type 0 or no type, and when a result with request code 1010 returns RESULT_OK.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.act.CardListMine;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.PayCodeAct;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListMine;
import com.quaranex.www.tianxingjian.main.wallet.info.SportUserWalletBalanceVoInfo;

import java.util.HashMap;

public class Wallet2Act extends NetWorkBaseAct implements View.OnClickListener {
    LinearLayout vPage;
    LinearLayout llPayCode;
    LinearLayout llDeposit;
    LinearLayout llUseList;
    LinearLayout llCashList;
    LinearLayout llRingPay;
    /**
     * 优惠券
     */
    LinearLayout llCoupon;
    /**
     * 卡券
     */
    LinearLayout llCard;
    TextView tvPrice;
    /**
     * Created and registered in initReceiver; it reloads the balance on matching broadcasts.
     */
    RefreshReceiver refreshReceiver;
    LayoutInflater layoutInflater;
    PopUtil popUtil;

    //注册广播接收器
    private void initReceiver() {
        refreshReceiver = new RefreshReceiver();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts whose action is exactly "PayCode" reach the receiver.
        filter.addAction("PayCode");
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must be set before initData, which posts through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        layoutInflater = getLayoutInflater();
        popUtil = new PopUtil(this, getLayoutInflater());
        // initView runs before initData so that tvPrice is bound before the balance reply can
        // arrive.
        initView();
        initData();
        initReceiver();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, and among OK results only request code 1010
        // reloads the balance.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1010:
                    initData();
                    break;
            }
        }
    }


    void initData() {
        showProgress();
        HashMap<String, String> request = LUtil.getLoginRequestMap(true);
        // Action id 1 tags this request, so Success handles its reply in case 1.
        okHttpActionHelper.post(1, "wallet/balance", request, this);
    }


    protected void initView() {
        vPage = (LinearLayout) findViewById(R.id.vPage);
        llPayCode = (LinearLayout) findViewById(R.id.llPayCode);
        llDeposit = (LinearLayout) findViewById(R.id.llDeposit);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        llUseList = (LinearLayout) findViewById(R.id.llUseList);
        llCashList = (LinearLayout) findViewById(R.id.llCashList);
        llRingPay = (LinearLayout) findViewById(R.id.llRingPay);
        llCard = (LinearLayout) findViewById(R.id.ll_card);
        llCoupon = (LinearLayout) findViewById(R.id.ll_coupon);
        llPayCode.setOnClickListener(this);
        llDeposit.setOnClickListener(this);
        llUseList.setOnClickListener(this);
        llCashList.setOnClickListener(this);
        llRingPay.setOnClickListener(this);
        llCard.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
    }

    private void getDeviceName() {
        HashMap<String, String> request = LUtil.getLoginRequestMap(true);
        // Action id 2 tags this request, so its reply is read in case 2 of Success.
        okHttpActionHelper.post(2, "user/getBraceletNFCCode", request, this);
    }

    @Override
    public void onClick(View v) {
        // Each entry is matched by view id, and the first match wins; most entries start a screen
        // without waiting for a result.
        if (v.getId() == R.id.llDeposit) {
            Intent intent = new Intent(this, WalletRechargeListAct.class);
            startActivity(intent);
        } else if (v.getId() == R.id.llUseList) {
            Intent intent = new Intent(this, WalletAccountDetailsAct.class);
            startActivity(intent);
        } else if (v.getId() == R.id.llCashList) {
            startActivity(new Intent(this, FundMainAct.class));
        } else if (v.getId() == R.id.llPayCode) {
            Intent intent = new Intent(this, PayCodeAct.class);
            startActivity(intent);
        } else if (v.getId() == R.id.llRingPay) {
            // The ring-pay entry opens no screen; it first requests the bracelet code from the
            // server.
            getDeviceName();
        } else if (v.getId() == R.id.ll_card) {
            startActivity(new Intent(this, CardListMine.class));
        } else if (v.getId() == R.id.ll_coupon) {
            startActivity(new Intent(this, CouponListMine.class));
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.wallet2;
    }

    @Override
    public LToolBar setToolBar() {
        // The back icon and the title are fixed; the right-hand label opens the wallet rules
        // screen through the listener below.
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "我的钱包", "说明");
        lToolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Wallet2Act.this, WalletRuleAct.class);
                startActivity(intent);


            }
        });
        return lToolBar;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // The balance comes in the "infobean" object, which is parsed into the wallet info
                // type.
                JSONObject json = object.getJSONObject("infobean");
                SportUserWalletBalanceVoInfo mInfo = JSON.parseObject(json.toJSONString(), SportUserWalletBalanceVoInfo.class);
                // StrUtil.getDoubleStr formats the balance, and the yuan unit "元" is appended to
                // it.
                tvPrice.setText(StrUtil.getDoubleStr(mInfo.getWalletBalance()) + "元");
                break;
            case 2:

                // The reply for action 2 is a plain string under "infobean", not an object.
                String Device = object.getString("infobean");
                if (Device != null && !Device.equals("")) {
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

    /**
     * Non-static inner class, so onReceive can call the activity's initData directly.
     */
    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("PayCode")) {
                // A missing extra reads as 0, so a "PayCode" broadcast with no type also refreshes
                // the balance; other types are ignored.
                int receiverType = intent.getIntExtra("PayCode_type", 0);
                switch (receiverType) {
                    case 0:
                        initData();
                        break;
                }
            }
        }
    }
}
