/*
 * Links RechargeDetailAct's view fields to views in the inflated layout by id and sends taps on
 * llTop to the activity's onClick. ButterKnife.bind in the activity creates this class, and unbind
 * releases the same references and the listener.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class RechargeDetailAct_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and a null value afterwards marks the bindings as cleared.
   */
  private RechargeDetailAct target;

  /**
   * Kept separately so that unbind can still detach the click listener after the target's llTop
   * field has been set to null.
   */
  private View llTopView;

  @UiThread
  public RechargeDetailAct_ViewBinding(RechargeDetailAct target) {
    // Searches from the window's decor view, so every bound id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeDetailAct_ViewBinding(final RechargeDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class. The
    // quoted text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", CircularImage.class);
    target.venueNameTv = Utils.findRequiredViewAsType(source, R.id.venueNameTv, "field 'venueNameTv'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves as both the llTop field and the
    // click source.
    view = Utils.findRequiredView(source, R.id.llTop, "field 'llTop' and method 'onClick'");
    target.llTop = Utils.castView(view, R.id.llTop, "field 'llTop'", LinearLayout.class);
    llTopView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier tap is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.orderNameTv, "field 'orderNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.orderNoTv, "field 'orderNoTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.createTimeTv, "field 'createTimeTv'", TextView.class);
    target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.paymentTypeTv, "field 'paymentTypeTv'", TextView.class);
    target.orderAmountTv = Utils.findRequiredViewAsType(source, R.id.orderAmountTv, "field 'orderAmountTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.payStatusTv, "field 'payStatusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeDetailAct target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.venueNameTv = null;
    target.llTop = null;
    target.orderNameTv = null;
    target.orderNoTv = null;
    target.createTimeTv = null;
    target.paymentTypeTv = null;
    target.orderAmountTv = null;
    target.orderStatusTv = null;
    target.payStatusTv = null;

    // Removing the listener drops the view's reference to the anonymous listener, which still
    // holds the activity.
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
