/*
 * Binds the activity's three view fields to views looked up by id under a root view, and clears
 * them again on unbind.
 */
package com.quaranex.www.tianxingjian.main.sport_town.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class SportTownMainListAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null means the bindings have already been cleared.
   */
  private SportTownMainListAct target;

  @UiThread
  public SportTownMainListAct_ViewBinding(SportTownMainListAct target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportTownMainListAct_ViewBinding(SportTownMainListAct target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the field, if the id is absent or the view has another
    // type.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.rvSportTown = Utils.findRequiredViewAsType(source, R.id.rv_sport_town, "field 'rvSportTown'", RecyclerView.class);
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportTownMainListAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivTitle = null;
    target.rvSportTown = null;
    target.rvProvince = null;
  }
}
