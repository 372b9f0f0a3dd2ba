/*
 * A ButterKnife binding that finds the RecyclerView by id, stores it in the activity's mRecycler
 * field and clears that field again on unbind.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class CategoryChooseAct_ViewBinding implements Unbinder {
  private CategoryChooseAct target;

  @UiThread
  public CategoryChooseAct_ViewBinding(CategoryChooseAct target) {
    // Uses the window's decor view as the root for the id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryChooseAct_ViewBinding(CategoryChooseAct target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.categoryChooseRecycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChooseAct target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
