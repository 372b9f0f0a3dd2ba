/*
 * Wires HistoryInfoActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that wiring in unbind. The constructor looks up each required view under the source root
 * and installs debouncing listeners that forward to ll_list and ll_curve. unbind nulls the fields
 * and removes those listeners, and it may be called only once.
 */
package com.talvatia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvatia.R;

public class HistoryInfoActivity_ViewBinding implements Unbinder {
  private HistoryInfoActivity target;

  /**
   * Holds the two clickable views so unbind can detach their listeners after the fields are
   * cleared.
   */
  private View view2131427624;

  private View view2131427627;

  @UiThread
  public HistoryInfoActivity_ViewBinding(HistoryInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInfoActivity_ViewBinding(final HistoryInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tvList'", TextView.class);
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvCurve = Utils.findRequiredViewAsType(source, R.id.tv_curve, "field 'tvCurve'", TextView.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    // The ll_list view is looked up once and serves as both the llList field and the target of the
    // ll_list click handler.
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'llList' and method 'll_list'");
    target.llList = Utils.castView(view, R.id.ll_list, "field 'llList'", LinearLayout.class);
    view2131427624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_list();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_curve, "method 'll_curve'");
    view2131427627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_curve();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvList = null;
    target.viewLeft = null;
    target.tvCurve = null;
    target.viewRight = null;
    target.llList = null;

    view2131427624.setOnClickListener(null);
    view2131427624 = null;
    view2131427627.setOnClickListener(null);
    view2131427627 = null;
  }
}
