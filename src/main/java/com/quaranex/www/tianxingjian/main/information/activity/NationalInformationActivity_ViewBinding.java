/*
 * Looks up six views by id under a root view and assigns them to the matching fields of
 * NationalInformationActivity. unbind clears those fields again and can be called only once.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.cycleview.CycleViewPagerPoint;
import com.quaranex.www.tianxingjian.R;

public class NationalInformationActivity_ViewBinding implements Unbinder {
  private NationalInformationActivity target;

  @UiThread
  public NationalInformationActivity_ViewBinding(NationalInformationActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationalInformationActivity_ViewBinding(NationalInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error.
    target.cppBanner = Utils.findRequiredViewAsType(source, R.id.cpp_banner, "field 'cppBanner'", CycleViewPagerPoint.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.ablAbl = Utils.findRequiredViewAsType(source, R.id.abl_abl, "field 'ablAbl'", AppBarLayout.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NationalInformationActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The references are dropped so the activity no longer holds these views.
    target.cppBanner = null;
    target.collapsingToolbar = null;
    target.ablAbl = null;
    target.tlTab = null;
    target.vpFragment = null;
    target.clContainer = null;
  }
}
