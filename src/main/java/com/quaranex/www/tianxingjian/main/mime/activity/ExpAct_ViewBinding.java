/*
 * Connects ExpAct's etMsg field to the et_msg EditText in its layout, and clears it again on
 * unbind.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class ExpAct_ViewBinding implements Unbinder {
  private ExpAct target;

  @UiThread
  public ExpAct_ViewBinding(ExpAct target) {
    // Uses the activity window's decor view as the root for view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpAct_ViewBinding(ExpAct target, View source) {
    this.target = target;

    // Throws with a message naming etMsg if et_msg is missing or is not an EditText.
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpAct target = this.target;
    // A repeated unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsg = null;
  }
}
