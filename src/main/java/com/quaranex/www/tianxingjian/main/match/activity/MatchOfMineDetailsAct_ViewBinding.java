/*
 * Connects the activity's annotated view fields to views in its layout and clears them again. The
 * constructor looks up each id under the source view and casts it to the field's type, and
 * ButterKnife's Utils raises an error when a required view is missing or has the wrong type.
 * unbind sets every field back to null and may run only once per binding.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class MatchOfMineDetailsAct_ViewBinding implements Unbinder {
  private MatchOfMineDetailsAct target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public MatchOfMineDetailsAct_ViewBinding(MatchOfMineDetailsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOfMineDetailsAct_ViewBinding(MatchOfMineDetailsAct target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or of
    // another type.
    target.vPage = Utils.findRequiredViewAsType(source, R.id.vPage, "field 'vPage'", LinearLayout.class);
    target.hideSoftInput = Utils.findRequiredViewAsType(source, R.id.ll_hide_softinput, "field 'hideSoftInput'", LinearLayout.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", CircularImage.class);
    target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.matchNameTv, "field 'matchNameTv'", TextView.class);
    target.unitNameEt = Utils.findRequiredViewAsType(source, R.id.et_unit_name, "field 'unitNameEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
    target.teamCodeTv = Utils.findRequiredViewAsType(source, R.id.teamCodeTv, "field 'teamCodeTv'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", TextView.class);
    target.matchDetailLayout = Utils.findRequiredViewAsType(source, R.id.matchDetailLayout, "field 'matchDetailLayout'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lvList, "field 'lvList'", ListView.class);
    target.showInviteCodeLayout = Utils.findRequiredViewAsType(source, R.id.showInviteCodeLayout, "field 'showInviteCodeLayout'", LinearLayout.class);
    target.showOrderListLayout = Utils.findRequiredViewAsType(source, R.id.showOrderListLayout, "field 'showOrderListLayout'", LinearLayout.class);
    target.signUpTv = Utils.findRequiredViewAsType(source, R.id.signUpTv, "field 'signUpTv'", TextView.class);
    target.teamPhotoIv = Utils.findRequiredViewAsType(source, R.id.teamPhotoIv, "field 'teamPhotoIv'", CircularImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchOfMineDetailsAct target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to its views once the binding is
    // released.
    target.vPage = null;
    target.hideSoftInput = null;
    target.headerIv = null;
    target.matchNameTv = null;
    target.unitNameEt = null;
    target.nameEt = null;
    target.telEt = null;
    target.teamCodeTv = null;
    target.copyTv = null;
    target.matchDetailLayout = null;
    target.lvList = null;
    target.showInviteCodeLayout = null;
    target.showOrderListLayout = null;
    target.signUpTv = null;
    target.teamPhotoIv = null;
  }
}
