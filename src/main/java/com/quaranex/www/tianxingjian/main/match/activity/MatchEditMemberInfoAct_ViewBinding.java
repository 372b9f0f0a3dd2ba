/*
 * Wires an activity's form layout to its fields. Each view is looked up by id under a root view,
 * cast to the declared widget type and stored on the target activity. Tappable views also get a
 * click listener that forwards to the activity's single onClick(View). The binding keeps its own
 * reference to every view that got a listener, so unbind can later detach those listeners and null
 * the activity's view fields. Construction belongs on the UI thread once the layout exists, and
 * unbind may succeed only once per binding.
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

public class MatchEditMemberInfoAct_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. It is null once unbind has run, which is how a second
     * unbind is detected.
     */
    private MatchEditMemberInfoAct target;

    /**
     * Each view that gets a click listener is also held here, apart from the activity's field.
     * That lets unbind reach it to remove the listener after the activity's own fields are
     * cleared.
     */
    private View view2131756197;

    private View view2131756213;

    private View view2131755311;

    private View view2131756220;

    private View view2131756202;

    private View view2131756205;

    private View view2131756209;

    private View view2131756219;

    private View view2131755281;

    private View view2131755305;

    private View view2131756222;

    private View view2131756187;

    private View view2131755959;

    /**
     * Searches the activity's whole window. The decor view holds the layout only after the
     * activity has set its content view, so calling this earlier makes the first required lookup
     * throw.
     */
    @UiThread
    public MatchEditMemberInfoAct_ViewBinding(MatchEditMemberInfoAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If an id is absent under source, or the view is not of the
     * requested class, ButterKnife's Utils throws IllegalStateException naming the quoted field,
     * and any fields bound before that point stay set.
     */
    @UiThread
    public MatchEditMemberInfoAct_ViewBinding(final MatchEditMemberInfoAct target, View source) {
        this.target = target;

        // Reused for each view that is both stored in a field and given a listener. The same
        // instance feeds the cast, the binding's own field and setOnClickListener.
        View view;
        // findRequiredView returns a plain View and castView checks the type afterwards, so the
        // description names both the field and the onClick method the view is wired to.
        view = Utils.findRequiredView(source, R.id.ll_show_card_id, "field 'llShowCardID' and method 'onClick'");
        target.llShowCardID = Utils.castView(view, R.id.ll_show_card_id, "field 'llShowCardID'", LinearLayout.class);
        view2131756197 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables them,
        // so a fast double tap reaches onClick once. doClick receives the tapped view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are fetched and cast in one call and get no listener, so unbind only
        // nulls their field.
        target.tvCardID = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardID'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view2131756213 = view;
        // Every listener calls the same target.onClick. For example, tapping the province text
        // passes the tv_province view as p0, and onClick must tell it apart from the city or size
        // views by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131755311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_professional_level, "field 'tvProfessionalLevel' and method 'onClick'");
        target.tvProfessionalLevel = Utils.castView(view, R.id.tv_professional_level, "field 'tvProfessionalLevel'", TextView.class);
        view2131756220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivMale has no listener of its own. In this binding, taps for the male choice are caught
        // only through llMale below.
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.iv_male, "field 'ivMale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_male, "field 'llMale' and method 'onClick'");
        target.llMale = Utils.castView(view, R.id.ll_male, "field 'llMale'", LinearLayout.class);
        view2131756202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.iv_female, "field 'ivFemale'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_female, "field 'llFeMale' and method 'onClick'");
        target.llFeMale = Utils.castView(view, R.id.ll_female, "field 'llFeMale'", LinearLayout.class);
        view2131756205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // An EditText can carry a click listener like any view, so taps on the birthday field
        // reach the same onClick as the plain text views.
        view = Utils.findRequiredView(source, R.id.et_birthday, "field 'etBirthday' and method 'onClick'");
        target.etBirthday = Utils.castView(view, R.id.et_birthday, "field 'etBirthday'", EditText.class);
        view2131756209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llShowMsg is looked up only, and no listener is attached.
        target.llShowMsg = Utils.findRequiredViewAsType(source, R.id.ll_show_msg, "field 'llShowMsg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClick'");
        target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", TextView.class);
        view2131756219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView fails if the view under v_pic is not an LSpreadGridView.
        target.picGridView = Utils.findRequiredViewAsType(source, R.id.v_pic, "field 'picGridView'", LSpreadGridView.class);
        // The header image and its caption are bound without listeners. In this binding, header
        // taps reach onClick only through llHeader.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircularImage.class);
        target.tvAddHead = Utils.findRequiredViewAsType(source, R.id.tv_add_head, "field 'tvAddHead'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_header, "field 'llHeader' and method 'onClick'");
        target.llHeader = Utils.castView(view, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        view2131755281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // vPage is cast to LinearLayout, so a layout using another class under this id makes
        // construction throw.
        view = Utils.findRequiredView(source, R.id.vPage, "field 'vPage' and method 'onClick'");
        target.vPage = Utils.castView(view, R.id.vPage, "field 'vPage'", LinearLayout.class);
        view2131755305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
        target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tvFemale'", TextView.class);
        // This run of EditTexts is bound without listeners. Their contents are read through the
        // activity's fields, which stay valid until unbind.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etIDCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIDCard'", EditText.class);
        target.etNationality = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'etNationality'", EditText.class);
        target.etSOSName = Utils.findRequiredViewAsType(source, R.id.et_sos_name, "field 'etSOSName'", EditText.class);
        target.etSOSTel = Utils.findRequiredViewAsType(source, R.id.et_sos_tel, "field 'etSOSTel'", EditText.class);
        target.etWeChat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'etWeChat'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etClotheNum = Utils.findRequiredViewAsType(source, R.id.et_clothe_num, "field 'etClotheNum'", EditText.class);
        // The field keeps the tvComfirm spelling used by the activity, and the description string
        // repeats that spelling.
        view = Utils.findRequiredView(source, R.id.tv_comfirm, "field 'tvComfirm' and method 'onClick'");
        target.tvComfirm = Utils.castView(view, R.id.tv_comfirm, "field 'tvComfirm'", TextView.class);
        view2131756222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llHideSoftInput also forwards its taps to the shared onClick.
        view = Utils.findRequiredView(source, R.id.ll_hide_softinput, "field 'llHideSoftInput' and method 'onClick'");
        target.llHideSoftInput = Utils.castView(view, R.id.ll_hide_softinput, "field 'llHideSoftInput'", LinearLayout.class);
        view2131756187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
        // The role text carries the click, while llRole, bound after it, gets no listener.
        view = Utils.findRequiredView(source, R.id.tv_role, "field 'tvRole' and method 'onClick'");
        target.tvRole = Utils.castView(view, R.id.tv_role, "field 'tvRole'", TextView.class);
        view2131755959 = view;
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
        MatchEditMemberInfoAct target = this.target;
        // The first call set this.target to null, so a second call lands here and throws instead
        // of clearing anything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first marks the binding as released. The local copy is used for the
        // rest of the method.
        this.target = null;

        // Nulling these fields means the activity no longer holds these views. Code that reads
        // them after unbind sees null.
        target.llShowCardID = null;
        target.tvCardID = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvProfessionalLevel = null;
        target.ivMale = null;
        target.llMale = null;
        target.ivFemale = null;
        target.llFeMale = null;
        target.etBirthday = null;
        target.llShowMsg = null;
        target.tvSize = null;
        target.picGridView = null;
        target.ivHeader = null;
        target.tvAddHead = null;
        target.llHeader = null;
        target.vPage = null;
        target.tvMale = null;
        target.tvFemale = null;
        target.etName = null;
        target.etTel = null;
        target.etIDCard = null;
        target.etNationality = null;
        target.etSOSName = null;
        target.etSOSTel = null;
        target.etWeChat = null;
        target.etAddress = null;
        target.etHeight = null;
        target.etWeight = null;
        target.etClotheNum = null;
        target.tvComfirm = null;
        target.llHideSoftInput = null;
        target.ivButton = null;
        target.tvRole = null;
        target.llRole = null;

        // Removing each listener breaks the link from the view back to the activity, which every
        // anonymous listener holds through the captured target. The binding's own reference is
        // then dropped too.
        view2131756197.setOnClickListener(null);
        view2131756197 = null;
        view2131756213.setOnClickListener(null);
        view2131756213 = null;
        view2131755311.setOnClickListener(null);
        view2131755311 = null;
        view2131756220.setOnClickListener(null);
        view2131756220 = null;
        view2131756202.setOnClickListener(null);
        view2131756202 = null;
        view2131756205.setOnClickListener(null);
        view2131756205 = null;
        view2131756209.setOnClickListener(null);
        view2131756209 = null;
        view2131756219.setOnClickListener(null);
        view2131756219 = null;
        view2131755281.setOnClickListener(null);
        view2131755281 = null;
        view2131755305.setOnClickListener(null);
        view2131755305 = null;
        view2131756222.setOnClickListener(null);
        view2131756222 = null;
        view2131756187.setOnClickListener(null);
        view2131756187 = null;
        view2131755959.setOnClickListener(null);
        view2131755959 = null;
    }
}
