/*
 * Wires each @BindView field of AerialDetectionActivity to its view in the inflated layout and
 * clears the fields again on unbind. The one-argument constructor uses the window's decor view as
 * the root for the search, so it must run after the activity's layout is set. Each lookup goes
 * through Butterknife's findRequiredViewAsType, which throws with the quoted field name if the id
 * is missing or the view has the wrong class. unbind can be called only once.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;

public class AerialDetectionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null marks that the bindings are already cleared.
   */
  private AerialDetectionActivity target;

  @UiThread
  public AerialDetectionActivity_ViewBinding(AerialDetectionActivity target) {
    // Searching from the decor view finds any id in the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AerialDetectionActivity_ViewBinding(AerialDetectionActivity target, View source) {
    this.target = target;

    // Each field's declared type in the activity must match the class named here, or binding
    // throws before onCreate goes on.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", LToolBar.class);
    target.rvPmLevelQuota = Utils.findRequiredViewAsType(source, R.id.rv_pm_level_quota, "field 'rvPmLevelQuota'", RecyclerView.class);
    target.ivPmQuotaBg = Utils.findRequiredViewAsType(source, R.id.iv_pm_quota_bg, "field 'ivPmQuotaBg'", ImageView.class);
    target.tvPmValue = Utils.findRequiredViewAsType(source, R.id.tv_pm_value, "field 'tvPmValue'", TextView.class);
    target.tvPmUnit = Utils.findRequiredViewAsType(source, R.id.tv_pm_unit, "field 'tvPmUnit'", TextView.class);
    target.tvPmUnitLabel = Utils.findRequiredViewAsType(source, R.id.tv_pm_unit_label, "field 'tvPmUnitLabel'", TextView.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", TextView.class);
    target.ivTemperatureIcon = Utils.findRequiredViewAsType(source, R.id.iv_temperature_icon, "field 'ivTemperatureIcon'", ImageView.class);
    target.tvTemperatureLabel = Utils.findRequiredViewAsType(source, R.id.tv_temperature_label, "field 'tvTemperatureLabel'", TextView.class);
    target.tvHumidityLabel = Utils.findRequiredViewAsType(source, R.id.tv_humidity_label, "field 'tvHumidityLabel'", TextView.class);
    target.tvHumidityValue = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'tvHumidityValue'", TextView.class);
    target.tvHumidityUnit = Utils.findRequiredViewAsType(source, R.id.tv_humidity_unit, "field 'tvHumidityUnit'", TextView.class);
    target.tvCh2oLabel = Utils.findRequiredViewAsType(source, R.id.tv_ch2o_label, "field 'tvCh2oLabel'", TextView.class);
    target.tvCh2oValue = Utils.findRequiredViewAsType(source, R.id.tv_ch2o_value, "field 'tvCh2oValue'", TextView.class);
    target.tvCh2oUnit = Utils.findRequiredViewAsType(source, R.id.tv_ch2o_unit, "field 'tvCh2oUnit'", TextView.class);
    target.svContainer = Utils.findRequiredViewAsType(source, R.id.sv_container, "field 'svContainer'", ScrollView.class);
    // rfl_refresh must be inflated as the app's own RefreshLayout, which the activity uses as a
    // SwipeRefreshLayout listener host.
    target.rflRefresh = Utils.findRequiredViewAsType(source, R.id.rfl_refresh, "field 'rflRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AerialDetectionActivity target = this.target;
    // A second unbind fails fast with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the activity no longer refers to its views after unbind; any later
    // access to them throws NullPointerException.
    target.vToolbar = null;
    target.rvPmLevelQuota = null;
    target.ivPmQuotaBg = null;
    target.tvPmValue = null;
    target.tvPmUnit = null;
    target.tvPmUnitLabel = null;
    target.tvTemperatureValue = null;
    target.ivTemperatureIcon = null;
    target.tvTemperatureLabel = null;
    target.tvHumidityLabel = null;
    target.tvHumidityValue = null;
    target.tvHumidityUnit = null;
    target.tvCh2oLabel = null;
    target.tvCh2oValue = null;
    target.tvCh2oUnit = null;
    target.svContainer = null;
    target.rflRefresh = null;
  }
}
