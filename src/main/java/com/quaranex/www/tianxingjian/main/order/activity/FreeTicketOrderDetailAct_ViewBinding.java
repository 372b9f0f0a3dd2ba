/*
 * Connects FreeTicketOrderDetailAct's view fields to views found by id under a root view, and
 * later releases them. The constructor looks up each required view and casts it to the field's
 * type. For verfiyCodeTv and llTop it also installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the fields and those two listeners, and it may be called only
 * once.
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

public class FreeTicketOrderDetailAct_ViewBinding implements Unbinder {
  private FreeTicketOrderDetailAct target;

  /**
   * Kept so that unbind can still detach the listener after the target's field has been nulled.
   */
  private View verfiyCodeTvView;

  private View llTopView;

  @UiThread
  public FreeTicketOrderDetailAct_ViewBinding(FreeTicketOrderDetailAct target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeTicketOrderDetailAct_ViewBinding(final FreeTicketOrderDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    // Found as a plain View first, so the same reference can be cast into the field and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.verfiyCodeTv, "field 'verfiyCodeTv' and method 'onClick'");
    target.verfiyCodeTv = Utils.castView(view, R.id.verfiyCodeTv, "field 'verfiyCodeTv'", TextView.class);
    verfiyCodeTvView = view;
    // The debouncing listener collapses rapid repeated taps into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    llTopView = view;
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
    FreeTicketOrderDetailAct target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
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

    // Removing the listeners stops these views from calling back into the activity after unbind.
    verfiyCodeTvView.setOnClickListener(null);
    verfiyCodeTvView = null;
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
