/*
 * Connects EditCourseInfoUnitActivity's etInfo field to the et_info view, and clears it again on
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

public class EditCourseInfoUnitActivity_ViewBinding implements Unbinder {
  private EditCourseInfoUnitActivity target;

  @UiThread
  public EditCourseInfoUnitActivity_ViewBinding(EditCourseInfoUnitActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root for
    // view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCourseInfoUnitActivity_ViewBinding(EditCourseInfoUnitActivity target, View source) {
    this.target = target;

    // Lookup is strict: a layout without an et_info EditText makes findRequiredViewAsType throw,
    // with an error that names field etInfo.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCourseInfoUnitActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
  }
}
