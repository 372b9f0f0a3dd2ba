/*
 * Binds MatchCreateTeamInfoAct's annotated fields to views in its layout and routes clicks on six
 * of them to the activity's onClick; unbind reverses both. Lookups search the root view passed in,
 * so binding must happen after the activity's content view is set. unbind may be called only once.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class MatchCreateTeamInfoAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private MatchCreateTeamInfoAct target;

  /**
   * Each of these view fields keeps a clickable view so that unbind can remove its listener.
   */
  private View view2131756187;

  private View view2131755305;

  private View view2131755281;

  private View view2131756192;

  private View view2131756194;

  private View view2131756193;

  @UiThread
  public MatchCreateTeamInfoAct_ViewBinding(MatchCreateTeamInfoAct target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchCreateTeamInfoAct_ViewBinding(final MatchCreateTeamInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view has
    // another type, so a layout missing these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_hide_softinput, "field 'hideSoftInput' and method 'onClick'");
    target.hideSoftInput = Utils.castView(view, R.id.ll_hide_softinput, "field 'hideSoftInput'", LinearLayout.class);
    view2131756187 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first has been
    // handled, then passes the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPage, "field 'vPage' and method 'onClick'");
    target.vPage = Utils.castView(view, R.id.vPage, "field 'vPage'", LinearLayout.class);
    view2131755305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one call.
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", CircularImage.class);
    target.headerTv = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'headerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    view2131755281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'copyTv' and method 'onClick'");
    target.copyTv = Utils.castView(view, R.id.tv_copy, "field 'copyTv'", TextView.class);
    view2131756192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_team_code, "field 'teamCodeTv'", TextView.class);
    target.unitNameEt = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'unitNameEt'", EditText.class);
    target.leaderNameEt = Utils.findRequiredViewAsType(source, R.id.et_leader_name, "field 'leaderNameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'telEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_team, "field 'selectTeamTv' and method 'onClick'");
    target.selectTeamTv = Utils.castView(view, R.id.tv_select_team, "field 'selectTeamTv'", TextView.class);
    view2131756194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comfire, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.tv_comfire, "field 'confirmTv'", TextView.class);
    view2131756193 = view;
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
    MatchCreateTeamInfoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hideSoftInput = null;
    target.vPage = null;
    target.headerIv = null;
    target.headerTv = null;
    target.llHeader = null;
    target.copyTv = null;
    target.teamCodeTv = null;
    target.unitNameEt = null;
    target.leaderNameEt = null;
    target.telEt = null;
    target.selectTeamTv = null;
    target.confirmTv = null;

    view2131756187.setOnClickListener(null);
    view2131756187 = null;
    view2131755305.setOnClickListener(null);
    view2131755305 = null;
    view2131755281.setOnClickListener(null);
    view2131755281 = null;
    view2131756192.setOnClickListener(null);
    view2131756192 = null;
    view2131756194.setOnClickListener(null);
    view2131756194 = null;
    view2131756193.setOnClickListener(null);
    view2131756193 = null;
  }
}
