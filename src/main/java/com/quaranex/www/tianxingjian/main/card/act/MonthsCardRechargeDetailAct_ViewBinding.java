/*
 * Binds the views of the card recharge detail screen to fields on the activity. The one-argument
 * constructor passes the window's decor view as the search root, so the activity's content must
 * already be set. The two-argument constructor looks up each view by ID and assigns it to its
 * field. unbind clears the stored target before nulling the fields, so a second call throws
 * IllegalStateException instead of clearing twice.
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

public class MonthsCardRechargeDetailAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null value is how a repeated
   * unbind is detected.
   */
  private MonthsCardRechargeDetailAct target;

  @UiThread
  public MonthsCardRechargeDetailAct_ViewBinding(MonthsCardRechargeDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthsCardRechargeDetailAct_ViewBinding(MonthsCardRechargeDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing from the layout or the view can't be cast
    // to the given class; the quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.cardRechargeTv = Utils.findRequiredViewAsType(source, R.id.cardRechargeTv, "field 'cardRechargeTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.cardTimeTv = Utils.findRequiredViewAsType(source, R.id.cardTimeTv, "field 'cardTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthsCardRechargeDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so an unbind that fails partway still counts as done.
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.cardRechargeTv = null;
    target.orderStatusTv = null;
    target.cardTimeTv = null;
  }
}
