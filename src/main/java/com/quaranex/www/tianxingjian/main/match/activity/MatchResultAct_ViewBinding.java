/*
 * Butter Knife binding that fills MatchResultAct's WebView and no-data fields from its layout and
 * clears them again on unbind.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class MatchResultAct_ViewBinding implements Unbinder {
  private MatchResultAct target;

  @UiThread
  public MatchResultAct_ViewBinding(MatchResultAct target) {
    // With no explicit view, lookups start at the activity's decor view, so this must run after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchResultAct_ViewBinding(MatchResultAct target, View source) {
    this.target = target;

    // Fails with an exception if the id is missing or the view is not of the given type.
    target.matchResultWv = Utils.findRequiredViewAsType(source, R.id.matchResultIv, "field 'matchResultWv'", WebView.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchResultAct target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchResultWv = null;
    target.vNoData = null;
  }
}
