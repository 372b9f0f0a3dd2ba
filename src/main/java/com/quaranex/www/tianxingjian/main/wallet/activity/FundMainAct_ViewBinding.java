/*
 * Binds FundMainAct's views by resource ID into its fields and connects clicks on the
 * withdrawCommit view to the activity's onClick method. The one-argument constructor searches the
 * activity's decor view. unbind clears the fields and detaches the click listener, and it may run
 * only once.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class FundMainAct_ViewBinding implements Unbinder {
  private FundMainAct target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been
   * cleared.
   */
  private View withdrawCommitView;

  @UiThread
  public FundMainAct_ViewBinding(FundMainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundMainAct_ViewBinding(final FundMainAct target, View source) {
    this.target = target;

    target.refreshList = Utils.findRequiredViewAsType(source, R.id.refreshList, "field 'refreshList'", RecyclerView.class);
    // The view is looked up once, then used both for the field, after a type check as TextView,
    // and as the click target.
    View view = Utils.findRequiredView(source, R.id.withdrawCommit, "field 'withdrawCommit' and method 'onClick'");
    target.withdrawCommit = Utils.castView(view, R.id.withdrawCommit, "field 'withdrawCommit'", TextView.class);
    withdrawCommitView = view;
    // The debouncing listener forwards each accepted click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.totalFund = Utils.findRequiredViewAsType(source, R.id.totalFund, "field 'totalFund'", TextView.class);
    target.canCashFund = Utils.findRequiredViewAsType(source, R.id.canCashFund, "field 'canCashFund'", TextView.class);
    target.frozenFund = Utils.findRequiredViewAsType(source, R.id.frozenFund, "field 'frozenFund'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundMainAct target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshList = null;
    target.withdrawCommit = null;
    target.totalFund = null;
    target.canCashFund = null;
    target.frozenFund = null;
    target.container = null;
    target.mainContainer = null;

    // Removing the listener drops the anonymous listener's hold on the activity it captured.
    withdrawCommitView.setOnClickListener(null);
    withdrawCommitView = null;
  }
}
