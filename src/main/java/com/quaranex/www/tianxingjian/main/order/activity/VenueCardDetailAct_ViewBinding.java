/*
 * Binds the ten view fields of VenueCardDetailAct and releases them again. The constructor looks
 * up each id in a root view, checks its type and assigns the field. unbind clears the target and
 * every field, and a second unbind throws IllegalStateException.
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

public class VenueCardDetailAct_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then set to null to mark the bindings as cleared.
   */
  private VenueCardDetailAct target;

  @UiThread
  public VenueCardDetailAct_ViewBinding(VenueCardDetailAct target) {
    // The window's decor view is the lookup root, so the layout must already be set on the window
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueCardDetailAct_ViewBinding(VenueCardDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.cardRechargeTv = Utils.findRequiredViewAsType(source, R.id.cardRechargeTv, "field 'cardRechargeTv'", TextView.class);
    target.cardPresentTv = Utils.findRequiredViewAsType(source, R.id.cardPresentTv, "field 'cardPresentTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueCardDetailAct target = this.target;
    // Guards against a second unbind, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first lets any later call hit the guard above.
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.cardRechargeTv = null;
    target.cardPresentTv = null;
    target.orderStatusTv = null;
  }
}
