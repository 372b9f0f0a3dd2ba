/*
 * Binds the views of ConfirmOrderAct's layout into the activity's fields and wires a debounced
 * click on the activity row to target.onClick(). The one-argument constructor searches the
 * window's decor view, and the two-argument one does every lookup, so the layout must already be
 * set: a required id that is missing makes the lookup throw. unbind() reverses the binding by
 * nulling each field and detaching the listener, and it can run only once.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class ConfirmOrderAct_ViewBinding implements Unbinder {
  private ConfirmOrderAct target;

  /**
   * Held separately from target's field so that unbind can still reach the row and remove its
   * listener after target's references are cleared.
   */
  private View confirmLlActivityView;

  @UiThread
  public ConfirmOrderAct_ViewBinding(ConfirmOrderAct target) {
    // Passing the decor view lets the lookups search the whole window content instead of a single
    // subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderAct_ViewBinding(final ConfirmOrderAct target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.confirm_iv_header, "field 'ivHeader'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.confirm_tv_message, "field 'tvMessage'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.confirm_tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.confirm_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.confirm_tv_person, "field 'tvPerson'", TextView.class);
    target.confirmRvPerson = Utils.findRequiredViewAsType(source, R.id.confirm_rv_person, "field 'confirmRvPerson'", RecyclerView.class);
    target.confirmSv = Utils.findRequiredViewAsType(source, R.id.confirmSv, "field 'confirmSv'", ScrollView.class);
    target.confirmTvId = Utils.findRequiredViewAsType(source, R.id.confirm_tv_id, "field 'confirmTvId'", TextView.class);
    target.confirmTvAmount = Utils.findRequiredViewAsType(source, R.id.confirm_tv_amount, "field 'confirmTvAmount'", TextView.class);
    // The row is found once as a plain View and then cast for the field, so the field and the
    // click listener refer to the same view instance.
    View view = Utils.findRequiredView(source, R.id.confirm_ll_activity, "field 'confirmLlActivity' and method 'onClick'");
    target.confirmLlActivity = Utils.castView(view, R.id.confirm_ll_activity, "field 'confirmLlActivity'", LinearLayout.class);
    confirmLlActivityView = view;
    // The debouncing listener suppresses rapid repeated taps, so onClick on the activity is not
    // triggered several times by one burst of clicks.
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
    ConfirmOrderAct target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvMessage = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvPerson = null;
    target.confirmRvPerson = null;
    target.confirmSv = null;
    target.confirmTvId = null;
    target.confirmTvAmount = null;
    target.confirmLlActivity = null;

    // Detaching the anonymous listener drops its captured reference to the activity along with the
    // view reference below.
    confirmLlActivityView.setOnClickListener(null);
    confirmLlActivityView = null;
  }
}
