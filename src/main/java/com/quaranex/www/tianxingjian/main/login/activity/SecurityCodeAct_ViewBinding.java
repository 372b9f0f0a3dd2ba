/*
 * Binds the five SecurityCodeAct view fields to their layout views by id, and clears them again in
 * unbind.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class SecurityCodeAct_ViewBinding implements Unbinder {
  private SecurityCodeAct target;

  @UiThread
  public SecurityCodeAct_ViewBinding(SecurityCodeAct target) {
    // Uses the window's decor view as the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecurityCodeAct_ViewBinding(SecurityCodeAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has the wrong type, and
    // the quoted field name appears in that error.
    target.changeCodeLayout = Utils.findRequiredViewAsType(source, R.id.changeCodeLayout, "field 'changeCodeLayout'", LinearLayout.class);
    target.securityCodeEt = Utils.findRequiredViewAsType(source, R.id.securityCodeEt, "field 'securityCodeEt'", EditText.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.securityCodeIv = Utils.findRequiredViewAsType(source, R.id.securityCodeIv, "field 'securityCodeIv'", ImageView.class);
    target.changeTv = Utils.findRequiredViewAsType(source, R.id.changeTv, "field 'changeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecurityCodeAct target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changeCodeLayout = null;
    target.securityCodeEt = null;
    target.confirmTv = null;
    target.securityCodeIv = null;
    target.changeTv = null;
  }
}
