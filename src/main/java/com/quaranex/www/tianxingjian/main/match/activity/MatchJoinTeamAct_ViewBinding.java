/*
 * Binds a second form activity's views to its fields. Views are looked up under a root view,
 * checked against the declared class and stored on the activity. Clickable ones get a listener
 * that funnels every tap into the activity's single onClick(View). References to the views that
 * got listeners are kept on the binding, so unbind can detach them after clearing the activity's
 * fields. unbind succeeds once per binding, and a repeat call throws.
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
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.view.MyGridView;

public class MatchJoinTeamAct_ViewBinding implements Unbinder {
    /**
     * Activity being filled in. Setting it to null in unbind marks the binding as released.
     */
    private MatchJoinTeamAct target;

    /**
     * One field per view that received a listener. The activity's own field for the view may be
     * nulled or reassigned, so unbind relies on these to remove the listeners.
     */
    private View view2131756235;

    private View view2131756238;

    private View view2131756241;

    private View view2131756244;

    private View view2131756247;

    private View view2131756213;

    private View view2131756248;

    private View view2131756219;

    private View view2131756220;

    private View view2131756252;

    private View view2131755305;

    private View view2131756187;

    /**
     * Uses the window's decor view as the search root. The content view must already be set,
     * otherwise the first required lookup throws.
     */
    @UiThread
    public MatchJoinTeamAct_ViewBinding(MatchJoinTeamAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the quoted field, when its id is
     * missing or its class does not match. Any fields bound before the failure stay set on the
     * activity.
     */
    @UiThread
    public MatchJoinTeamAct_ViewBinding(final MatchJoinTeamAct target, View source) {
        this.target = target;

        // Shared holder for views that are both stored and given a listener. It is overwritten for
        // each one in turn.
        View view;
        // These read-only texts and the header image are looked up and cast in one step, and no
        // listener is attached.
        target.unitNameTv = Utils.findRequiredViewAsType(source, R.id.unitNameTv, "field 'unitNameTv'", TextView.class);
        target.leaderNameTv = Utils.findRequiredViewAsType(source, R.id.leaderNameTv, "field 'leaderNameTv'", TextView.class);
        target.telTv = Utils.findRequiredViewAsType(source, R.id.telTv, "field 'telTv'", TextView.class);
        target.headerIv = Utils.findRequiredViewAsType(source, R.id.headerIv, "field 'headerIv'", CircularImage.class);
        target.addHeadTv = Utils.findRequiredViewAsType(source, R.id.addHeadTv, "field 'addHeadTv'", TextView.class);
        // llHeader is the only route for header taps in this binding, since headerIv and addHeadTv
        // have no listener.
        view = Utils.findRequiredView(source, R.id.llHeader, "field 'llHeader' and method 'onClick'");
        target.llHeader = Utils.castView(view, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
        view2131756235 = view;
        // The debouncing listener drops clicks that arrive before the main thread re-enables it,
        // so a rapid double tap reaches onClick once. p0 is the llHeader view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        target.telEt = Utils.findRequiredViewAsType(source, R.id.telEt, "field 'telEt'", EditText.class);
        // cardIDTv only displays text. Taps for this part of the form are taken by
        // showCardIDLayout below.
        target.cardIDTv = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'cardIDTv'", TextView.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.idCardEt, "field 'idCardEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.showCardIDLayout, "field 'showCardIDLayout' and method 'onClick'");
        target.showCardIDLayout = Utils.castView(view, R.id.showCardIDLayout, "field 'showCardIDLayout'", LinearLayout.class);
        view2131756238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // maleTv and maleIv get no listener. The male choice reacts only through llMale.
        target.maleTv = Utils.findRequiredViewAsType(source, R.id.maleTv, "field 'maleTv'", TextView.class);
        target.maleIv = Utils.findRequiredViewAsType(source, R.id.maleIv, "field 'maleIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llMale, "field 'llMale' and method 'onClick'");
        target.llMale = Utils.castView(view, R.id.llMale, "field 'llMale'", LinearLayout.class);
        view2131756241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The female text and icon mirror the male ones, with llFeMale carrying the click.
        target.femaleTv = Utils.findRequiredViewAsType(source, R.id.femaleTv, "field 'femaleTv'", TextView.class);
        target.femaleIv = Utils.findRequiredViewAsType(source, R.id.femaleIv, "field 'femaleIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.llFeMale, "field 'llFeMale' and method 'onClick'");
        target.llFeMale = Utils.castView(view, R.id.llFeMale, "field 'llFeMale'", LinearLayout.class);
        view2131756244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nationalityEt = Utils.findRequiredViewAsType(source, R.id.et_nationality, "field 'nationalityEt'", EditText.class);
        // The birthday EditText carries a click listener, so a tap reaches onClick in addition to
        // the field's own focus handling.
        view = Utils.findRequiredView(source, R.id.birthdayEt, "field 'birthdayEt' and method 'onClick'");
        target.birthdayEt = Utils.castView(view, R.id.birthdayEt, "field 'birthdayEt'", EditText.class);
        view2131756247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_msg, "field 'showMsgLayout'", LinearLayout.class);
        target.wechatEt = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'wechatEt'", EditText.class);
        // provinceTv and cityTv both feed the same onClick. For example, a tap on the city passes
        // the cityTv view as p0, and onClick must branch on that view's id to know which one was
        // tapped.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'provinceTv' and method 'onClick'");
        target.provinceTv = Utils.castView(view, R.id.tv_province, "field 'provinceTv'", TextView.class);
        view2131756213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cityTv, "field 'cityTv' and method 'onClick'");
        target.cityTv = Utils.castView(view, R.id.cityTv, "field 'cityTv'", TextView.class);
        view2131756248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.addressEt = Utils.findRequiredViewAsType(source, R.id.addressEt, "field 'addressEt'", EditText.class);
        // The size and professional-level views are bound the same way, each with its own binding
        // field for later removal.
        view = Utils.findRequiredView(source, R.id.tv_size, "field 'sizeTv' and method 'onClick'");
        target.sizeTv = Utils.castView(view, R.id.tv_size, "field 'sizeTv'", TextView.class);
        view2131756219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_professional_level, "field 'professionalLevelTv' and method 'onClick'");
        target.professionalLevelTv = Utils.castView(view, R.id.tv_professional_level, "field 'professionalLevelTv'", TextView.class);
        view2131756220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // castView fails if the view under v_pic is not a MyGridView.
        target.gv_pic = Utils.findRequiredViewAsType(source, R.id.v_pic, "field 'gv_pic'", MyGridView.class);
        // confirmTv forwards its taps to the shared onClick like the other clickable views.
        view = Utils.findRequiredView(source, R.id.confirmTv, "field 'confirmTv' and method 'onClick'");
        target.confirmTv = Utils.castView(view, R.id.confirmTv, "field 'confirmTv'", TextView.class);
        view2131756252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining form inputs are bound without listeners, and their values are read through
        // the activity's fields.
        target.sosNameEt = Utils.findRequiredViewAsType(source, R.id.et_sos_name, "field 'sosNameEt'", EditText.class);
        target.sosTelEt = Utils.findRequiredViewAsType(source, R.id.et_sos_tel, "field 'sosTelEt'", EditText.class);
        target.heightEt = Utils.findRequiredViewAsType(source, R.id.heightEt, "field 'heightEt'", EditText.class);
        target.weightEt = Utils.findRequiredViewAsType(source, R.id.weightEt, "field 'weightEt'", EditText.class);
        target.clotheNumEt = Utils.findRequiredViewAsType(source, R.id.et_clothe_num, "field 'clotheNumEt'", EditText.class);
        // vPage must be a LinearLayout, otherwise construction throws at this point.
        view = Utils.findRequiredView(source, R.id.vPage, "field 'vPage' and method 'onClick'");
        target.vPage = Utils.castView(view, R.id.vPage, "field 'vPage'", LinearLayout.class);
        view2131755305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The layout under ll_hide_softinput is stored as hideSoftInput and forwards taps to
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_hide_softinput, "field 'hideSoftInput' and method 'onClick'");
        target.hideSoftInput = Utils.castView(view, R.id.ll_hide_softinput, "field 'hideSoftInput'", LinearLayout.class);
        view2131756187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnIv is bound last and without a listener.
        target.btnIv = Utils.findRequiredViewAsType(source, R.id.btnIv, "field 'btnIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MatchJoinTeamAct target = this.target;
        // A repeat call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field first marks the binding as released. The local variable carries the
        // activity through the rest of the method.
        this.target = null;

        // Once these fields are nulled the activity holds none of these views, and any later read
        // of them returns null.
        target.unitNameTv = null;
        target.leaderNameTv = null;
        target.telTv = null;
        target.headerIv = null;
        target.addHeadTv = null;
        target.llHeader = null;
        target.nameEt = null;
        target.telEt = null;
        target.cardIDTv = null;
        target.idCardEt = null;
        target.showCardIDLayout = null;
        target.maleTv = null;
        target.maleIv = null;
        target.llMale = null;
        target.femaleTv = null;
        target.femaleIv = null;
        target.llFeMale = null;
        target.nationalityEt = null;
        target.birthdayEt = null;
        target.showMsgLayout = null;
        target.wechatEt = null;
        target.provinceTv = null;
        target.cityTv = null;
        target.addressEt = null;
        target.sizeTv = null;
        target.professionalLevelTv = null;
        target.gv_pic = null;
        target.confirmTv = null;
        target.sosNameEt = null;
        target.sosTelEt = null;
        target.heightEt = null;
        target.weightEt = null;
        target.clotheNumEt = null;
        target.vPage = null;
        target.hideSoftInput = null;
        target.btnIv = null;

        // Each anonymous listener captured the activity, so clearing it removes the view's path
        // back to the activity. The binding then drops its own reference to the view.
        view2131756235.setOnClickListener(null);
        view2131756235 = null;
        view2131756238.setOnClickListener(null);
        view2131756238 = null;
        view2131756241.setOnClickListener(null);
        view2131756241 = null;
        view2131756244.setOnClickListener(null);
        view2131756244 = null;
        view2131756247.setOnClickListener(null);
        view2131756247 = null;
        view2131756213.setOnClickListener(null);
        view2131756213 = null;
        view2131756248.setOnClickListener(null);
        view2131756248 = null;
        view2131756219.setOnClickListener(null);
        view2131756219 = null;
        view2131756220.setOnClickListener(null);
        view2131756220 = null;
        view2131756252.setOnClickListener(null);
        view2131756252 = null;
        view2131755305.setOnClickListener(null);
        view2131755305 = null;
        view2131756187.setOnClickListener(null);
        view2131756187 = null;
    }
}
