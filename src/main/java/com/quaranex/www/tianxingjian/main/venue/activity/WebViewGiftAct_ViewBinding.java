/*
 * Sets WebViewGiftAct's wv0 field to the required WebView with id wv0, searching either the
 * activity's decor view or a given root. unbind clears that field and nulls the target, so a
 * second unbind throws IllegalStateException.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class WebViewGiftAct_ViewBinding implements Unbinder {
    private WebViewGiftAct target;

    @UiThread
    public WebViewGiftAct_ViewBinding(WebViewGiftAct target) {
        // The one-argument form searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewGiftAct_ViewBinding(WebViewGiftAct target, View source) {
        this.target = target;

        target.wv0 = Utils.findRequiredViewAsType(source, R.id.wv0, "field 'wv0'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewGiftAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wv0 = null;
    }
}
