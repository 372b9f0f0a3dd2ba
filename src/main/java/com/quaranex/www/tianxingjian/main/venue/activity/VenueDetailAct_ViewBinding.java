/*
 * Binds the venue detail screen's views into VenueDetailAct's fields and routes their clicks back
 * to the activity. The constructor looks up each required view by id under source, which is the
 * window's decor view when the one-argument constructor is used, then casts it and assigns it to
 * the matching target field. Nine views get debounced click listeners that forward to
 * target.onClick, and ll_aerial_detection also gets a long-click listener that forwards to
 * onLongClick. Those nine views are kept in fields so that unbind can detach their listeners.
 * unbind then nulls every target field and can run only once.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
import com.android.base.lhr.base.widget.cycleview.CycleViewPager;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LSpreadListView;
import com.quaranex.www.tianxingjian.R;

public class VenueDetailAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set to null by unbind, which also marks the
   * binding as already cleared.
   */
  private VenueDetailAct target;

  /**
   * Every view with a listener is held here so that unbind can remove it. ll_navigation, ll_phone
   * and ll_do_comment have no field on the target and are referenced only here.
   */
  private View tvVipCardView;
  private View tvShowAllView;
  private View llPanoramaView;
  private View tvDirectMoreView;
  private View llAerialDetectionView;
  private View tvLlShareSiteMoreView;
  private View llNavigationView;
  private View llPhoneView;
  private View llDoCommentView;

  @UiThread
  public VenueDetailAct_ViewBinding(VenueDetailAct target) {
    // Searches the whole window hierarchy for every id. For that reason it must run after the
    // activity's content view is set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueDetailAct_ViewBinding(final VenueDetailAct target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs a listener.
    View view;
    // findRequiredViewAsType finds the id and casts it to the given class. The quoted description
    // appears only in the exception thrown when the view is missing or has the wrong type.
    target.movementTypeRv = Utils.findRequiredViewAsType(source, R.id.rv_course_menu, "field 'movementTypeRv'", RecyclerView.class);
    target.mSupportCourseList = Utils.findRequiredViewAsType(source, R.id.list_support_item, "field 'mSupportCourseList'", LSpreadListView.class);
    target.mCourseList = Utils.findRequiredViewAsType(source, R.id.rv_support_course, "field 'mCourseList'", RecyclerView.class);
    target.llCourse = Utils.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", LinearLayout.class);
    // A view that has both a field and a method binding is looked up once as a plain View. It is
    // then cast for the field and kept for unbind, and the same object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_vip_card, "field 'tvVipCard' and method 'onClick'");
    target.tvVipCard = Utils.castView(view, R.id.tv_vip_card, "field 'tvVipCard'", TextView.class);
    tvVipCardView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been dispatched, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click reaches the same onClick(View), which therefore has to tell the views
        // apart by their id.
        target.onClick(p0);
      }
    });
    target.mDetailName = Utils.findRequiredViewAsType(source, R.id.tv_venue_name, "field 'mDetailName'", TextView.class);
    target.mDetailDetail = Utils.findRequiredViewAsType(source, R.id.tv_venue_describe, "field 'mDetailDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_all, "field 'tvShowAll' and method 'onClick'");
    target.tvShowAll = Utils.castView(view, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    tvShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNum'", TextView.class);
    target.mCommentListRv = Utils.findRequiredViewAsType(source, R.id.list_comment, "field 'mCommentListRv'", LSpreadListView.class);
    target.supportFacilitiesRv = Utils.findRequiredViewAsType(source, R.id.rv_support_item, "field 'supportFacilitiesRv'", RecyclerView.class);
    target.occupyImage = Utils.findRequiredViewAsType(source, R.id.occupy_image, "field 'occupyImage'", LOccupying.class);
    target.coachRecycler = Utils.findRequiredViewAsType(source, R.id.rv_coach, "field 'coachRecycler'", RecyclerView.class);
    target.coachLayout = Utils.findRequiredViewAsType(source, R.id.ll_coach, "field 'coachLayout'", LinearLayout.class);
    target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.view_detail_img, "field 'mDetailImg'", CycleViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_panorama, "field 'llPanorama' and method 'onClick'");
    target.llPanorama = Utils.castView(view, R.id.ll_panorama, "field 'llPanorama'", LinearLayout.class);
    llPanoramaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDirectSeeding = Utils.findRequiredViewAsType(source, R.id.rv_direct_seeding, "field 'rvDirectSeeding'", RecyclerView.class);
    target.llDirectSeeding = Utils.findRequiredViewAsType(source, R.id.ll_direct_seeding, "field 'llDirectSeeding'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_direct_more, "field 'tvDirectMore' and method 'onClick'");
    target.tvDirectMore = Utils.castView(view, R.id.tv_direct_more, "field 'tvDirectMore'", TextView.class);
    tvDirectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.svVenueDetail = Utils.findRequiredViewAsType(source, R.id.view_detail, "field 'svVenueDetail'", ChangeTopNestScrollView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", TextView.class);
    target.tvHumidityValue = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
    target.tvPmValue = Utils.findRequiredViewAsType(source, R.id.tv_pm_value, "field 'tvPmValue'", TextView.class);
    target.tvCh2oValue = Utils.findRequiredViewAsType(source, R.id.tv_ch2o_value, "field 'tvCh2oValue'", TextView.class);
    // This view receives both a click listener and a long-click listener.
    view = Utils.findRequiredView(source, R.id.ll_aerial_detection, "field 'llAerialDetection', method 'onClick', and method 'onLongClick'");
    target.llAerialDetection = Utils.castView(view, R.id.ll_aerial_detection, "field 'llAerialDetection'", LinearLayout.class);
    llAerialDetectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The boolean returned by onLongClick tells Android whether the long press was consumed.
        // When it returns true, no click follows when the finger lifts.
        return target.onLongClick(p0);
      }
    });
    target.rvShareSite = Utils.findRequiredViewAsType(source, R.id.rv_share_site, "field 'rvShareSite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_ll_share_site_more, "field 'tvLlShareSiteMore' and method 'onClick'");
    target.tvLlShareSiteMore = Utils.castView(view, R.id.tv_ll_share_site_more, "field 'tvLlShareSiteMore'", TextView.class);
    tvLlShareSiteMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llShareSite = Utils.findRequiredViewAsType(source, R.id.ll_share_site, "field 'llShareSite'", LinearLayout.class);
    // These views have only a method binding. No field on the activity is set; the view is kept
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    llNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onClick'");
    llPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_comment, "method 'onClick'");
    llDoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueDetailAct target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer holds references to views after unbinding.
    target.movementTypeRv = null;
    target.mSupportCourseList = null;
    target.mCourseList = null;
    target.llCourse = null;
    target.tvVipCard = null;
    target.mDetailName = null;
    target.mDetailDetail = null;
    target.tvShowAll = null;
    target.tvCommentNum = null;
    target.mCommentListRv = null;
    target.supportFacilitiesRv = null;
    target.occupyImage = null;
    target.coachRecycler = null;
    target.coachLayout = null;
    target.mDetailImg = null;
    target.llPanorama = null;
    target.rvDirectSeeding = null;
    target.llDirectSeeding = null;
    target.tvDirectMore = null;
    target.svVenueDetail = null;
    target.rlTop = null;
    target.tvTemperatureValue = null;
    target.tvHumidityValue = null;
    target.tvPmValue = null;
    target.tvCh2oValue = null;
    target.llAerialDetection = null;
    target.rvShareSite = null;
    target.tvLlShareSiteMore = null;
    target.llShareSite = null;

    // Each anonymous listener holds the target activity. Removing the listeners means views that
    // outlive the activity do not keep it reachable.
    tvVipCardView.setOnClickListener(null);
    tvVipCardView = null;
    tvShowAllView.setOnClickListener(null);
    tvShowAllView = null;
    llPanoramaView.setOnClickListener(null);
    llPanoramaView = null;
    tvDirectMoreView.setOnClickListener(null);
    tvDirectMoreView = null;
    llAerialDetectionView.setOnClickListener(null);
    // This view had both listeners set, so both are cleared.
    llAerialDetectionView.setOnLongClickListener(null);
    llAerialDetectionView = null;
    tvLlShareSiteMoreView.setOnClickListener(null);
    tvLlShareSiteMoreView = null;
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llDoCommentView.setOnClickListener(null);
    llDoCommentView = null;
  }
}
