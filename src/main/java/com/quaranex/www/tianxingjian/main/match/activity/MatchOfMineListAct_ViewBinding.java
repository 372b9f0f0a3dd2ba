/*
 * Fills and clears the three view fields of MatchOfMineListAct by id, for ButterKnife.bind in that
 * activity. The one-argument constructor searches the window's decor view. unbind nulls the fields
 * and may run only once.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;

public class MatchOfMineListAct_ViewBinding implements Unbinder {
  private MatchOfMineListAct target;

  @UiThread
  public MatchOfMineListAct_ViewBinding(MatchOfMineListAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfMineListAct_ViewBinding(MatchOfMineListAct target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not of the given type, naming the
    // field in the message.
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.match_refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfMineListAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vNoData = null;
    target.lvList = null;
    target.mRefreshLayout = null;
  }
}
