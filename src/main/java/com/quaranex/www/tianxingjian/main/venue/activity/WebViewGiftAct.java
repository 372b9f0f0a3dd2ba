/*
 * Shows a web page named by a PassInfo passed in the launching intent's extras, inside a WebView
 * under a back-arrow toolbar. onCreate reads the PassInfo. When its needLogin is 1 and no user is
 * logged in, it opens LoginAct and removes this screen. Otherwise initData configures the WebView,
 * and when a PassInfo is present, setData sets the title and loads the page. Link clicks are
 * routed by shouldOverrideUrlLoading, page scripts can call the jsObject bridge to open the
 * dialer, and activity results are forwarded to the chrome client.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.quaranex.www.tianxingjian.main.venue.utils.OpenFileWebChromeClient;

public class WebViewGiftAct extends BaseAct {
    /**
     * Kept as a field, not only set on the WebView, so onActivityResult can pass results back to
     * the same instance.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);
    @BindView(R.id.wv0)
    WebView wv0;
    private PassInfo passInfo;
    private Integer needLogin;           //Integer类型 1需要登录 0不需要登录


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("PassInfo")) {
                passInfo = (PassInfo) bundle.get("PassInfo");
            }
        }
        // A missing PassInfo counts as needLogin 0, so the page opens without a login check, and
        // initData then stores an empty PassInfo in its place.
        needLogin = passInfo != null ? passInfo.needLogin : Integer.valueOf(0);
        if (needLogin == 1) {
            if (!MyApplication.getInstance().isLogin()) {
                startActivity(new Intent(this, LoginAct.class));
                // This branch skips initData, so the WebView is never configured and nothing is
                // loaded before the screen is removed.
                MyApplication.getInstance().removeAct(this);
            } else {
                initData();
            }
        } else {
            initData();
        }

    }

    @Override
    protected void onResume() {        super.onResume();
        // The keyboard is forced open on wv0 and then hidden from its window token, so it always
        // ends hidden each time the screen resumes.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(wv0, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(wv0.getWindowToken(), 0);    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wv0 != null) {
            // Destroying the WebView here ties its lifetime to the activity's.
            wv0.destroy();
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.webview;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "", "");
        return lToolBar;
    }

    private void initData() {
        // initView must run before setData, because setData loads into the configured wv0 and sets
        // the toolbar title.
        initView();
        if (null != passInfo) {
            setData();
        } else {
            passInfo = new PassInfo();
        }
    }

    protected void initView() {
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                MyApplication.getInstance().removeAct(WebViewGiftAct.this);
            }
        });
        // Looks wv0 up again by the same id that the ButterKnife binding already used.
        wv0 = (WebView) findViewById(R.id.wv0);
        wv0.getSettings().setJavaScriptEnabled(true);
        wv0.getSettings().setDomStorageEnabled(true);
        wv0.getSettings().setAllowFileAccess(true);
        wv0.getSettings().setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The setter exists only from API 21, so older versions skip it and keep their default
            // mixed-content handling.
            wv0.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wv0.setWebChromeClient(mOpenFileWebChromeClient);

        // Offline, pages come from the cache when present and fall back to the network otherwise;
        // online, normal cache rules apply.
        if (LUtil.isNetworkConnected(this)) {
            wv0.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            wv0.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        wv0.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("http://www.venue-app.example/")) {
                    MyApplication.getInstance().removeAct(WebViewGiftAct.this);
                } else if (url.equals("http://www.venue-app.example/video")) {
                    String[] split = passInfo.value.split("\\?");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(split[0]);
                    intent.setData(content_url);
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  //拒绝无效证书
            }

        });
        // Page scripts reach this object as jsObject; on API 17 and later only its
        // @JavascriptInterface methods are callable.
        wv0.addJavascriptInterface(new JavaScriptInterface(), "jsObject");
    }

    class JavaScriptInterface {
        @JavascriptInterface
        public void openTel(String tel) {
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + tel));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        @JavascriptInterface
        public void openShareDialog(String string) {
        }
    }




    /**
     * For screens that are one fixed page: hands this screen the page to show, without a login.
     * Call it before super.onCreate, which reads the PassInfo.
     */
    protected void putPage(String title, String url) {
        // The page goes into this activity's own intent under "PassInfo", the key that onCreate
        // looks up.
        PassInfo page = new PassInfo();
        page.needLogin = 0;
        page.title = title;
        page.value = url;
        getIntent().putExtra("PassInfo", page);
    }

    void setData() {
        toolBar.setTitle(passInfo.title);
        // The loaded URL is whatever OkHttpActionHelper.serverAddress returns for passInfo.value.
        wv0.loadUrl(OkHttpActionHelper.serverAddress(passInfo.value));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, so the chrome client receives results of activities it
        // started.
        mOpenFileWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
