/*
 * Connects VenueList2Activity's view fields to the views with matching ids under a root view. A
 * missing view or a view of the wrong type fails at bind time. The three filter-tab layouts also
 * get click listeners that call the activity's onViewClicked. Those three views are kept here so
 * unbind can later remove their listeners and clear every field.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class VenueList2Activity_ViewBinding implements Unbinder {
  private VenueList2Activity target;

  /**
   * Held only so unbind can detach the click listeners set on these views.
   */
  private View viewSportType;
  private View viewCity;
  private View viewIntelligent;

  @UiThread
  public VenueList2Activity_ViewBinding(VenueList2Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueList2Activity_ViewBinding(final VenueList2Activity target, View source) {
    this.target = target;

    View view;
    target.rvFavourable = Utils.findRequiredViewAsType(source, R.id.rv_favourable, "field 'rvFavourable'", RecyclerView.class);
    target.rvLastOrder = Utils.findRequiredViewAsType(source, R.id.rv_last_order, "field 'rvLastOrder'", RecyclerView.class);
    target.llLastOrder = Utils.findRequiredViewAsType(source, R.id.ll_last_order, "field 'llLastOrder'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvSportType = Utils.findRequiredViewAsType(source, R.id.tv_sport_type, "field 'tvSportType'", TextView.class);
    target.ivSportTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_sport_type_icon, "field 'ivSportTypeIcon'", ImageView.class);
    // Looked up as a plain View first, because the same reference is cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_sport_type, "field 'llSportType' and method 'onViewClicked'");
    target.llSportType = Utils.castView(view, R.id.ll_sport_type, "field 'llSportType'", LinearLayout.class);
    viewSportType = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so one tap opens the
    // popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntelligent = Utils.findRequiredViewAsType(source, R.id.tv_intelligent, "field 'tvIntelligent'", TextView.class);
    target.ivIntelligent = Utils.findRequiredViewAsType(source, R.id.iv_intelligent, "field 'ivIntelligent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_intelligent, "field 'llIntelligent' and method 'onViewClicked'");
    target.llIntelligent = Utils.castView(view, R.id.ll_intelligent, "field 'llIntelligent'", LinearLayout.class);
    viewIntelligent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShareSite = Utils.findRequiredViewAsType(source, R.id.ll_share_site, "field 'llShareSite'", LinearLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueList2Activity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFavourable = null;
    target.rvLastOrder = null;
    target.llLastOrder = null;
    target.llContainer = null;
    target.tvSportType = null;
    target.ivSportTypeIcon = null;
    target.llSportType = null;
    target.tvCity = null;
    target.ivCity = null;
    target.llCity = null;
    target.tvIntelligent = null;
    target.ivIntelligent = null;
    target.llIntelligent = null;
    target.llShareSite = null;
    target.clContainer = null;

    // Removing the listeners stops them from calling back into the released activity.
    viewSportType.setOnClickListener(null);
    viewSportType = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewIntelligent.setOnClickListener(null);
    viewIntelligent = null;
  }
}
