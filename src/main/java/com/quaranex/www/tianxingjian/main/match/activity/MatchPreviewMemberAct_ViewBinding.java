/*
 * Binds a MatchPreviewMemberAct to its layout views the same way as the personal-info binding,
 * with the same ids, field names and listener set. Lookups run under a root view, each result is
 * written into an activity field, and thirteen clickable views get a debouncing listener that
 * calls the activity's onClick. Those views are also kept here so that unbind can detach their
 * listeners. Unlike the personal-info binding, this one looks up no ll_show_clothe_num view.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.quaranex.www.tianxingjian.R;

/**
 * Keeps the activity until unbind; once the target is null, the binding counts as cleared.
 */
public class MatchPreviewMemberAct_ViewBinding implements Unbinder {
  private MatchPreviewMemberAct target;

  /**
   * These saved views are the only route unbind has to the listeners, since it clears the
   * activity's own references first.
   */
  private View showCardIDView;

  private View provinceView;

  private View cityView;

  private View professionalLevelView;

  private View maleView;

  private View femaleView;

  private View birthdayView;

  private View sizeView;

  private View headerView;

  private View vPageView;

  private View confirmView;

  private View hideSoftInputView;

  private View roleView;

  /**
   * The decor view root only contains the ids below after setContentView has run; calling this
   * earlier makes the first required lookup throw.
   */
  @UiThread
  public MatchPreviewMemberAct_ViewBinding(MatchPreviewMemberAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or an unexpected view class throws IllegalStateException
   * with the quoted field description. A failure midway leaves earlier activity fields assigned
   * and later ones untouched.
   */
  @UiThread
  public MatchPreviewMemberAct_ViewBinding(final MatchPreviewMemberAct target, View source) {
    this.target = target;

    // The view variable is reassigned for each clickable view in turn. Its value is copied into a
    // dedicated field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_show_card_id, "field 'showCardIDLayout' and method 'onClick'");
    target.showCardIDLayout = Utils.castView(view, R.id.ll_show_card_id, "field 'showCardIDLayout'", LinearLayout.class);
    showCardIDView = view;
    // Taps on all thirteen views go to one onClick, which receives the tapped view. The debouncing
    // base class ignores a second tap that comes before clicks are re-enabled on the main thread,
    // even if it lands on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardIDTv = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'cardIDTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'provinceTv' and method 'onClick'");
    target.provinceTv = Utils.castView(view, R.id.tv_province, "field 'provinceTv'", TextView.class);
    provinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityTv' and method 'onClick'");
    target.cityTv = Utils.castView(view, R.id.tv_city, "field 'cityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_professional_level, "field 'professionalLevelTv' and method 'onClick'");
    target.professionalLevelTv = Utils.castView(view, R.id.tv_professional_level, "field 'professionalLevelTv'", TextView.class);
    professionalLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.maleIv = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'maleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onClick'");
    target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", LinearLayout.class);
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.femaleIv = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'femaleIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFeMale' and method 'onClick'");
    target.llFeMale = Utils.castView(view, R.id.ll_female, "field 'llFeMale'", LinearLayout.class);
    femaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The birthday EditText has a click listener, so tapping it reaches onClick like the row
    // layouts do.
    view = Utils.findRequiredView(source, R.id.et_birthday, "field 'birthdayEt' and method 'onClick'");
    target.birthdayEt = Utils.castView(view, R.id.et_birthday, "field 'birthdayEt'", EditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_msg, "field 'showMsgLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'sizeTv' and method 'onClick'");
    target.sizeTv = Utils.castView(view, R.id.tv_size, "field 'sizeTv'", TextView.class);
    sizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups without a listener only set the activity's field and leave nothing for unbind to
    // detach.
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.v_pic, "field 'picGridView'", LSpreadGridView.class);
    target.headerIv = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'headerIv'", CircularImage.class);
    target.addHeadTv = Utils.findRequiredViewAsType(source, R.id.tv_add_head, "field 'addHeadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
    target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    headerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vPage, "field 'vPage' and method 'onClick'");
    target.vPage = Utils.castView(view, R.id.vPage, "field 'vPage'", LinearLayout.class);
    vPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text and input fields are references only; the activity reads and writes them
    // directly.
    target.maleTv = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'maleTv'", TextView.class);
    target.femaleTv = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'femaleTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.telEt = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'telEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'idCardEt'", EditText.class);
    target.nationalityEt = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'nationalityEt'", EditText.class);
    target.sosNameEt = Utils.findRequiredViewAsType(source, R.id.et_sos_name, "field 'sosNameEt'", EditText.class);
    target.sosTelEt = Utils.findRequiredViewAsType(source, R.id.et_sos_tel, "field 'sosTelEt'", EditText.class);
    target.wechatEt = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'wechatEt'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'addressEt'", EditText.class);
    target.heightEt = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'heightEt'", EditText.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'weightEt'", EditText.class);
    target.clotheNumEt = Utils.findRequiredViewAsType(source, R.id.et_clothe_num, "field 'clotheNumEt'", EditText.class);
    // The id tv_comfirm is used as it stands in R.id to fill confirmTv.
    view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.tv_comfirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hide_softinput, "field 'hideSoftInput' and method 'onClick'");
    target.hideSoftInput = Utils.castView(view, R.id.ll_hide_softinput, "field 'hideSoftInput'", LinearLayout.class);
    hideSoftInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup of iv_button directly follows ll_hide_softinput here, since this binding has no
    // ll_show_clothe_num lookup between them.
    target.btnIv = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'btnIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_role, "field 'tvRole' and method 'onClick'");
    target.tvRole = Utils.castView(view, R.id.tv_role, "field 'tvRole'", TextView.class);
    roleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRole = Utils.findRequiredViewAsType(source, R.id.ll_role, "field 'llRole'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared through a local copy so that a repeat call sees null and throws;
    // callers must unbind at most once.
    MatchPreviewMemberAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. Activity code that still reads these
    // fields afterwards gets null.
    target.showCardIDLayout = null;
    target.cardIDTv = null;
    target.provinceTv = null;
    target.cityTv = null;
    target.professionalLevelTv = null;
    target.maleIv = null;
    target.llMale = null;
    target.femaleIv = null;
    target.llFeMale = null;
    target.birthdayEt = null;
    target.showMsgLayout = null;
    target.sizeTv = null;
    target.picGridView = null;
    target.headerIv = null;
    target.addHeadTv = null;
    target.llHeader = null;
    target.vPage = null;
    target.maleTv = null;
    target.femaleTv = null;
    target.nameEt = null;
    target.telEt = null;
    target.idCardEt = null;
    target.nationalityEt = null;
    target.sosNameEt = null;
    target.sosTelEt = null;
    target.wechatEt = null;
    target.addressEt = null;
    target.heightEt = null;
    target.weightEt = null;
    target.clotheNumEt = null;
    target.confirmTv = null;
    target.hideSoftInput = null;
    target.btnIv = null;
    target.tvRole = null;
    target.llRole = null;

    // Removing each listener releases the anonymous class that captured the activity. The views
    // come from this object's fields because the activity's copies are already null.
    showCardIDView.setOnClickListener(null);
    showCardIDView = null;
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    professionalLevelView.setOnClickListener(null);
    professionalLevelView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    sizeView.setOnClickListener(null);
    sizeView = null;
    headerView.setOnClickListener(null);
    headerView = null;
    vPageView.setOnClickListener(null);
    vPageView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    hideSoftInputView.setOnClickListener(null);
    hideSoftInputView = null;
    roleView.setOnClickListener(null);
    roleView = null;
  }
}
