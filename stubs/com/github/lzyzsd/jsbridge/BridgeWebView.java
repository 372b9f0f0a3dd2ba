/*
 * Stand-in for BridgeWebView of the jsbridge library (com.github.lzyzsd), which no registry serves.
 * Own code, written from the health module's record screen: a WebView whose page calls native
 * handlers by name through window.WebViewJavascriptBridge.callHandler(name, data, callbackName)
 * (the answer goes to the page's function callbackName, when given), and which runs a given
 * script once each page has loaded (generateBridgeWebViewClient).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private final Handler main = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), "WebViewJavascriptBridge");
        setWebViewClient(new WebViewClient());
    }

    /** Loads pages in this view and runs script (a "javascript:..." URL) when each has loaded. */
    public void generateBridgeWebViewClient(final String script) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (script != null) {
                    view.loadUrl(script);
                }
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** What the page sees as window.WebViewJavascriptBridge. */
    private class Bridge {
        @JavascriptInterface
        public void callHandler(final String name, final String data, final String callbackName) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
                    if (handler == null) {
                        return;
                    }
                    handler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            if (callbackName != null && !callbackName.isEmpty()) {
                                loadUrl("javascript:" + callbackName + "(" + JSONObject.quote(answer == null ? "" : answer) + ")");
                            }
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void callHandler(String name, String data) {
            callHandler(name, data, null);
        }
    }
}
