/*
 * Connects MatchMainAct's view fields to views found under a source view, and sends clicks on six
 * of those views to the activity's onClick. The constructor looks up every view by resource id.
 * Utils fails when a required view is missing or has the wrong type. The six clickable views are
 * also kept in this class's own fields so that unbind can detach their listeners later. unbind may
 * run only once: it nulls the target's view fields, removes the listeners and drops its own
 * references.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

/**
 * Holds the activity whose fields it fills, plus the six views that were given click listeners.
 */
public class MatchMainAct_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MatchMainAct target;

  /**
   * Each view… field keeps one clickable view so unbind can remove its listener; this one holds
   * item_btn_apply.
   */
  private View view2131755426;

  private View view2131755431;

  private View view2131755432;

  private View view2131755433;

  private View view2131755434;

  private View view2131755435;

  @UiThread
  public MatchMainAct_ViewBinding(MatchMainAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchMainAct_ViewBinding(final MatchMainAct target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the target's field, stored
    // in a view… field and given a listener.
    View view;
    target.itemBtnStatus = Utils.findRequiredViewAsType(source, R.id.item_btn_status, "field 'itemBtnStatus'", TextView.class);
    // The description string names both the field and the method, and it appears in the error
    // raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.item_btn_apply, "field 'itemBtnApply' and method 'onClick'");
    target.itemBtnApply = Utils.castView(view, R.id.item_btn_apply, "field 'itemBtnApply'", LinearLayout.class);
    view2131755426 = view;
    // DebouncingOnClickListener hands the click to doClick, and every clickable view here forwards
    // to the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchIvBanner = Utils.findRequiredViewAsType(source, R.id.matchIvBanner, "field 'matchIvBanner'", ImageView.class);
    target.matchTvTitle = Utils.findRequiredViewAsType(source, R.id.matchTvTitle, "field 'matchTvTitle'", TextView.class);
    target.matchLlProcessTime = Utils.findRequiredViewAsType(source, R.id.match_ll_process_time, "field 'matchLlProcessTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.matchMessage, "field 'matchMessage' and method 'onClick'");
    target.matchMessage = Utils.castView(view, R.id.matchMessage, "field 'matchMessage'", RelativeLayout.class);
    view2131755431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.listPublicity, "field 'listPublicity' and method 'onClick'");
    target.listPublicity = Utils.castView(view, R.id.listPublicity, "field 'listPublicity'", RelativeLayout.class);
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.timeMatch, "field 'timeMatch' and method 'onClick'");
    target.timeMatch = Utils.castView(view, R.id.timeMatch, "field 'timeMatch'", RelativeLayout.class);
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scoreList, "field 'scoreList' and method 'onClick'");
    target.scoreList = Utils.castView(view, R.id.scoreList, "field 'scoreList'", RelativeLayout.class);
    view2131755434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchResult, "field 'matchResult' and method 'onClick'");
    target.matchResult = Utils.castView(view, R.id.matchResult, "field 'matchResult'", RelativeLayout.class);
    view2131755435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMatchMain = Utils.findRequiredViewAsType(source, R.id.activity_match_main, "field 'activityMatchMain'", RelativeLayout.class);
    target.vToolBar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolBar'", LToolBar.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ChangeTopScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMainAct target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above rejects any later call.
    this.target = null;

    target.itemBtnStatus = null;
    target.itemBtnApply = null;
    target.matchIvBanner = null;
    target.matchTvTitle = null;
    target.matchLlProcessTime = null;
    target.matchMessage = null;
    target.listPublicity = null;
    target.timeMatch = null;
    target.scoreList = null;
    target.matchResult = null;
    target.activityMatchMain = null;
    target.vToolBar = null;
    target.svContainer = null;

    // The anonymous listeners reach the target, so they are detached as well as the view
    // references being dropped.
    view2131755426.setOnClickListener(null);
    view2131755426 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755434.setOnClickListener(null);
    view2131755434 = null;
    view2131755435.setOnClickListener(null);
    view2131755435 = null;
  }
}
