/*
 * Connects WithdrawPreviewAct's annotated fields to views in its layout and sends clicks on the
 * commit and add-card views to the activity's onClick. Every lookup is required, so a missing or
 * mistyped id fails during construction with the quoted field description. unbind reverses each
 * assignment and may run only once.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class WithdrawPreviewAct_ViewBinding implements Unbinder {
  private WithdrawPreviewAct target;

  private View withdrawPreviewCommitView;
  private View addBankCardView;

  @UiThread
  public WithdrawPreviewAct_ViewBinding(WithdrawPreviewAct target) {
    // This single-argument form searches the whole window decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawPreviewAct_ViewBinding(final WithdrawPreviewAct target, View source) {
    this.target = target;

    View view;
    // The view is kept in a field as well as on target, so unbind can still detach its listener
    // after target's field is cleared.
    view = Utils.findRequiredView(source, R.id.withdrawPreviewCommit, "field 'withdrawPreviewCommit' and method 'onClick'");
    target.withdrawPreviewCommit = Utils.castView(view, R.id.withdrawPreviewCommit, "field 'withdrawPreviewCommit'", TextView.class);
    withdrawPreviewCommitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on commit reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addBankCard, "field 'addBankCard' and method 'onClick'");
    target.addBankCard = Utils.castView(view, R.id.addBankCard, "field 'addBankCard'", LinearLayout.class);
    addBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.bankList = Utils.findRequiredViewAsType(source, R.id.bankList, "field 'bankList'", RecyclerView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cashMoney, "field 'cashMoney'", EditText.class);
    target.canCashMoney = Utils.findRequiredViewAsType(source, R.id.canCashMoney, "field 'canCashMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawPreviewAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawPreviewCommit = null;
    target.addBankCard = null;
    target.bankList = null;
    target.container = null;
    target.cashMoney = null;
    target.canCashMoney = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    withdrawPreviewCommitView.setOnClickListener(null);
    withdrawPreviewCommitView = null;
    addBankCardView.setOnClickListener(null);
    addBankCardView = null;
  }
}
