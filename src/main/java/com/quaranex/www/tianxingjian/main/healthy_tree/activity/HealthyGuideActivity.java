package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

/**
 * 健康指导: the health-guidance page of the healthy tree, shown like the tree's other pages
 * (运动处方, 说明, 自测) from the same host.
 */
public class HealthyGuideActivity extends BaseAct {
    public static final String GUIDE_URL = "http://main-api.example/tree/guidance.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = (WebView) findViewById(R.id.extra_guide_web);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(GUIDE_URL);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.extra_healthy_guide;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "健康指导", "");
    }
}
