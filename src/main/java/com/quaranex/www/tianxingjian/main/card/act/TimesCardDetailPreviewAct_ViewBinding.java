/*
 * Connects TimesCardDetailPreviewAct's annotated view fields to the views in its layout and sends
 * clicks on getVipCard to the activity's onClick. The two-argument constructor does the lookups
 * against a given root view, and the one-argument form uses the window's decor view as that root.
 * unbind undoes all of this once, clearing the fields and removing the click listener.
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

public class TimesCardDetailPreviewAct_ViewBinding implements Unbinder {
  private TimesCardDetailPreviewAct target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View getVipCardView;

  @UiThread
  public TimesCardDetailPreviewAct_ViewBinding(TimesCardDetailPreviewAct target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesCardDetailPreviewAct_ViewBinding(final TimesCardDetailPreviewAct target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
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
    view = Utils.findRequiredView(source, R.id.getVipCard, "method 'onClick'");
    getVipCardView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap does not open two
    // claim dialogs.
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
    TimesCardDetailPreviewAct target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call is rejected even if something below
    // throws.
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

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    getVipCardView.setOnClickListener(null);
    getVipCardView = null;
  }
}
