/*
 * Binds RateSiteAct's annotated views for ButterKnife. The constructor looks up each view by id in
 * a source view and assigns it to the matching activity field, and unbind clears those fields
 * again. ButterKnife.bind(this) in RateSiteAct.onCreate reaches this class.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.view.SpreadListView;

public class RateSiteAct_ViewBinding implements Unbinder {
    private RateSiteAct target;

    @UiThread
    public RateSiteAct_ViewBinding(RateSiteAct target) {
        // Without an explicit source, views are searched in the activity's whole window decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateSiteAct_ViewBinding(RateSiteAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.pinglunGridView = Utils.findRequiredViewAsType(source, R.id.pinglunGridView, "field 'pinglunGridView'", SpreadListView.class);
        target.rateRbStar1 = Utils.findRequiredViewAsType(source, R.id.rate_rb_star_1, "field 'rateRbStar1'", RatingBar.class);
        target.rateRbStar2 = Utils.findRequiredViewAsType(source, R.id.rate_rb_star_2, "field 'rateRbStar2'", RatingBar.class);
        target.rateRbStar3 = Utils.findRequiredViewAsType(source, R.id.rate_rb_star_3, "field 'rateRbStar3'", RatingBar.class);
        target.rateEtMessage = Utils.findRequiredViewAsType(source, R.id.rate_et_message, "field 'rateEtMessage'", EditText.class);
        target.rateTvStar1 = Utils.findRequiredViewAsType(source, R.id.rate_tv_star_1, "field 'rateTvStar1'", TextView.class);
        target.rateTvStar2 = Utils.findRequiredViewAsType(source, R.id.rate_tv_star_2, "field 'rateTvStar2'", TextView.class);
        target.rateTvStar3 = Utils.findRequiredViewAsType(source, R.id.rate_tv_star_3, "field 'rateTvStar3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RateSiteAct target = this.target;
        // A second unbind throws because the first one set target to null. Nulling the fields
        // releases the views the activity held.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pinglunGridView = null;
        target.rateRbStar1 = null;
        target.rateRbStar2 = null;
        target.rateRbStar3 = null;
        target.rateEtMessage = null;
        target.rateTvStar1 = null;
        target.rateTvStar2 = null;
        target.rateTvStar3 = null;
    }
}
