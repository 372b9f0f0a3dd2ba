/*
 * Looks up each view field of TimesCardRechargeDetailAct under a root view and throws as soon as
 * one is missing or has the wrong type. unbind clears all of these fields again. No click
 * listeners are attached here; the activity sets llTop's listener itself once data has loaded.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class TimesCardRechargeDetailAct_ViewBinding implements Unbinder {
  private TimesCardRechargeDetailAct target;

  @UiThread
  public TimesCardRechargeDetailAct_ViewBinding(TimesCardRechargeDetailAct target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesCardRechargeDetailAct_ViewBinding(TimesCardRechargeDetailAct target, View source) {
    this.target = target;

    // Each lookup is required, and a failure message names the field concerned.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.cardRechargeTv = Utils.findRequiredViewAsType(source, R.id.cardRechargeTv, "field 'cardRechargeTv'", TextView.class);
    target.cardTimesTv = Utils.findRequiredViewAsType(source, R.id.cardTimesTv, "field 'cardTimesTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimesCardRechargeDetailAct target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.cardRechargeTv = null;
    target.cardTimesTv = null;
    target.orderStatusTv = null;
  }
}
