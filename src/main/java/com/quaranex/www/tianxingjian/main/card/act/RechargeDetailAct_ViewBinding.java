/*
 * Connects RechargeDetailAct's view fields to the views in its layout and routes the top row's
 * clicks to its onClick, then clears all of this in unbind. Every lookup is required and fails on
 * a missing id, so binding must happen after the layout is set. unbind may be called only once.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class RechargeDetailAct_ViewBinding implements Unbinder {
  private RechargeDetailAct target;

  /**
   * Kept only so that unbind can remove the click listener from the top row.
   */
  private View view2131755347;

  @UiThread
  public RechargeDetailAct_ViewBinding(RechargeDetailAct target) {
    // With no root given, views are looked up from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailAct_ViewBinding(final RechargeDetailAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    // llTop is fetched once as a plain View and then cast, so the same object serves as the field
    // and as the click source.
    View view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view2131755347 = view;
    // Debouncing drops rapid repeated taps, so one burst of taps does not open the wallet screen
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailAct target = this.target;
    // A second unbind throws; target is set to null before the fields are cleared, so that check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.orderAmountTv = null;
    target.orderStatusTv = null;
    target.payStatusTv = null;

    // Removing the listener drops the reference it holds to target.
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
  }
}
