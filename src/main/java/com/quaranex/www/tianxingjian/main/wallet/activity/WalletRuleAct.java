package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;

/**
 * 钱包说明: the wallet's rules, the instruction page of the main server.
 */
public class WalletRuleAct extends WebViewGiftAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        putPage("钱包说明", MainHttpHelper.getInstance().getDomainAddress() + ParamsUtils.GET_WALLET_INSTRUCTION);
        super.onCreate(savedInstanceState);
    }
}
