/*
 * Connects a CourseCommentList to its views. It looks up pinglunList, pinglunRefreshLayout and
 * topLeft from a root view and sends topLeft clicks to the activity's onClick through a
 * DebouncingOnClickListener. unbind clears all three fields and the listener, and may be called
 * only once.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class CourseCommentList_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings have already been cleared.
   */
  private CourseCommentList target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View topLeftView;

  @UiThread
  public CourseCommentList_ViewBinding(CourseCommentList target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentList_ViewBinding(final CourseCommentList target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.pinglunList = Utils.findRequiredViewAsType(source, R.id.pinglunList, "field 'pinglunList'", RecyclerView.class);
    target.pinglunRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pinglunRefreshLayout, "field 'pinglunRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.topLeft, "field 'topLeft' and method 'onClick'");
    target.topLeft = Utils.castView(view, R.id.topLeft, "field 'topLeft'", LinearLayout.class);
    topLeftView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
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
    CourseCommentList target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinglunList = null;
    target.pinglunRefreshLayout = null;
    target.topLeft = null;

    // Removes the listener so the view no longer calls into the activity.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
