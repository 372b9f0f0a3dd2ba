package com.quaranex.www.tianxingjian.main.venue.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;

/**
 * 订场须知: the site-booking notice of the main server, opened from the site booking screen.
 */
public class VenueOrderInformationAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = (WebView) findViewById(R.id.wv0);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(MainHttpHelper.getInstance().getDomainAddress() + ParamsUtils.GET_SITE_ORDER_INSTRUCTION);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.webview;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订场须知", "");
    }
}
