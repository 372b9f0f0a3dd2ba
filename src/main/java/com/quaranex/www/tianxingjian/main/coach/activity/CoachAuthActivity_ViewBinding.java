/*
 * Binds the five certification views of CoachAuthActivity to its fields and clears them again.
 * Each required lookup fails at bind time if the id is absent from the layout or has the wrong
 * view type.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class CoachAuthActivity_ViewBinding implements Unbinder {
  private CoachAuthActivity target;

  @UiThread
  public CoachAuthActivity_ViewBinding(CoachAuthActivity target) {
    // With no explicit root, the activity's window decor view is the tree that is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachAuthActivity_ViewBinding(CoachAuthActivity target, View source) {
    this.target = target;

    target.ivIdAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_id_auth_icon, "field 'ivIdAuthIcon'", ImageView.class);
    target.ivIdAuthOk = Utils.findRequiredViewAsType(source, R.id.iv_id_auth_ok, "field 'ivIdAuthOk'", ImageView.class);
    target.ivQualificationAuthIcon = Utils.findRequiredViewAsType(source, R.id.iv_qualification_auth_icon, "field 'ivQualificationAuthIcon'", ImageView.class);
    target.ivQualificationAuthOk = Utils.findRequiredViewAsType(source, R.id.iv_qualification_auth_ok, "field 'ivQualificationAuthOk'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachAuthActivity target = this.target;
    // target is nulled before the fields, so a second unbind call reaches this check and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdAuthIcon = null;
    target.ivIdAuthOk = null;
    target.ivQualificationAuthIcon = null;
    target.ivQualificationAuthOk = null;
    target.tvMsg = null;
  }
}
