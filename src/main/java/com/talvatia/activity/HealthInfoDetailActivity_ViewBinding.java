/*
 * Binds the single WebView field of HealthInfoDetailActivity and clears it on unbind, throwing if
 * unbind is called twice.
 */
package com.talvatia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvatia.R;

public class HealthInfoDetailActivity_ViewBinding implements Unbinder {
    private HealthInfoDetailActivity target;

    @UiThread
    public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target) {
        // The window's decor view is used as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthInfoDetailActivity_ViewBinding(HealthInfoDetailActivity target, View source) {
        this.target = target;

        // Throws at bind time if com_ac_layout_webview is absent or is not a WebView.
        target.comAcLayoutWebview = Utils.findRequiredViewAsType(source, R.id.com_ac_layout_webview, "field 'comAcLayoutWebview'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthInfoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so a repeated unbind call hits the check above.
        this.target = null;

        target.comAcLayoutWebview = null;
    }
}
