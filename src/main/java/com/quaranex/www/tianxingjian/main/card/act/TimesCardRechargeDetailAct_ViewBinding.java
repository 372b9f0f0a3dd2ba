/*
 * Binds the recharge-detail activity's view fields to views found by resource id, and clears them
 * again. The one-argument constructor searches under the activity's window decor view; the
 * two-argument form searches under any given root. Each lookup fails with an error if the id is
 * missing or the view has another class. unbind nulls every field the constructor set, so the
 * activity keeps no view references afterwards.
 */
package com.quaranex.www.tianxingjian.main.card.act;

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
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already
   * cleared, so a second unbind throws.
   */
  private TimesCardRechargeDetailAct target;

  @UiThread
  public TimesCardRechargeDetailAct_ViewBinding(TimesCardRechargeDetailAct target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesCardRechargeDetailAct_ViewBinding(TimesCardRechargeDetailAct target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when the view is absent or has a
    // different class.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later unbind call reaches the exception above
    // instead of clearing twice.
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
