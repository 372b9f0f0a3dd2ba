/*
 * Connects EditCourseInfoActivity's etInfo field to the et_info view in its layout, and clears
 * that field again on unbind.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class EditCourseInfoActivity_ViewBinding implements Unbinder {
  private EditCourseInfoActivity target;

  @UiThread
  public EditCourseInfoActivity_ViewBinding(EditCourseInfoActivity target) {
    // With no source view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditCourseInfoActivity_ViewBinding(EditCourseInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming etInfo if et_info is missing or is not an
    // EditText.
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCourseInfoActivity target = this.target;
    // Unbinding is allowed only once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInfo = null;
  }
}
