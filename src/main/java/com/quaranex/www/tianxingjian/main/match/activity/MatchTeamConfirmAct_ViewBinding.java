/*
 * Butter Knife binding for MatchTeamConfirmAct. It finds the list, the confirm text and the
 * add-team layout and stores them in the activity's fields. It also sets click listeners on the
 * last two views, which forward to the activity's onClick. It keeps its own references to those
 * two clickable views, so unbind can detach their listeners after clearing the activity's fields.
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

public class MatchTeamConfirmAct_ViewBinding implements Unbinder {
  private MatchTeamConfirmAct target;

  /**
   * Kept so that unbind can still reach the view and remove its listener after the target's fields
   * are nulled.
   */
  private View confirmTvView;
  private View addTeamLayoutView;

  @UiThread
  public MatchTeamConfirmAct_ViewBinding(MatchTeamConfirmAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchTeamConfirmAct_ViewBinding(MatchTeamConfirmAct target, View source) {
    this.target = target;

    View view;
    // Splits the lookup into findRequiredView and castView, so the same view can serve both the
    // field and the listener. The message names both uses, for the error raised on a missing id.
    view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    // The debouncing listener ignores further clicks until a posted reset has run on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addTeamLayout, "field 'addTeamLayout' and method 'onClick'");
    target.addTeamLayout = Utils.castView(view, R.id.addTeamLayout, "field 'addTeamLayout'", LinearLayout.class);
    addTeamLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTeamConfirmAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws instead of touching the
    // views again.
    this.target = null;

    target.confirmTv = null;
    target.addTeamLayout = null;
    target.lvList = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
    addTeamLayoutView.setOnClickListener(null);
    addTeamLayoutView = null;
  }
}
