/*
 * Connects MatchOrderDetailAct's annotated fields to views found in a source view, and routes
 * clicks on llTop and btnDetail to the activity's onClick. unbind reverses this by nulling each
 * field and detaching both listeners. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set when it runs. Each lookup throws,
 * naming the field, if a view is missing or has the wrong type.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class MatchOrderDetailAct_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A non-null value means the bindings are still live.
   */
  private MatchOrderDetailAct target;

  /**
   * Kept only so unbind can remove the click listener from these two views.
   */
  private View llTopView;
  private View btnDetailView;

  @UiThread
  public MatchOrderDetailAct_ViewBinding(MatchOrderDetailAct target) {
    // Searches the whole window, including the content set by the base activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOrderDetailAct_ViewBinding(final MatchOrderDetailAct target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    View view;
    // The lookup and the cast are split because the same view serves as the field and as the click
    // source. The description names both, for the error message.
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    llTopView =  view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled, so one tap cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed, and the activity's onClick switches on its id.
        target.onClick(p0);
      }
    });
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.teamNameTv = Utils.findRequiredViewAsType(source, R.id.teamNameTv, "field 'teamNameTv'", TextView.class);
    target.teamManTv = Utils.findRequiredViewAsType(source, R.id.teamManTv, "field 'teamManTv'", TextView.class);
    target.teamCallTv = Utils.findRequiredViewAsType(source, R.id.teamCallTv, "field 'teamCallTv'", TextView.class);
    target.teamNoTv = Utils.findRequiredViewAsType(source, R.id.teamNoTv, "field 'teamNoTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
    // Must be a RecyclerView, because initView gives it a layout manager and adapter.
    target.matchDetailRv = Utils.findRequiredViewAsType(source, R.id.matchDetailRv, "field 'matchDetailRv'", RecyclerView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDetail, "field 'btnDetail' and method 'onClick'");
    target.btnDetail = Utils.castView(view, R.id.btnDetail, "field 'btnDetail'", LinearLayout.class);
    btnDetailView =  view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.matchPlayerMess = Utils.findRequiredViewAsType(source, R.id.matchPlayerMess, "field 'matchPlayerMess'", LinearLayout.class);
    target.isRefundTv = Utils.findRequiredViewAsType(source, R.id.isRefundTv, "field 'isRefundTv'", TextView.class);
    target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.orderPayTv, "field 'orderPayTv'", TextView.class);
    target.orderMoneyLL = Utils.findRequiredViewAsType(source, R.id.orderMoneyLL, "field 'orderMoneyLL'", LinearLayout.class);
  }

  /**
   * Calling this a second time throws, because target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchOrderDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a partial failure leaves the binding marked as used.
    this.target = null;

    // Nulling every field drops the activity's references to the views.
    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.startTimeTv = null;
    target.paymentTypeTv = null;
    target.teamNameTv = null;
    target.teamManTv = null;
    target.teamCallTv = null;
    target.teamNoTv = null;
    target.orderAmountTv = null;
    target.orderStatusTv = null;
    target.payStatusTv = null;
    target.matchDetailRv = null;
    target.tvDetail = null;
    target.btnDetail = null;
    target.matchPlayerMess = null;
    target.isRefundTv = null;
    target.orderPayTv = null;
    target.orderMoneyLL = null;

    // Removing the listeners stops the views from holding closures that reach the activity.
    llTopView.setOnClickListener(null);
    llTopView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
