/*
 * Links the eight view fields of RefundDetailsAct to views in the inflated layout and sends taps
 * on the apply button to the activity's onClick. unbind sets those fields to null and removes the
 * listener.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class RefundDetailsAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private RefundDetailsAct target;

  /**
   * Holds the apply button view so its listener can be removed after the matching field is
   * cleared.
   */
  private View refundApplyBtnView;

  @UiThread
  public RefundDetailsAct_ViewBinding(RefundDetailsAct target) {
    // Uses the decor view as the search root, so all eight ids must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsAct_ViewBinding(final RefundDetailsAct target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class, and the quoted text names the
    // field in that error.
    target.refundIvHeader = Utils.findRequiredViewAsType(source, R.id.refundIvHeader, "field 'refundIvHeader'", CircularImage.class);
    target.refundNameTv = Utils.findRequiredViewAsType(source, R.id.refundNameTv, "field 'refundNameTv'", TextView.class);
    target.refundPriceTv = Utils.findRequiredViewAsType(source, R.id.refundPriceTv, "field 'refundPriceTv'", TextView.class);
    target.refundTimeTv = Utils.findRequiredViewAsType(source, R.id.refundTimeTv, "field 'refundTimeTv'", TextView.class);
    target.refundRvProess = Utils.findRequiredViewAsType(source, R.id.refundRvProess, "field 'refundRvProess'", RecyclerView.class);
    View view;
    // The button is looked up once and then used both as the refundApplyBtn field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.refundApplyBtn, "field 'refundApplyBtn' and method 'onClick'");
    target.refundApplyBtn = Utils.castView(view, R.id.refundApplyBtn, "field 'refundApplyBtn'", TextView.class);
    refundApplyBtnView = view;
    // The debouncing listener ignores a second tap that arrives while the first is still being
    // handled, so the apply screen is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.refundWayTv = Utils.findRequiredViewAsType(source, R.id.refundWayTv, "field 'refundWayTv'", TextView.class);
    target.refundCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.refundCreateTimeTv, "field 'refundCreateTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsAct target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundIvHeader = null;
    target.refundNameTv = null;
    target.refundPriceTv = null;
    target.refundTimeTv = null;
    target.refundRvProess = null;
    target.refundApplyBtn = null;
    target.refundWayTv = null;
    target.refundCreateTimeTv = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    refundApplyBtnView.setOnClickListener(null);
    refundApplyBtnView = null;
  }
}
