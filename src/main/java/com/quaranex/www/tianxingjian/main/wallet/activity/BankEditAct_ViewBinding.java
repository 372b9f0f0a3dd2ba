/*
 * Looks up the four edit fields of BankEditAct by resource ID and stores them in the activity's
 * fields; unbind sets them back to null. The one-argument constructor searches the activity's
 * decor view, and findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class BankEditAct_ViewBinding implements Unbinder {
  private BankEditAct target;

  @UiThread
  public BankEditAct_ViewBinding(BankEditAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankEditAct_ViewBinding(BankEditAct target, View source) {
    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.bankEt, "field 'bankEt'", EditText.class);
    target.bankNoEt = Utils.findRequiredViewAsType(source, R.id.bankNoEt, "field 'bankNoEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankEditAct target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.telEt = null;
    target.bankEt = null;
    target.bankNoEt = null;
  }
}
