/*
 * Binds the views of a DataInputActivity layout to its fields and wires seven clickable views to
 * its handler methods, then undoes both in unbind. The two-argument constructor does every lookup
 * against the given root view, and the one-argument form passes the activity window's decor view
 * as that root. Each clickable view is kept in a private field so unbind can detach its listener.
 * The target reference serves as the bound flag: it is set in the constructor and cleared by the
 * first unbind.
 */
package com.talvatia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvatia.R;
import com.talvatia.weidgt.rulerwheel.RulerWheel;

public class DataInputActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it, so a second unbind call throws.
     */
    private DataInputActivity target;

    /**
     * These view fields exist only so unbind can remove the click listeners set in the
     * constructor.
     */
    private View rlChooseHourView;
    private View firstIvReduceView;
    private View firestIvAddView;
    private View secondIvReduceView;
    private View secondIvAddView;
    private View btnCommitView;
    private View tvRightView;

    @UiThread
    public DataInputActivity_ViewBinding(DataInputActivity target) {
        // The decor view covers the whole window content, so every id in the activity layout is
        // reachable from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataInputActivity_ViewBinding(final DataInputActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not of the given type,
        // so a layout change that drops or retypes a view fails at bind time; the quoted string
        // names the field in that error.
        target.firstEtNum = Utils.findRequiredViewAsType(source, R.id.first_et_num, "field 'firstEtNum'", EditText.class);
        target.firstTvDesUnit = Utils.findRequiredViewAsType(source, R.id.first_tv_des_unit, "field 'firstTvDesUnit'", TextView.class);
        target.firstRuler = Utils.findRequiredViewAsType(source, R.id.first_ruler, "field 'firstRuler'", RulerWheel.class);
        target.firstTvDes = Utils.findRequiredViewAsType(source, R.id.first_tv_des, "field 'firstTvDes'", TextView.class);
        target.secondEtNum = Utils.findRequiredViewAsType(source, R.id.second_et_num, "field 'secondEtNum'", EditText.class);
        target.secondTvDesUnit = Utils.findRequiredViewAsType(source, R.id.second_tv_des_unit, "field 'secondTvDesUnit'", TextView.class);
        target.secondRuler = Utils.findRequiredViewAsType(source, R.id.second_ruler, "field 'secondRuler'", RulerWheel.class);
        target.secondTvDes = Utils.findRequiredViewAsType(source, R.id.second_tv_des, "field 'secondTvDes'", TextView.class);
        target.secondLL = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'secondLL'", LinearLayout.class);
        View view;
        // This view is both a field and a click target, so it is looked up once, cast separately
        // for the field, then kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_choose_hour, "field 'rlChooseHour' and method 'rl_choose_hour'");
        target.rlChooseHour = Utils.castView(view, R.id.rl_choose_hour, "field 'rlChooseHour'", RelativeLayout.class);
        rlChooseHourView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a rapid double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_choose_hour();
            }
        });
        target.tvChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
        target.tvChooseHour = Utils.findRequiredViewAsType(source, R.id.tv_choose_hour, "field 'tvChooseHour'", TextView.class);
        // Views that have only a click handler get no activity field; the reference stored here is
        // the only one kept.
        view = Utils.findRequiredView(source, R.id.first_iv_reduce, "method 'first_iv_reduce'");
        firstIvReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.first_iv_reduce();
            }
        });
        view = Utils.findRequiredView(source, R.id.firest_iv_add, "method 'firest_iv_add'");
        firestIvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.firest_iv_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_iv_reduce, "method 'second_iv_reduce'");
        secondIvReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_iv_reduce();
            }
        });
        view = Utils.findRequiredView(source, R.id.second_iv_add, "method 'second_iv_add'");
        secondIvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.second_iv_add();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btn_commit'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_commit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'tv_right'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_right();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be nulled before the activity's
        // views are cleared.
        DataInputActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this before anything else makes any later unbind call fail fast at the check
        // above.
        this.target = null;

        // Every field the constructor assigned is nulled so the activity no longer holds the
        // views.
        target.firstEtNum = null;
        target.firstTvDesUnit = null;
        target.firstRuler = null;
        target.firstTvDes = null;
        target.secondEtNum = null;
        target.secondTvDesUnit = null;
        target.secondRuler = null;
        target.secondTvDes = null;
        target.secondLL = null;
        target.rlChooseHour = null;
        target.tvChooseDate = null;
        target.tvChooseHour = null;

        // The anonymous handlers capture target, so removing each listener breaks the link from
        // the view back to the activity.
        rlChooseHourView.setOnClickListener(null);
        rlChooseHourView = null;
        firstIvReduceView.setOnClickListener(null);
        firstIvReduceView = null;
        firestIvAddView.setOnClickListener(null);
        firestIvAddView = null;
        secondIvReduceView.setOnClickListener(null);
        secondIvReduceView = null;
        secondIvAddView.setOnClickListener(null);
        secondIvAddView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
    }
}
