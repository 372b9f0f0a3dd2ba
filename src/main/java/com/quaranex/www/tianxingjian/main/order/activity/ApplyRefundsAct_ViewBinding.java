/*
 * ButterKnife binding for ApplyRefundsAct. The constructor looks up the three views in source,
 * stores them in the activity's fields and attaches a debounced click listener to the apply button
 * that calls onClick(). unbind clears those fields and the listener.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class ApplyRefundsAct_ViewBinding implements Unbinder {
    private ApplyRefundsAct target;

    private View refundBtApplyView;

    @UiThread
    public ApplyRefundsAct_ViewBinding(ApplyRefundsAct target) {
        // Uses the window's decor view as the root that is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyRefundsAct_ViewBinding(final ApplyRefundsAct target, View source) {
        this.target = target;

        View view;
        target.refundTvMessage = Utils.findRequiredViewAsType(source, R.id.refundTvMessage, "field 'refundTvMessage'", TextView.class);
        target.refundTvReason = Utils.findRequiredViewAsType(source, R.id.refundTvReason, "field 'refundTvReason'", EditText.class);
        // Required lookups throw if an id is missing, and the message names the field.
        view = Utils.findRequiredView(source, R.id.refundBtApply, "field 'refundBtApply' and method 'onClick'");
        target.refundBtApply = Utils.castView(view, R.id.refundBtApply, "field 'refundBtApply'", TextView.class);
        refundBtApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyRefundsAct target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundTvMessage = null;
        target.refundTvReason = null;
        target.refundBtApply = null;

        // refundBtApplyView keeps the view itself, so the listener can still be removed after the
        // activity's field is set to null.
        refundBtApplyView.setOnClickListener(null);
        refundBtApplyView = null;
    }
}
