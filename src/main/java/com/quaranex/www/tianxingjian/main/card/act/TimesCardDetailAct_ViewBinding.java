/*
 * Connects the detail activity's fields to views found by id and routes clicks on five views to
 * its onClick. The constructor looks up each required view, stores it in the matching field, and
 * attaches a debouncing listener to each clickable view. It also keeps each clickable view in a
 * view... field. unbind clears the target's fields and those listeners; because the target
 * reference is cleared too, a second call throws.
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

/**
 * An instance is valid between construction and the first unbind; the target field doubles as the
 * bound/unbound flag.
 */
public class TimesCardDetailAct_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which makes any later unbind call fail fast.
   */
  private TimesCardDetailAct target;

  /**
   * Keeps the clicked view so unbind can remove its listener. The same holds for the other view...
   * fields.
   */
  private View view2131756060;

  private View view2131756061;

  private View view2131756063;

  private View view2131756065;

  /**
   * Holds the useExplainLayout view, which has no matching activity field and is kept only so its
   * listener can be removed.
   */
  private View view2131756062;

  @UiThread
  public TimesCardDetailAct_ViewBinding(TimesCardDetailAct target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimesCardDetailAct_ViewBinding(final TimesCardDetailAct target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LToolBar.class);
    target.cardLogo = Utils.findRequiredViewAsType(source, R.id.cardLogo, "field 'cardLogo'", CircularImage.class);
    target.cardNoLabel = Utils.findRequiredViewAsType(source, R.id.cardNoLabel, "field 'cardNoLabel'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardNoBgLayout = Utils.findRequiredViewAsType(source, R.id.cardNoBgLayout, "field 'cardNoBgLayout'", LinearLayout.class);
    target.useRangeList = Utils.findRequiredViewAsType(source, R.id.useRangeList, "field 'useRangeList'", RecyclerView.class);
    // Finds the view and casts it in two steps because the uncast view is also needed for the
    // listener and for the view2131756060 field.
    view = Utils.findRequiredView(source, R.id.rechargeLayout, "field 'rechargeLayout' and method 'onClick'");
    target.rechargeLayout = Utils.castView(view, R.id.rechargeLayout, "field 'rechargeLayout'", LinearLayout.class);
    view2131756060 = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick, so one tap starts
    // at most one recharge check or activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as rechargeLayout: field, kept view and click listener.
    view = Utils.findRequiredView(source, R.id.useInfoLayout, "field 'useInfoLayout' and method 'onClick'");
    target.useInfoLayout = Utils.castView(view, R.id.useInfoLayout, "field 'useInfoLayout'", LinearLayout.class);
    view2131756061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.addressLayout, "field 'addressLayout'", LinearLayout.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound without listeners.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'phoneLayout' and method 'onClick'");
    target.phoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    view2131756065 = view;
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
    target.expiryText = Utils.findRequiredViewAsType(source, R.id.expiryText, "field 'expiryText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.unitText = Utils.findRequiredViewAsType(source, R.id.unitText, "field 'unitText'", TextView.class);
    target.remainderInfo = Utils.findRequiredViewAsType(source, R.id.remainderInfo, "field 'remainderInfo'", TextView.class);
    // useExplainLayout is bound only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.useExplainLayout, "method 'onClick'");
    view2131756062 = view;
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
    // Reads the target into a local before clearing the field, so the rest of the method still
    // reaches the activity.
    TimesCardDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to the view hierarchy.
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
    target.expiryText = null;
    target.addressText = null;
    target.unitText = null;
    target.remainderInfo = null;

    // Removing each listener drops the anonymous class's captured reference to the target, and
    // nulling the field drops the view itself.
    view2131756060.setOnClickListener(null);
    view2131756060 = null;
    view2131756061.setOnClickListener(null);
    view2131756061 = null;
    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756065.setOnClickListener(null);
    view2131756065 = null;
    view2131756062.setOnClickListener(null);
    view2131756062 = null;
  }
}
