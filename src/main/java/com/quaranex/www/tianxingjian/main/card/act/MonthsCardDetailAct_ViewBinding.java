/*
 * Connects MonthsCardDetailAct's fields to views in its layout and sends taps to its onClick. The
 * constructor finds each required view by id and assigns it to the matching field. Each of the
 * five clickable rows gets a DebouncingOnClickListener that forwards to target.onClick, and the
 * row view is kept here so unbind can detach it. unbind clears every field and listener and may
 * run only once; a second call throws IllegalStateException.
 */
package com.quaranex.www.tianxingjian.main.card.act;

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
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

public class MonthsCardDetailAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private MonthsCardDetailAct target;

  /**
   * Rows that carry click listeners are held here so unbind can remove the listeners;
   * useExplainLayout has no matching field on the activity.
   */
  private View rechargeLayoutView;
  private View useInfoLayoutView;
  private View addressLayoutView;
  private View phoneLayoutView;
  private View useExplainLayoutView;

  @UiThread
  public MonthsCardDetailAct_ViewBinding(MonthsCardDetailAct target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonthsCardDetailAct_ViewBinding(final MonthsCardDetailAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and names
    // the field in the message.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LToolBar.class);
    target.cardLogo = Utils.findRequiredViewAsType(source, R.id.cardLogo, "field 'cardLogo'", CircularImage.class);
    target.cardNoLabel = Utils.findRequiredViewAsType(source, R.id.cardNoLabel, "field 'cardNoLabel'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardNoBgLayout = Utils.findRequiredViewAsType(source, R.id.cardNoBgLayout, "field 'cardNoBgLayout'", LinearLayout.class);
    target.useRangeList = Utils.findRequiredViewAsType(source, R.id.useRangeList, "field 'useRangeList'", RecyclerView.class);
    View view;
    // A single lookup serves both the field and the click listener; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.rechargeLayout, "field 'rechargeLayout' and method 'onClick'");
    target.rechargeLayout = Utils.castView(view, R.id.rechargeLayout, "field 'rechargeLayout'", LinearLayout.class);
    rechargeLayoutView = view;
    // ButterKnife's debouncing drops further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useInfoLayout, "field 'useInfoLayout' and method 'onClick'");
    target.useInfoLayout = Utils.castView(view, R.id.useInfoLayout, "field 'useInfoLayout'", LinearLayout.class);
    useInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'onClick'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barCodeImg = Utils.findRequiredViewAsType(source, R.id.barCodeImg, "field 'barCodeImg'", ImageView.class);
    target.barCodeNo = Utils.findRequiredViewAsType(source, R.id.barCodeNo, "field 'barCodeNo'", TextView.class);
    target.totleBalance = Utils.findRequiredViewAsType(source, R.id.totleBalance, "field 'totleBalance'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.remainderInfo = Utils.findRequiredViewAsType(source, R.id.remainderInfo, "field 'remainderInfo'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    // Bound only for clicks: the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.useExplainLayout, "method 'onClick'");
    useExplainLayoutView = view;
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
    MonthsCardDetailAct target = this.target;
    // Guard against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views.
    target.toolBar = null;
    target.cardLogo = null;
    target.cardNoLabel = null;
    target.cardNo = null;
    target.cardNoBgLayout = null;
    target.useRangeList = null;
    target.rechargeLayout = null;
    target.useInfoLayout = null;
    target.addressLayout = null;
    target.phoneTv = null;
    target.phoneLayout = null;
    target.barCodeImg = null;
    target.barCodeNo = null;
    target.totleBalance = null;
    target.scroll = null;
    target.addressText = null;
    target.remainderInfo = null;
    target.unitText = null;

    // Removing the listeners breaks the link from each view back to the activity through target.
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    useInfoLayoutView.setOnClickListener(null);
    useInfoLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    useExplainLayoutView.setOnClickListener(null);
    useExplainLayoutView = null;
  }
}
