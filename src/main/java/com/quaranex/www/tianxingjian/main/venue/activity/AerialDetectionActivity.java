/*
 * Shows a venue's air readings (PM2.5, formaldehyde, humidity and temperature) and refreshes them
 * about once a minute. initOperation reads the venue id from the intent, sends the first request
 * under action id 10 and fills a fixed six-level PM legend. Success parses "infobean" into an
 * AirQualityVo, and setData repaints the four cards and restarts a one-minute countdown whose
 * onFinish fetches again, which forms the polling loop. Exception and Failed also restart the
 * countdown so polling goes on after an error; pull-to-refresh fetches at once, and onDestroy
 * cancels the timer to end the loop.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;
import com.quaranex.www.tianxingjian.main.venue.adapter.PMQuotaAdapter;
import com.quaranex.www.tianxingjian.main.venue.entity.AirQualityVo;
import com.quaranex.www.tianxingjian.main.venue.entity.Ch2oStatus;
import com.quaranex.www.tianxingjian.main.venue.entity.HumidityStatus;
import com.quaranex.www.tianxingjian.main.venue.entity.PMQuota;
import com.quaranex.www.tianxingjian.main.venue.entity.PMStatus;
import com.quaranex.www.tianxingjian.main.venue.entity.TemperatureStatus;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 空中检测
 */
