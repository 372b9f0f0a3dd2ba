/*
 * Butter Knife binding for MatchScoreAct. Its constructor looks up the tab row, no-data view,
 * list, refresh layout and header layout in the activity's view tree and stores them in the
 * activity's fields; unbind clears them. MatchScoreAct.onCreate triggers it through
 * ButterKnife.bind before initView touches any of these views, so the views are in place by then.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class MatchScoreAct_ViewBinding implements Unbinder {
  private MatchScoreAct target;

  @UiThread
  public MatchScoreAct_ViewBinding(MatchScoreAct target) {
    // With no source view given, lookups start at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchScoreAct_ViewBinding(MatchScoreAct target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.matchScoreLl = Utils.findRequiredViewAsType(source, R.id.matchScoreLl, "field 'matchScoreLl'", LinearLayout.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
    target.matchScoreRv = Utils.findRequiredViewAsType(source, R.id.matchScoreRv, "field 'matchScoreRv'", RecyclerView.class);
    target.matchScoreSrl = Utils.findRequiredViewAsType(source, R.id.matchScoreSrl, "field 'matchScoreSrl'", SwipeRefreshLayout.class);
    target.matchScoreTopRl = Utils.findRequiredViewAsType(source, R.id.matchScoreTopRl, "field 'matchScoreTopRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchScoreAct target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchScoreLl = null;
    target.vNoData = null;
    target.matchScoreRv = null;
    target.matchScoreSrl = null;
    target.matchScoreTopRl = null;
  }
}
