/*
 * Connects AnswerDetialActivity's annotated fields and its onViewClicked handler to views in the
 * layout, and undoes that in unbind. The constructor looks up each id inside a source view, casts
 * the view to the field's type and assigns it. For the four vote icons it also keeps the view and
 * attaches a click listener that forwards to onViewClicked. unbind clears every field, detaches
 * those listeners and works only once.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class AnswerDetialActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the already-cleared check.
   */
  private AnswerDetialActivity target;

  /**
   * The four view fields hold the vote icons only so unbind can remove their click listeners.
   */
  private View view2131755652;

  private View view2131755654;

  private View view2131755653;

  private View view2131755655;

  /**
   * With no source given, the window's whole decor view is searched, so the activity's content
   * view must already be set.
   */
  @UiThread
  public AnswerDetialActivity_ViewBinding(AnswerDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetialActivity_ViewBinding(AnswerDetialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // not found under source. A layout missing any of these ids therefore fails at bind time
    // rather than later.
    view = Utils.findRequiredView(source, R.id.iv_dlist_hassupport, "field 'ivDlistHassupport' and method 'onViewClicked'");
    target.ivDlistHassupport = Utils.castView(view, R.id.iv_dlist_hassupport, "field 'ivDlistHassupport'", ImageView.class);
    view2131755652 = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // runs the re-enable it posts, so a quick double tap sends one vote request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlist_support, "field 'ivDlistSupport' and method 'onViewClicked'");
    target.ivDlistSupport = Utils.castView(view, R.id.iv_dlist_support, "field 'ivDlistSupport'", ImageView.class);
    view2131755654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlist_hasoppose, "field 'ivDlistHasoppose' and method 'onViewClicked'");
    target.ivDlistHasoppose = Utils.castView(view, R.id.iv_dlist_hasoppose, "field 'ivDlistHasoppose'", ImageView.class);
    view2131755653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dlist_oppose, "field 'ivDlistOppose' and method 'onViewClicked'");
    target.ivDlistOppose = Utils.castView(view, R.id.iv_dlist_oppose, "field 'ivDlistOppose'", ImageView.class);
    view2131755655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are found and cast in one call each, and none of them gets a listener.
    target.tvAskdelTitle = Utils.findRequiredViewAsType(source, R.id.tv_askdel_title, "field 'tvAskdelTitle'", TextView.class);
    target.tvAskdelContent = Utils.findRequiredViewAsType(source, R.id.tv_askdel_content, "field 'tvAskdelContent'", TextView.class);
    target.rllAskdelTitle = Utils.findRequiredViewAsType(source, R.id.rll_askdel_title, "field 'rllAskdelTitle'", RelativeLayout.class);
    target.ivQlistHead = Utils.findRequiredViewAsType(source, R.id.iv_qlist_head, "field 'ivQlistHead'", CircularImage.class);
    target.tvQlistCoachname = Utils.findRequiredViewAsType(source, R.id.tv_qlist_coachname, "field 'tvQlistCoachname'", TextView.class);
    target.tvItemcontent = Utils.findRequiredViewAsType(source, R.id.tv_itemcontent, "field 'tvItemcontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetialActivity target = this.target;
    // A second unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlistHassupport = null;
    target.ivDlistSupport = null;
    target.ivDlistHasoppose = null;
    target.ivDlistOppose = null;
    target.tvAskdelTitle = null;
    target.tvAskdelContent = null;
    target.rllAskdelTitle = null;
    target.ivQlistHead = null;
    target.tvQlistCoachname = null;
    target.tvItemcontent = null;

    // The listeners are removed so the views no longer hold references back to the activity
    // through the anonymous classes.
    view2131755652.setOnClickListener(null);
    view2131755652 = null;
    view2131755654.setOnClickListener(null);
    view2131755654 = null;
    view2131755653.setOnClickListener(null);
    view2131755653 = null;
    view2131755655.setOnClickListener(null);
    view2131755655 = null;
  }
}
