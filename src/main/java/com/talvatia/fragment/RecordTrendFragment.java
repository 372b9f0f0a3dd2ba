/*
 * Displays a trend chart for one measurement type in a WebView and lets the user step the period
 * back and forward. The type comes from the POSITION argument and picks both the HTML page and the
 * JavaScript function called. position is an offset passed to DateUtils.getYM for the label. Each
 * finished page load runs loadData, which sends the type, token and label text to the page as
 * JSON. Each arrow click relabels and runs initWebView again.
 */
package com.talvatia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.talvatia.JKBConfig;
import com.talvatia.R;
import com.talvatia.bean.CommonTrend;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.DateUtils;

/**
 * 血压                     1
 * 血糖                     2
 * 血氧                     4
 * 脉率                     5
 */

public class RecordTrendFragment extends BaseFragment {
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Type code 1, 2, 4 or 5 from the list above. Any other value loads no page and sends no data.
     */
    int type;
    /**
     * Offset from the starting period, 0 at first. Each arrow click changes it by one, with no
     * bound.
     */
    int position = 0;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_f_recoder_trend, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The argument key is POSITION, but its value is the type code, not the offset.
        type = getArguments().getInt("POSITION");
        tvTime.setText(DateUtils.getYM(position));
        initWebView();
    }
    private void initWebView() {
        WebSettings ws = wv.getSettings();
        ws.setSupportZoom(true); // 支持缩放
        ws.setBuiltInZoomControls(true); // 启用内置缩放装置
        // 开启JavaScript支持
        ws.setJavaScriptEnabled(true);
        // 不使用缓存
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Keeps clicked links inside the WebView. The client set after loadUrl below replaces this
        // one.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 当在webview中单击链接时, 在webview中打开
                view.loadUrl(url);
                return true;
            }
        });
        switch (type) {
            case 1:
                wv.loadUrl(HttpHelper.html5Url + "html/trend/blood.html");//blood
                break;
            case 2:
                wv.loadUrl(HttpHelper.html5Url + "html/trend/sugar.html");//tang
                break;
            case 4:
                wv.loadUrl(HttpHelper.html5Url + "html/trend/oxygen.html");//xue
                break;
            case 5:
                wv.loadUrl(HttpHelper.html5Url + "html/trend/heartRate.html");//mai
                break;
        }
        // loadUrl is asynchronous, so this client is in place before the page finishes. Its
        // onPageFinished then calls loadData with the current label.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadData();

            }
        });
    }

    @OnClick({R.id.iv_right, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Example: from offset 0, a right click makes it 1 and shows getYM(1). It then reloads
            // the page, which sends that label as the date once loaded.
            case R.id.iv_right:
                position++;
                tvTime.setText(DateUtils.getYM(position));
                initWebView();
                break;
            case R.id.iv_left:
                position--;
                tvTime.setText(DateUtils.getYM(position));
                initWebView();
                break;
        }
    }

    public void loadData() {
        CommonTrend commonTrend = new CommonTrend();
        commonTrend.setType(type);
        commonTrend.setToken(JKBConfig.getToken());
        // The date sent is the label text itself, so changing the format DateUtils.getYM returns
        // changes what the page receives.
        commonTrend.setDate(tvTime.getText().toString().trim());
        // The Gson output is a JSON object, which is also a valid JavaScript object literal
        // argument, e.g. getBlood({...}).
        String s = new Gson().toJson(commonTrend);
        switch (type) {
            case 1:
                wv.loadUrl("javascript:getBlood("
                        + s + ")");
                break;
            case 2:
                wv.loadUrl("javascript:getsugarTrend("
                        + s + ")");
                break;
            case 4:
                wv.loadUrl("javascript:getOxygenTrend("
                        + s + ")");
                break;
            case 5:
                wv.loadUrl("javascript:getHeartTrend("
                        + s + ")");
                break;
        }
    }

}
