/*
 * Connects the card-detail activity to its layout: it looks up each required view, stores it in
 * the activity's fields, and attaches click listeners to five clickable views. Every listener
 * calls the activity's single onClick method, which must therefore tell the views apart by id. The
 * binding keeps the activity and the clickable views so that unbind can reverse the work.
 * Construction must happen after the activity's content view exists, and unbind may run only once.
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

public class RechargeCardDetailAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, which is how a second unbind call is detected
   * and rejected.
   */
  private RechargeCardDetailAct target;

  /**
   * The clickable views are held here only so unbind can detach their listeners later.
   */
  private View rechargeLayoutView;
  private View useInfoLayoutView;
  private View addressLayoutView;
  private View phoneLayoutView;
  private View useExplainLayoutView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public RechargeCardDetailAct_ViewBinding(RechargeCardDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCardDetailAct_ViewBinding(final RechargeCardDetailAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout or the view is not of the
    // requested type; the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", LToolBar.class);
    target.cardLogo = Utils.findRequiredViewAsType(source, R.id.cardLogo, "field 'cardLogo'", CircularImage.class);
    target.cardNoLabel = Utils.findRequiredViewAsType(source, R.id.cardNoLabel, "field 'cardNoLabel'", TextView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.cardNoBgLayout = Utils.findRequiredViewAsType(source, R.id.cardNoBgLayout, "field 'cardNoBgLayout'", LinearLayout.class);
    target.useRangeList = Utils.findRequiredViewAsType(source, R.id.useRangeList, "field 'useRangeList'", RecyclerView.class);
    // The layout is stored in the activity's field and also kept locally, so both the field and
    // its listener can be cleared on unbind.
    view = Utils.findRequiredView(source, R.id.rechargeLayout, "field 'rechargeLayout' and method 'onClick'");
    target.rechargeLayout = Utils.castView(view, R.id.rechargeLayout, "field 'rechargeLayout'", LinearLayout.class);
    rechargeLayoutView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward here with the tapped view, so adding a clickable view means
        // adding a case for its id in onClick.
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
    target.cardBalance = Utils.findRequiredViewAsType(source, R.id.cardBalance, "field 'cardBalance'", TextView.class);
    target.givenBalance = Utils.findRequiredViewAsType(source, R.id.givenBalance, "field 'givenBalance'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.expiryText = Utils.findRequiredViewAsType(source, R.id.expiryText, "field 'expiryText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    // Only a listener is attached here; the activity keeps no field for this view, but it is still
    // held locally so its listener can be removed.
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
    // The target is copied locally and the field nulled before any clearing, so an unbind that
    // fails partway still cannot run a second time.
    RechargeCardDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views; code that touches
    // them after unbind will hit null.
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
    target.cardBalance = null;
    target.givenBalance = null;
    target.scroll = null;
    target.expiryText = null;
    target.addressText = null;

    // Each listener is an anonymous class that holds the activity, so detaching it releases that
    // reference before the local view fields are cleared.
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
