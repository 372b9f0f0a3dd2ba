package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;

/**
 * 钱包说明: the wallet's rules, the instruction page of the main server.
 */
public class WalletRuleAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = (WebView) findViewById(R.id.wv0);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(MainHttpHelper.getInstance().getDomainAddress() + ParamsUtils.GET_WALLET_INSTRUCTION);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.webview;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "钱包说明", "");
    }
}
