/*
 * Connects TicketOrderDetailAct's view fields to the views under a given root. Clicks on
 * verfiyCodeTv and llTop are routed to the activity's onClick through debouncing listeners, which
 * drop repeated taps that arrive together. unbind reverses this: it clears every field and both
 * listeners, and it refuses a second call.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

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

public class TicketOrderDetailAct_ViewBinding implements Unbinder {
  private TicketOrderDetailAct target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131755346;

  private View view2131755347;

  @UiThread
  public TicketOrderDetailAct_ViewBinding(TicketOrderDetailAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketOrderDetailAct_ViewBinding(final TicketOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws at once, and the message
    // names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    // verfiyCodeTv is first found untyped so that the same view can both fill the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.verfiyCodeTv, "field 'verfiyCodeTv' and method 'onClick'");
    target.verfiyCodeTv = Utils.castView(view, R.id.verfiyCodeTv, "field 'verfiyCodeTv'", TextView.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPayAmountTv = Utils.findRequiredViewAsType(source, R.id.orderPayAmountTv, "field 'orderPayAmountTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderDetailAct target = this.target;
    // Guards against a second unbind, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.orderNum = null;
    target.orderAmountTv = null;
    target.orderStatusTv = null;
    target.verfiyCodeTv = null;
    target.payStatusTv = null;
    target.llTop = null;
    target.orderPayAmountTv = null;

    // Detaching the listeners stops later clicks from calling into an activity whose fields are
    // now null.
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
  }
}
