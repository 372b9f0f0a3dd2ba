/*
 * Binds the views of the month-card recharge detail screen onto fields of
 * MonthsCardRechargeDetailAct and releases them again. The one-argument constructor takes its
 * views from the activity's window decor view. The two-argument constructor accepts any root view,
 * so both constructors share one lookup path. unbind may be called only once after construction,
 * because it clears target before anything else and a second call then throws.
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

public class MonthsCardRechargeDetailAct_ViewBinding implements Unbinder {
  private MonthsCardRechargeDetailAct target;

  @UiThread
  public MonthsCardRechargeDetailAct_ViewBinding(MonthsCardRechargeDetailAct target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthsCardRechargeDetailAct_ViewBinding(MonthsCardRechargeDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error.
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
    // Checking and then nulling target first makes a repeated unbind fail at once instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views once the binding is
    // released.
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
