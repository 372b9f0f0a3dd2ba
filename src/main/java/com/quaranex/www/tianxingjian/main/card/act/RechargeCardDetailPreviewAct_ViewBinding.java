/*
 * Connects the card-preview activity to its layout: it fills thirteen view fields through required
 * lookups and attaches one click listener to the claim button. That listener forwards to the
 * activity's onClick. unbind clears the fields and the listener, and a second call throws.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

public class RechargeCardDetailPreviewAct_ViewBinding implements Unbinder {
  private RechargeCardDetailPreviewAct target;

  /**
   * The claim button is held only so unbind can remove its listener, because the activity keeps no
   * field for it.
   */
  private View getVipCardView;

  /**
   * Looks up views from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public RechargeCardDetailPreviewAct_ViewBinding(RechargeCardDetailPreviewAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCardDetailPreviewAct_ViewBinding(final RechargeCardDetailPreviewAct target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LToolBar.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", ImageView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.itemImage, "field 'itemImage'", ImageView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.itemContent, "field 'itemContent'", TextView.class);
    target.itemContent2 = Utils.findRequiredViewAsType(source, R.id.itemContent2, "field 'itemContent2'", TextView.class);
    target.itemCardNo = Utils.findRequiredViewAsType(source, R.id.itemCardNo, "field 'itemCardNo'", TextView.class);
    target.itemCardExpiry = Utils.findRequiredViewAsType(source, R.id.itemCardExpiry, "field 'itemCardExpiry'", TextView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.cardInfo, "field 'cardInfo'", LinearLayout.class);
    target.useRange = Utils.findRequiredViewAsType(source, R.id.useRange, "field 'useRange'", RecyclerView.class);
    target.itemLayout = Utils.findRequiredViewAsType(source, R.id.itemLayout, "field 'itemLayout'", RelativeLayout.class);
    target.expiryText = Utils.findRequiredViewAsType(source, R.id.expiryText, "field 'expiryText'", TextView.class);
    target.cardUseInfo = Utils.findRequiredViewAsType(source, R.id.cardUseInfo, "field 'cardUseInfo'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // The listener screens out rapid repeat taps before it forwards to onClick.
    view = Utils.findRequiredView(source, R.id.getVipCard, "method 'onClick'");
    getVipCardView = view;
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
    // The target field is nulled before the views are cleared, so a repeated unbind throws instead
    // of clearing a second time.
    RechargeCardDetailPreviewAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.itemBg = null;
    target.itemImage = null;
    target.itemContent = null;
    target.itemContent2 = null;
    target.itemCardNo = null;
    target.itemCardExpiry = null;
    target.cardInfo = null;
    target.useRange = null;
    target.itemLayout = null;
    target.expiryText = null;
    target.cardUseInfo = null;
    target.scroll = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    getVipCardView.setOnClickListener(null);
    getVipCardView = null;
  }
}
