/*
 * Binds the four layout views of TimeMatchLiveAct into its fields and clears them again. The
 * one-argument constructor uses the window's decor view as the root. The two-argument constructor
 * looks up each id under source and fails if a view is missing or has the wrong type.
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

public class TimeMatchLiveAct_ViewBinding implements Unbinder {
  private TimeMatchLiveAct target;

  @UiThread
  public TimeMatchLiveAct_ViewBinding(TimeMatchLiveAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeMatchLiveAct_ViewBinding(TimeMatchLiveAct target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view reports which field failed.
    target.matchLiveLl = Utils.findRequiredViewAsType(source, R.id.matchLiveLl, "field 'matchLiveLl'", LinearLayout.class);
    target.timeMatchLiveRv = Utils.findRequiredViewAsType(source, R.id.timeMatchLiveRv, "field 'timeMatchLiveRv'", RecyclerView.class);
    target.timeMatchLiveSrl = Utils.findRequiredViewAsType(source, R.id.timeMatchLiveSrl, "field 'timeMatchLiveSrl'", SwipeRefreshLayout.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMatchLiveAct target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchLiveLl = null;
    target.timeMatchLiveRv = null;
    target.timeMatchLiveSrl = null;
    target.vNoData = null;
  }
}
