/*
 * Connects MatchTeamCreateMsgAct's annotated fields to the views in its layout and sends clicks on
 * the add-team area and the OK button to its onClick. The one-argument constructor uses the
 * activity window's decor view as the root for every lookup. The two-argument constructor looks up
 * each required view and fails with a message naming the field if one is missing. unbind clears
 * every bound field and both click listeners, and can run only once per binding.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class MatchTeamCreateMsgAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second call is detected.
   */
  private MatchTeamCreateMsgAct target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131756310;
  private View view2131755275;

  @UiThread
  public MatchTeamCreateMsgAct_ViewBinding(MatchTeamCreateMsgAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchTeamCreateMsgAct_ViewBinding(final MatchTeamCreateMsgAct target, View source) {
    this.target = target;

    View view;
    // One view serves both as a field and as a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.addTeamLayout, "field 'addTeamLayout' and method 'onClick'");
    target.addTeamLayout = Utils.castView(view, R.id.addTeamLayout, "field 'addTeamLayout'", LinearLayout.class);
    view2131756310 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before it forwards a click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOK, "field 'btnOK' and method 'onClick'");
    target.btnOK = Utils.castView(view, R.id.btnOK, "field 'btnOK'", TextView.class);
    view2131755275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subitemMatchNameTv = Utils.findRequiredViewAsType(source, R.id.subitemMatchNameTv, "field 'subitemMatchNameTv'", TextView.class);
    target.unitNameTv = Utils.findRequiredViewAsType(source, R.id.unitNameTv, "field 'unitNameTv'", TextView.class);
    target.leaderNameTv = Utils.findRequiredViewAsType(source, R.id.leaderNameTv, "field 'leaderNameTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code1, "field 'code1'", TextView.class);
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code2, "field 'code2'", TextView.class);
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code3, "field 'code3'", TextView.class);
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code4, "field 'code4'", TextView.class);
    target.code5 = Utils.findRequiredViewAsType(source, R.id.code5, "field 'code5'", TextView.class);
    target.code6 = Utils.findRequiredViewAsType(source, R.id.code6, "field 'code6'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.showLayout, "field 'showLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTeamCreateMsgAct target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addTeamLayout = null;
    target.tvTotal = null;
    target.btnOK = null;
    target.subitemMatchNameTv = null;
    target.unitNameTv = null;
    target.leaderNameTv = null;
    target.telTv = null;
    target.code1 = null;
    target.code2 = null;
    target.code3 = null;
    target.code4 = null;
    target.code5 = null;
    target.code6 = null;
    target.lvList = null;
    target.showLayout = null;

    // Detaching the listeners stops the views from holding the activity through their anonymous
    // handlers.
    view2131756310.setOnClickListener(null);
    view2131756310 = null;
    view2131755275.setOnClickListener(null);
    view2131755275 = null;
  }
}
