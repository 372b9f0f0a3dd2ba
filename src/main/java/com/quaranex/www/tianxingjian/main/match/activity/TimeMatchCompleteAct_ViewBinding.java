/*
 * Connects TimeMatchCompleteAct's four view fields to the views in its layout, and sets them to
 * null again on unbind. The one-argument constructor uses the activity window's decor view as the
 * root to search. Each lookup fails at bind time if a view is missing or has the wrong type.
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

public class TimeMatchCompleteAct_ViewBinding implements Unbinder {
  private TimeMatchCompleteAct target;

  @UiThread
  public TimeMatchCompleteAct_ViewBinding(TimeMatchCompleteAct target) {
    // The window's decor view is the search root, so the content view must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeMatchCompleteAct_ViewBinding(TimeMatchCompleteAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted field name is used in that error.
    target.matchCompleteLl = Utils.findRequiredViewAsType(source, R.id.matchCompleteLl, "field 'matchCompleteLl'", LinearLayout.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
    target.timeMatchCompleteRv = Utils.findRequiredViewAsType(source, R.id.timeMatchCompleteRv, "field 'timeMatchCompleteRv'", RecyclerView.class);
    target.timeMatchCompleteSrl = Utils.findRequiredViewAsType(source, R.id.timeMatchCompleteSrl, "field 'timeMatchCompleteSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeMatchCompleteAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so every later call to unbind fails fast.
    this.target = null;

    target.matchCompleteLl = null;
    target.vNoData = null;
    target.timeMatchCompleteRv = null;
    target.timeMatchCompleteSrl = null;
  }
}
