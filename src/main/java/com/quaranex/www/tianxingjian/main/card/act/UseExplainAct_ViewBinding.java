/*
 * Assigns UseExplainAct's toolbar and text fields from views found by id, either under the
 * activity's decor view or under a given root. unbind nulls both fields. A second unbind throws
 * because the first one clears the stored target.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

public class UseExplainAct_ViewBinding implements Unbinder {
  private UseExplainAct target;

  @UiThread
  public UseExplainAct_ViewBinding(UseExplainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseExplainAct_ViewBinding(UseExplainAct target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LToolBar.class);
    // Fails with an error naming the field if the view is missing or is not a TextView.
    target.useExplain = Utils.findRequiredViewAsType(source, R.id.useExplain, "field 'useExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseExplainAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind raise the exception above.
    this.target = null;

    target.toolBar = null;
    target.useExplain = null;
  }
}
