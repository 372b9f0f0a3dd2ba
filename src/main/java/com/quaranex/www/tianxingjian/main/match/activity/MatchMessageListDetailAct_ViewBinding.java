/*
 * Copies the activity's WebView and no-data RelativeLayout into its fields, looked up by id in a
 * source view, which defaults to the window's decor view, and nulls them again on unbind.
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

public class MatchMessageListDetailAct_ViewBinding implements Unbinder {
  private MatchMessageListDetailAct target;

  @UiThread
  public MatchMessageListDetailAct_ViewBinding(MatchMessageListDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchMessageListDetailAct_ViewBinding(MatchMessageListDetailAct target, View source) {
    this.target = target;

    target.messageListDetailWv = Utils.findRequiredViewAsType(source, R.id.messageListDetailWv, "field 'messageListDetailWv'", WebView.class);
    target.vNoData = Utils.findRequiredViewAsType(source, R.id.vNoData, "field 'vNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchMessageListDetailAct target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageListDetailWv = null;
    target.vNoData = null;
  }
}
