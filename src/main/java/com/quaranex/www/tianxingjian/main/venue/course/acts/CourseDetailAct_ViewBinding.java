/*
 * Connects CourseDetailAct's annotated fields to the views in its layout, and the four clickable
 * views to its onClick. The two-argument constructor looks up each view id in the source view,
 * casts it to the field's type and assigns it to the activity. It attaches a debouncing click
 * listener to the back row, show-all arrow, sign-up button and venue row. unbind reverses all of
 * this and may run only once.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LSpreadListView;
import com.quaranex.www.tianxingjian.R;

public class CourseDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private CourseDetailAct target;

  /**
   * The four clickable views are kept so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View courseBackLayoutView;
  private View detailJoinShowAllView;
  private View courseCommitView;
  private View venueLayoutView;

  @UiThread
  public CourseDetailAct_ViewBinding(CourseDetailAct target) {
    // Uses the window's decor view as the source, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailAct_ViewBinding(final CourseDetailAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so the layout must contain each bound id.
    view = Utils.findRequiredView(source, R.id.courseBackLayout, "field 'courseBackLayout' and method 'onClick'");
    target.courseBackLayout = Utils.castView(view, R.id.courseBackLayout, "field 'courseBackLayout'", LinearLayout.class);
    courseBackLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // forwards the view to the activity's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds the view and checks its class, throwing when either check
    // fails.
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.venueImg = Utils.findRequiredViewAsType(source, R.id.venueImg, "field 'venueImg'", CircularImage.class);
    target.venueName = Utils.findRequiredViewAsType(source, R.id.venueName, "field 'venueName'", TextView.class);
    target.venueTime = Utils.findRequiredViewAsType(source, R.id.venueTime, "field 'venueTime'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, R.id.courseTime, "field 'courseTime'", TextView.class);
    target.courseAddress = Utils.findRequiredViewAsType(source, R.id.courseAddress, "field 'courseAddress'", TextView.class);
    target.courseContent = Utils.findRequiredViewAsType(source, R.id.courseContent, "field 'courseContent'", TextView.class);
    target.detailJoinNum = Utils.findRequiredViewAsType(source, R.id.detailJoinNum, "field 'detailJoinNum'", TextView.class);
    target.detailJoinRecycler = Utils.findRequiredViewAsType(source, R.id.detailJoinRecycler, "field 'detailJoinRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.detailJoinShowAll, "field 'detailJoinShowAll' and method 'onClick'");
    target.detailJoinShowAll = Utils.castView(view, R.id.detailJoinShowAll, "field 'detailJoinShowAll'", ImageView.class);
    detailJoinShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseNum = Utils.findRequiredViewAsType(source, R.id.courseNum, "field 'courseNum'", TextView.class);
    target.detailPinglunList = Utils.findRequiredViewAsType(source, R.id.detailPinglunList, "field 'detailPinglunList'", LSpreadListView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.courseCommit, "field 'courseCommit' and method 'onClick'");
    target.courseCommit = Utils.castView(view, R.id.courseCommit, "field 'courseCommit'", TextView.class);
    courseCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.venueLayout, "field 'venueLayout' and method 'onClick'");
    target.venueLayout = Utils.castView(view, R.id.venueLayout, "field 'venueLayout'", LinearLayout.class);
    venueLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.occupyImage = Utils.findRequiredViewAsType(source, R.id.occupy_image, "field 'occupyImage'", ImageView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.coursePrice, "field 'coursePrice'", TextView.class);
    target.courseOldPrice = Utils.findRequiredViewAsType(source, R.id.courseOldPrice, "field 'courseOldPrice'", TextView.class);
  }

  /**
   * Clears every bound field and click listener. Calling it again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call fails at the null check above instead of repeating the work.
    this.target = null;

    target.courseBackLayout = null;
    target.courseName = null;
    target.venueImg = null;
    target.venueName = null;
    target.venueTime = null;
    target.courseTime = null;
    target.courseAddress = null;
    target.courseContent = null;
    target.detailJoinNum = null;
    target.detailJoinRecycler = null;
    target.detailJoinShowAll = null;
    target.courseNum = null;
    target.detailPinglunList = null;
    target.scroll = null;
    target.container = null;
    target.courseCommit = null;
    target.venueLayout = null;
    target.occupyImage = null;
    target.coursePrice = null;
    target.courseOldPrice = null;

    courseBackLayoutView.setOnClickListener(null);
    courseBackLayoutView = null;
    detailJoinShowAllView.setOnClickListener(null);
    detailJoinShowAllView = null;
    courseCommitView.setOnClickListener(null);
    courseCommitView = null;
    venueLayoutView.setOnClickListener(null);
    venueLayoutView = null;
  }
}
