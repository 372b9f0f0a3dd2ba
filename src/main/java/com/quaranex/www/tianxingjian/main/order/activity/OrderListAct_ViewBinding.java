/*
 * Wires OrderListAct's tab strip by looking up thirteen views under a root view and assigning them
 * to the activity's fields. Click listeners on the four tab layouts all forward to target.onClick.
 * Each clickable layout is also kept in a field of its own so unbind can detach its listener. The
 * listeners extend DebouncingOnClickListener, which ignores clicks that follow another one too
 * closely. unbind clears the fields and listeners, and it throws if called a second time.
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

import com.quaranex.www.tianxingjian.R;

public class OrderListAct_ViewBinding implements Unbinder {
  private OrderListAct target;

  /**
   * Each of these four fields holds one tab layout whose click listener unbind must remove.
   */
  private View view2131756568;

  private View view2131756571;

  private View view2131756574;

  private View view2131756577;

  @UiThread
  public OrderListAct_ViewBinding(OrderListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListAct_ViewBinding(final OrderListAct target, View source) {
    this.target = target;

    View view;
    target.orderAllText = Utils.findRequiredViewAsType(source, R.id.orderAllText, "field 'orderAllText'", TextView.class);
    target.orderAllLine = Utils.findRequiredView(source, R.id.orderAllLine, "field 'orderAllLine'");
    // The view is fetched as a plain View because it serves both a field and the onClick method.
    // The message names both, so a missing id reports which binding failed, and castView then
    // checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.orderAllLayout, "field 'orderAllLayout' and method 'onClick'");
    target.orderAllLayout = Utils.castView(view, R.id.orderAllLayout, "field 'orderAllLayout'", LinearLayout.class);
    view2131756568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, since target.onClick picks the tab by the view's id.
        target.onClick(p0);
      }
    });
    target.orderNoPayText = Utils.findRequiredViewAsType(source, R.id.orderNoPayText, "field 'orderNoPayText'", TextView.class);
    target.orderNoPayLine = Utils.findRequiredView(source, R.id.orderNoPayLine, "field 'orderNoPayLine'");
    view = Utils.findRequiredView(source, R.id.orderNoPayLayout, "field 'orderNoPayLayout' and method 'onClick'");
    target.orderNoPayLayout = Utils.castView(view, R.id.orderNoPayLayout, "field 'orderNoPayLayout'", LinearLayout.class);
    view2131756571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNoUseText = Utils.findRequiredViewAsType(source, R.id.orderNoUseText, "field 'orderNoUseText'", TextView.class);
    target.orderNoUseLine = Utils.findRequiredView(source, R.id.orderNoUseLine, "field 'orderNoUseLine'");
    view = Utils.findRequiredView(source, R.id.orderNoUseLayout, "field 'orderNoUseLayout' and method 'onClick'");
    target.orderNoUseLayout = Utils.castView(view, R.id.orderNoUseLayout, "field 'orderNoUseLayout'", LinearLayout.class);
    view2131756574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderBackText = Utils.findRequiredViewAsType(source, R.id.orderBackText, "field 'orderBackText'", TextView.class);
    target.orderBackLine = Utils.findRequiredView(source, R.id.orderBackLine, "field 'orderBackLine'");
    view = Utils.findRequiredView(source, R.id.orderBackLayout, "field 'orderBackLayout' and method 'onClick'");
    target.orderBackLayout = Utils.castView(view, R.id.orderBackLayout, "field 'orderBackLayout'", LinearLayout.class);
    view2131756577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Container = Utils.findRequiredViewAsType(source, R.id.Container, "field 'Container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAct target = this.target;
    // The same rule as the constructor's counterpart: target is cleared first, so only the first
    // unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderAllText = null;
    target.orderAllLine = null;
    target.orderAllLayout = null;
    target.orderNoPayText = null;
    target.orderNoPayLine = null;
    target.orderNoPayLayout = null;
    target.orderNoUseText = null;
    target.orderNoUseLine = null;
    target.orderNoUseLayout = null;
    target.orderBackText = null;
    target.orderBackLine = null;
    target.orderBackLayout = null;
    target.Container = null;

    // Removing the listeners matters because each one captured the activity. Leaving them attached
    // would keep the activity reachable from these views.
    view2131756568.setOnClickListener(null);
    view2131756568 = null;
    view2131756571.setOnClickListener(null);
    view2131756571 = null;
    view2131756574.setOnClickListener(null);
    view2131756574 = null;
    view2131756577.setOnClickListener(null);
    view2131756577 = null;
  }
}
