/*
 * Shows one health-measurement history chart as an HTML page in a WebView and passes the user's
 * token to it. The arguments pick the page: FROM_WHERE is a measurement index, and MACHINE selects
 * the alternative "2" pages, which exist only for indexes 0, 2, 6 and 7, so any other index loads
 * nothing. When the page finishes loading, onPageFinished calls the page's JavaScript function of
 * the same base name with the token. The page must therefore define that function by the time its
 * load finishes.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.JKBConfig;
import com.talvatia.R;
import com.talvatia.net.HttpHelper;

public class CurveShowFragment extends BaseFragment {


    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Measurement index from the FROM_WHERE argument, set in initWebView; both the page choice and
     * the JavaScript call switch on it, using the same 0 to 7 mapping the inline comments label.
     */
    private int fromWhere;
    /**
     * Each path is appended to HttpHelper.html5Url, and its base name matches the JavaScript
     * function called after loading, e.g. sugar_history.html pairs with sugar_history(token).
     */
    private String BloodPressureUrl = "html/bloodPressure_history.html";//我的血压
    private String HeightUrl = "html/high_history.html";//我的身高
    private String BloodSugarUrl = "html/sugar_history.html";//我的血糖
    private String WaistCircumUrl = "html/waistline_history.html";//我的腰围
    private String WeightUrl = "html/weight_history.html";//我的体重
    private String TemperatureUrl = "html/temperature_history.html";//我的体温
    private String EcgUrl = "html/heartRate_history.html";//我的心电
    private String BloodOxygenUrl = "html/oxygen_history.html";//我的血氧
    /**
     * Holds the token already wrapped in single quotes, ready to be spliced into a javascript: URL
     * as a string literal.
     */
    private String token;
    /**
     * From the MACHINE argument; when true, the *_history2 pages and functions are used instead of
     * the *_history ones.
     */
    boolean isMachine;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_f_curve_show, null);
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        // getArguments() must be non-null; a missing FROM_WHERE reads as 0 (blood pressure) and a
        // missing MACHINE as false, since Bundle returns those defaults.
        fromWhere = getArguments().getInt("FROM_WHERE");
        isMachine=getArguments().getBoolean("MACHINE");
        WebSettings webSettings = webView.getSettings();
        //support zoom
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // Caching is off, so each load fetches the chart page from the server again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //java和js交互token
        token = JKBConfig.getToken();
        // The quotes turn the token into a JavaScript string literal: a token abc becomes 'abc',
        // so the later call reads bloodPressure_history('abc').
        token = "'" + token + "'";
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same WebView and returns true to mark the URL as handled
                // here.
                view.loadUrl(url);
                return true;
            }
        });
        if (isMachine){
            switch (fromWhere) {
                case 0:
                    webView.loadUrl(HttpHelper.html5Url + "html/bloodPressure_history2.html");//我的血压
                    break;
                case 2:
                    webView.loadUrl(HttpHelper.html5Url + "html/sugar_history2.html");//我的血糖
                    break;
                case 6:
                    webView.loadUrl(HttpHelper.html5Url + "html/heartRate_history2.html");//我的心电
                    break;
                case 7:
                    webView.loadUrl(HttpHelper.html5Url + "html/oxygen_history2.html");//我的血氧
                    break;
            }
        }
        else {
            switch (fromWhere) {
                case 0:
                    webView.loadUrl(HttpHelper.html5Url + BloodPressureUrl);//我的血压
                    break;
                case 1:
                    webView.loadUrl(HttpHelper.html5Url + HeightUrl);//我的身高
                    break;
                case 2:
                    webView.loadUrl(HttpHelper.html5Url + BloodSugarUrl);//我的血糖
                    break;
                case 3:
                    webView.loadUrl(HttpHelper.html5Url + WaistCircumUrl);//我的腰围
                    break;
                case 4:
                    webView.loadUrl(HttpHelper.html5Url + WeightUrl);//我的体重
                    break;
                case 5:
                    webView.loadUrl(HttpHelper.html5Url + TemperatureUrl);//我的体温
                    break;
                case 6:
                    webView.loadUrl(HttpHelper.html5Url + EcgUrl);//我的心电
                    break;
                case 7:
                    webView.loadUrl(HttpHelper.html5Url + BloodOxygenUrl);//我的血氧
                    break;
            }
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (isMachine){
                    switch (fromWhere) {
                        case 0:
                            webView.loadUrl("javascript:" + "bloodPressure_history2(" + token + ")");
                            break;
                        case 2:
                            webView.loadUrl("javascript:" + "sugar_history2(" + token + ")");
                            break;
                        case 6:
                            webView.loadUrl("javascript:" + "heartRate_history2(" + token + ")");
                            break;
                        case 7:
                            webView.loadUrl("javascript:" + "oxygen_history2(" + token + ")");
                            break;
                    }
                }
                else {
                    switch (fromWhere) {
                        case 0:
                            webView.loadUrl("javascript:" + "bloodPressure_history(" + token + ")");
                            break;
                        case 1:
                            webView.loadUrl("javascript:" + "high_history(" + token + ")");
                            break;
                        case 2:
                            webView.loadUrl("javascript:" + "sugar_history(" + token + ")");
                            break;
                        case 3:
                            webView.loadUrl("javascript:" + "waistline_history(" + token + ")");
                            break;
                        case 4:
                            webView.loadUrl("javascript:" + "weight_history(" + token + ")");
                            break;
                        case 5:
                            webView.loadUrl("javascript:" + "temperature_history(" + token + ")");
                            break;
                        case 6:
                            webView.loadUrl("javascript:" + "heartRate_history(" + token + ")");
                            break;
                        case 7:
                            webView.loadUrl("javascript:" + "oxygen_history(" + token + ")");
                            break;
                    }
                }
            }
        });
    }

}