public class AerialDetectionActivity extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.v_toolbar)
    LToolBar vToolbar;
    @BindView(R.id.rv_pm_level_quota)
    RecyclerView rvPmLevelQuota;
    @BindView(R.id.iv_pm_quota_bg)
    ImageView ivPmQuotaBg;
    @BindView(R.id.tv_pm_value)
    TextView tvPmValue;
    @BindView(R.id.tv_pm_unit)
    TextView tvPmUnit;
    @BindView(R.id.tv_pm_unit_label)
    TextView tvPmUnitLabel;
    @BindView(R.id.tv_temperature_value)
    TextView tvTemperatureValue;
    @BindView(R.id.iv_temperature_icon)
    ImageView ivTemperatureIcon;
    @BindView(R.id.tv_temperature_label)
    TextView tvTemperatureLabel;
    @BindView(R.id.tv_humidity_label)
    TextView tvHumidityLabel;
    @BindView(R.id.tv_humidity_value)
    TextView tvHumidityValue;
    @BindView(R.id.tv_humidity_unit)
    TextView tvHumidityUnit;
    @BindView(R.id.tv_ch2o_label)
    TextView tvCh2oLabel;
    @BindView(R.id.tv_ch2o_value)
    TextView tvCh2oValue;
    @BindView(R.id.tv_ch2o_unit)
    TextView tvCh2oUnit;
    @BindView(R.id.sv_container)
    ScrollView svContainer;
    @BindView(R.id.rfl_refresh)
    RefreshLayout rflRefresh;
    /**
     * The intent extra defaults to -1, and initOperation treats that value as "no venue".
     */
    int venueId;
    /**
     * Not started in initOperation; the first response, good or bad, is what starts it.
     */
    CountDownTimer timer = null;
    PMQuotaAdapter pmQuotaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initOperation();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_aerial_detection;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    private void initOperation() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        // 1*60*1000 = 60000 ms serves as both duration and tick interval, so each start gives one
        // onFinish a minute later and onTick does nothing; repeating comes from restarting the
        // timer in setData and Exception.
        timer = new CountDownTimer(1 * 60 * 1000, 1 * 60 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                refreshData();
            }
        };

        Intent intent = getIntent();
        if (intent != null) {
            venueId = intent.getIntExtra("venueID", -1);
        }

        // Without a venue id nothing loads, and the toolbar back click and refresh listener are
        // never set.
        if (venueId != -1) {
            showProgress();
            refreshData();
            initPMQuota();

            vToolbar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through the application's removeAct rather than a direct
                    // finish() here.
                    MyApplication.getInstance().removeAct(AerialDetectionActivity.this);
                }
            });
            rflRefresh.setOnRefreshListener(this);
        }
    }


    private void refreshData() {
        ArrayList<String> ps = new ArrayList<>();
        ps.add(venueId + "");
        // Action id 10 is the value Success and Exception match on; the only path parameter is the
        // venue id as a string.
        okHttpActionHelper.get(10, ParamsUtils.venueAirQuality, ps, this);
    }

    private void initPMQuota() {
        rvPmLevelQuota.setLayoutManager((new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)));
        rvPmLevelQuota.addItemDecoration(new VerticalItemDe(this, 0, 8));
        pmQuotaAdapter = new PMQuotaAdapter(this);
        rvPmLevelQuota.setAdapter(pmQuotaAdapter);
        pmQuotaAdapter.setNewData(initPmData());
    }

    /**
     * A fixed legend of levels 0 to 5 that does not depend on the response.
     */
    private List<PMQuota> initPmData() {
        List<PMQuota> pmQuotas = new ArrayList<>();
        pmQuotas.add(PMQuota.builder().level(0).build());
        pmQuotas.add(PMQuota.builder().level(1).build());
        pmQuotas.add(PMQuota.builder().level(2).build());
        pmQuotas.add(PMQuota.builder().level(3).build());
        pmQuotas.add(PMQuota.builder().level(4).build());
        pmQuotas.add(PMQuota.builder().level(5).build());

        return pmQuotas;
    }

    /**
     * @param level
     * @param ch20
     * @description 甲醛值半部分view变化
     */
    private void doChangeCh2o(Integer level, Double ch20) {
        Ch2oStatus ch2oStatus = Ch2oStatus.getStatusByLevel(level);
        // The cast needs the label's background to be a GradientDrawable (a shape drawable); any
        // other background throws ClassCastException.
        GradientDrawable background = (GradientDrawable) tvCh2oLabel.getBackground();
        background.setColor(getResources().getColor(ch2oStatus.getColorRes()));
        tvCh2oUnit.setTextColor(getResources().getColor(ch2oStatus.getColorRes()));
        tvCh2oValue.setTextColor(getResources().getColor(ch2oStatus.getColorRes()));
        // The number is rounded to two decimals by keep2Double before it is shown.
        tvCh2oValue.setText(Util.keep2Double(ch20) + "");
        tvCh2oLabel.setText(ch2oStatus.getLabel());

    }

    /**
     * @param level
     * @param humidity
     * @description 湿度卡片变化
     */
    private void doChangeHumidity(Integer level, Double humidity) {
        HumidityStatus humidityStatus = HumidityStatus.getStatusByLevel(level);
        GradientDrawable background = (GradientDrawable) tvHumidityLabel.getBackground();
        background.setColor(getResources().getColor(humidityStatus.getColorRes()));
        tvHumidityUnit.setTextColor(getResources().getColor(humidityStatus.getColorRes()));
        tvHumidityValue.setTextColor(getResources().getColor(humidityStatus.getColorRes()));
        tvHumidityValue.setText(LUtil.keep2Double(humidity) + "");
        tvHumidityLabel.setText(humidityStatus.getLabel());
    }

    /**
     * @param level
     * @param temperature
     * @description 温度变化
     */
    private void doChangeTemperature(Integer level, Double temperature) {
        // Unlike the other cards, the temperature status is chosen from both the grade and the raw
        // value.
        TemperatureStatus temperatureStatus = TemperatureStatus.getTemperatureStatusByLevel(level, temperature);
        tvTemperatureLabel.setText(temperatureStatus.getLabel());
        tvTemperatureValue.setText(LUtil.keep2Double(temperature) + "℃");
        ivTemperatureIcon.setImageResource(temperatureStatus.getIconRes());
    }

    /**
     * @param level
     * @param pm
     * @description pm25变化
     */
    private void doChangePM25(Integer level, Double pm) {
        PMStatus pmStatus = PMStatus.getPmStatusByLevel(level);
        tvPmUnitLabel.setTextColor(getResources().getColor(pmStatus.getColorRes()));
        tvPmUnit.setTextColor(getResources().getColor(pmStatus.getColorRes()));
        tvPmValue.setTextColor(getResources().getColor(pmStatus.getColorRes()));
        // The PM card swaps its background image by status as well as recoloring the value, unit
        // and label.
        ivPmQuotaBg.setImageResource(pmStatus.getIconRes());
        tvPmUnitLabel.setText(pmStatus.getLabel());
        tvPmValue.setText(LUtil.keep2Double(pm));
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 10:
                // A response without infobean, or with infobean null, leaves the screen and the
                // timer as they were.
                AirQualityVo airQualityVo = object.getObject("infobean", AirQualityVo.class);
                if (airQualityVo != null) {
                    setData(airQualityVo);
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Restarting after an error keeps polling alive: the next attempt comes one minute after a
        // failed fetch.
        if (actionId == 10 && timer != null) {
            timer.cancel();
            timer.start();
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Failed reuses the Exception path, so both failure kinds restart the countdown the same
        // way.
        Exception(actionId, null);
    }

    /**
     * @param airQualityVo
     * @description 设置view变化
     */
    private void setData(AirQualityVo airQualityVo) {
        if (airQualityVo != null) {
            // The container is made visible here, once data has arrived.
            svContainer.setVisibility(View.VISIBLE);
        }
        doChangePM25(airQualityVo.getPm25Grade(), airQualityVo.getPm25());
        doChangeCh2o(airQualityVo.getCh2oGrade(), airQualityVo.getCh20());
        doChangeHumidity(airQualityVo.getHumidityGrade(), airQualityVo.getHumidity());
        doChangeTemperature(airQualityVo.getTemperatureGrade(), airQualityVo.getTemperature());

        //重置倒计时
        if (timer != null) {
            // Cancel then start restarts the full 60 s from now, so a manual refresh followed by
            // its response does not leave two countdowns running.
            timer.cancel();
            timer.start();
        }
    }

    @Override
    public void successInit(int serverCode) {
        // Clears both the first-load progress indicator and the pull-to-refresh spinner after a
        // server reply.
        stopProgress();
        rflRefresh.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            // Setting the timer to null makes later callbacks (Exception, setData, onRefresh) skip
            // their timer calls after the activity is gone.
            timer = null;
        }
    }

    @Override
    public void onRefresh() {
        if (timer != null) {
            // Stops any pending countdown so it cannot send a second request while the manual one
            // is in flight; the reply then restarts it.
            timer.cancel();
        }
        refreshData();
    }
}
