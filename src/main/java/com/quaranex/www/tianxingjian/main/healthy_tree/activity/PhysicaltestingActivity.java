package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

/**
 * 检测报告: the test-report page of the healthy tree, a web page from the same host as the tree's
 * other pages.
 */
public class PhysicaltestingActivity extends BaseAct {
    public static final String REPORT_URL = "http://main-api.example/tree/testReport.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = (WebView) findViewById(R.id.wv0);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new WebViewClient());
        web.loadUrl(REPORT_URL);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.webview;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "检测报告", "");
    }
}
