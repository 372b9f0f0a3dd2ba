/*
 * Finds the comment EditText and the picture grid by id in the given root view and assigns them to
 * the activity's fields. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls both fields and throws if called a second time.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.quaranex.www.tianxingjian.R;

public class VenueCommentCreateAct_ViewBinding implements Unbinder {
  private VenueCommentCreateAct target;

  @UiThread
  public VenueCommentCreateAct_ViewBinding(VenueCommentCreateAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VenueCommentCreateAct_ViewBinding(VenueCommentCreateAct target, View source) {
    this.target = target;

    target.pinglunText = Utils.findRequiredViewAsType(source, R.id.pinglunText, "field 'pinglunText'", EditText.class);
    target.pinglunGridView = Utils.findRequiredViewAsType(source, R.id.pinglunGridView, "field 'pinglunGridView'", LSpreadGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VenueCommentCreateAct target = this.target;
    // Clearing target first makes a second unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinglunText = null;
    target.pinglunGridView = null;
  }
}
