/*
 * Connects BankCardEditAct's five EditText fields to views in its layout and releases them. The
 * constructors look up each view by ID and cast it to the field's type. unbind clears every field,
 * so the activity no longer holds its views.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class BankCardEditAct_ViewBinding implements Unbinder {
  private BankCardEditAct target;

  @UiThread
  public BankCardEditAct_ViewBinding(BankCardEditAct target) {
    // Uses the activity's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardEditAct_ViewBinding(BankCardEditAct target, View source) {
    this.target = target;

    // If a view is missing or has the wrong type, the lookup throws with the quoted field name in
    // its message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
    target.bankEt = Utils.findRequiredViewAsType(source, R.id.bankEt, "field 'bankEt'", EditText.class);
    target.bankNoEt = Utils.findRequiredViewAsType(source, R.id.bankNoEt, "field 'bankNoEt'", EditText.class);
    target.bankBelongEt = Utils.findRequiredViewAsType(source, R.id.bankBeLoneEt, "field 'bankBelongEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardEditAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.telEt = null;
    target.bankEt = null;
    target.bankNoEt = null;
    target.bankBelongEt = null;
  }
}
