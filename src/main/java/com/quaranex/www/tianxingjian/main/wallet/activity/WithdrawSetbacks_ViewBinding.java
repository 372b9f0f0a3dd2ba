/*
 * Assigns WithdrawSetbacks' seven view fields from its layout and clears them again in unbind.
 * Each lookup is required and type-checked, so a missing or mistyped id fails during construction
 * with the quoted field name. No click listeners are attached here.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class WithdrawSetbacks_ViewBinding implements Unbinder {
  private WithdrawSetbacks target;

  @UiThread
  public WithdrawSetbacks_ViewBinding(WithdrawSetbacks target) {
    // This single-argument form searches the whole window decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawSetbacks_ViewBinding(WithdrawSetbacks target, View source) {
    this.target = target;

    target.setbacksList = Utils.findRequiredViewAsType(source, R.id.setbacksList, "field 'setbacksList'", RecyclerView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mainContainer'", LinearLayout.class);
    target.amountBankLogo = Utils.findRequiredViewAsType(source, R.id.amountBankLogo, "field 'amountBankLogo'", ImageView.class);
    target.amountBankName = Utils.findRequiredViewAsType(source, R.id.amountBankName, "field 'amountBankName'", TextView.class);
    // The field and id names differ here: amountTv is bound to R.id.amount. Likewise, createTime
    // below is bound to R.id.rl_time.
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amountTv'", TextView.class);
    target.userAccount = Utils.findRequiredViewAsType(source, R.id.userAccount, "field 'userAccount'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'createTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawSetbacks target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.setbacksList = null;
    target.mainContainer = null;
    target.amountBankLogo = null;
    target.amountBankName = null;
    target.amountTv = null;
    target.userAccount = null;
    target.createTime = null;
  }
}
