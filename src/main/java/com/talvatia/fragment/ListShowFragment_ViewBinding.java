/*
 * Connects each @BindView field of ListShowFragment to the view with the matching id in the layout
 * passed as source. It clears those fields again in unbind. The constructor runs once per
 * ButterKnife.bind call, and unbind may succeed only once after that.
 */
package com.talvatia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvatia.R;

public class ListShowFragment_ViewBinding implements Unbinder {
    private ListShowFragment target;

    @UiThread
    public ListShowFragment_ViewBinding(ListShowFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvBloodSugerWarn = Utils.findRequiredViewAsType(source, R.id.tv_blood_suger_warn, "field 'tvBloodSugerWarn'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
        target.tvBloodPressureHigh = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_high, "field 'tvBloodPressureHigh'", TextView.class);
        target.tvBloodPressureLow = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure_low, "field 'tvBloodPressureLow'", TextView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvSpace = Utils.findRequiredView(source, R.id.tv_space, "field 'tvSpace'");
        target.tvWeightWaistDes = Utils.findRequiredViewAsType(source, R.id.tv_weight_waist_des, "field 'tvWeightWaistDes'", TextView.class);
        target.ll1Header = Utils.findRequiredViewAsType(source, R.id.ll1_header, "field 'll1Header'", LinearLayout.class);
        target.tvTemperatureOxyRange = Utils.findRequiredViewAsType(source, R.id.tv_temperature_oxy_range, "field 'tvTemperatureOxyRange'", TextView.class);
        target.ll2Header = Utils.findRequiredViewAsType(source, R.id.ll2_header, "field 'll2Header'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListShowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvBloodSugerWarn = null;
        target.tvDes = null;
        target.tvRange = null;
        target.tvBloodPressureHigh = null;
        target.tvBloodPressureLow = null;
        target.llHeader = null;
        target.tvSpace = null;
        target.tvWeightWaistDes = null;
        target.ll1Header = null;
        target.tvTemperatureOxyRange = null;
        target.ll2Header = null;
    }
}
