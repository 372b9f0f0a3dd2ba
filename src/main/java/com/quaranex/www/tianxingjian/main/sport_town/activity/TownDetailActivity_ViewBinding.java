/*
 * Connects the activity's fields to views of its layout by id and routes clicks on four of them to
 * the activity's onClick. The one-argument constructor searches the window's decor view, and each
 * lookup throws if the id is absent or the view has the wrong type. The four clickable views are
 * kept in fields so that unbind can remove their listeners after clearing every bound field on the
 * activity.
 */
package com.quaranex.www.tianxingjian.main.sport_town.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
import com.android.base.lhr.base.widget.cycleview.CycleViewPagerText;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

public class TownDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  private TownDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set up in the constructor.
   */
  private View llTownInfoMenuView;
  private View llVideoInfoMenuView;
  private View ivContactView;
  private View ivLeadView;

  @UiThread
  public TownDetailActivity_ViewBinding(TownDetailActivity target) {
    // Uses the whole window as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TownDetailActivity_ViewBinding(final TownDetailActivity target, View source) {
    this.target = target;

    target.cvppBanner = Utils.findRequiredViewAsType(source, R.id.cvpp_banner, "field 'cvppBanner'", CycleViewPagerText.class);
    View view;
    // One lookup serves both the field and its click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_town_info_menu, "field 'llTownInfoMenu' and method 'onClick'");
    target.llTownInfoMenu = Utils.castView(view, R.id.ll_town_info_menu, "field 'llTownInfoMenu'", LinearLayout.class);
    llTownInfoMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_info_menu, "field 'llVideoInfoMenu' and method 'onClick'");
    target.llVideoInfoMenu = Utils.castView(view, R.id.ll_video_info_menu, "field 'llVideoInfoMenu'", LinearLayout.class);
    llVideoInfoMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and type-checked in a single call.
    target.tvInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tvInfoTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.web_town_info, "field 'wvWeb'", WebView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
    target.llVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_video_info, "field 'llVideoInfo'", LinearLayout.class);
    target.tvTownIntroduceText = Utils.findRequiredViewAsType(source, R.id.tv_town_introduce_text, "field 'tvTownIntroduceText'", TextView.class);
    // The underline views are plain Views, so no cast is needed.
    target.vTownIntroduceText = Utils.findRequiredView(source, R.id.v_town_introduce_text, "field 'vTownIntroduceText'");
    target.tvTownIntroduceVideo = Utils.findRequiredViewAsType(source, R.id.tv_town_introduce_video, "field 'tvTownIntroduceVideo'", TextView.class);
    target.vTownIntroduceVideo = Utils.findRequiredView(source, R.id.v_town_introduce_video, "field 'vTownIntroduceVideo'");
    target.tvTownName = Utils.findRequiredViewAsType(source, R.id.tv_town_name, "field 'tvTownName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'ivContact' and method 'onClick'");
    target.ivContact = Utils.castView(view, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    ivContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lead, "field 'ivLead' and method 'onClick'");
    target.ivLead = Utils.castView(view, R.id.iv_lead, "field 'ivLead'", ImageView.class);
    ivLeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ChangeTopNestScrollView.class);
    target.vTool = Utils.findRequiredViewAsType(source, R.id.v_tool, "field 'vTool'", LToolBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TownDetailActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the check above.
    this.target = null;

    // Every bound field is set to null so the activity no longer holds the views.
    target.cvppBanner = null;
    target.llTownInfoMenu = null;
    target.llVideoInfoMenu = null;
    target.tvInfoTitle = null;
    target.tvInfo = null;
    target.wvWeb = null;
    target.rvVideoList = null;
    target.llVideoInfo = null;
    target.tvTownIntroduceText = null;
    target.vTownIntroduceText = null;
    target.tvTownIntroduceVideo = null;
    target.vTownIntroduceVideo = null;
    target.tvTownName = null;
    target.tvAddress = null;
    target.ivContact = null;
    target.ivLead = null;
    target.scroll = null;
    target.vTool = null;

    // Listeners are removed so the views stop calling back into the activity.
    llTownInfoMenuView.setOnClickListener(null);
    llTownInfoMenuView = null;
    llVideoInfoMenuView.setOnClickListener(null);
    llVideoInfoMenuView = null;
    ivContactView.setOnClickListener(null);
    ivContactView = null;
    ivLeadView.setOnClickListener(null);
    ivLeadView = null;
  }
}
