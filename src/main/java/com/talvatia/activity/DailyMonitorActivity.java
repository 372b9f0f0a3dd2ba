/*
 * Shows the daily self-monitoring screen. It has a four-column grid of eight measurement types,
 * and the summary text views are refreshed from the server each time the screen resumes. Tapping a
 * grid cell opens `DataInputActivity` and passes the cell's position. The network callback fills
 * in only the sections whose record came back non-null.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.R;
import com.talvatia.adapter.DailyMonitorAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.DailyMonitorReportResponse;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;

import retrofit2.Response;

public class DailyMonitorActivity extends BaseUiActivity implements DailyMonitorAdapter.OnRecyclerViewItemClickListener {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_blood)
    TextView tvBlood;
    @BindView(R.id.tv_bloodSugar)
    TextView tvBloodSugar;
    @BindView(R.id.tv_bloodOxygen)
    TextView tvBloodOxygen;
    @BindView(R.id.tv_heightWeight)
    TextView tvHeightWeight;
    @BindView(R.id.tv_ecg)
    TextView tvEcg;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.ll_myself)
    LinearLayout llMyself;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_daily_monitor);

        // The bind must come before `initRecycView`, because that method uses the bound
        // `recyclerView` field.
        ButterKnife.bind(this);

        initRecycView();
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("日常监测");
    }

    /**
     * 设置recycleview
     */
    private void initRecycView() {
        // Icons and labels line up by index, so icon i and label i describe the same measurement
        // (index 0 is blood pressure, index 7 is blood oxygen). Reordering one array without the
        // other would mismatch the cells and change which position `onItemClick` sends.
        int[] icons = {
                R.mipmap.commom_icon_bloodpressure_n,
                R.mipmap.commom_icon_height_n,
                R.mipmap.common_icon_glu_n,
                R.mipmap.common_icon_waist_n,
                R.mipmap.common_icon_weight_n,
                R.mipmap.common_icon_temperature_n,
                R.mipmap.common_icon_ecg_n,
                R.mipmap.common_icon_bloodoxygen_n
        };

        String[] describes = {
                "血压",
                "身高",
                "血糖",
                "腰围",
                "体重",
                "体温",
                "心率",
                "血氧"
        };

        // With four columns, the eight entries form two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The activity is passed as the click listener, so taps come back to `onItemClick`.
        DailyMonitorAdapter adapter = new DailyMonitorAdapter(this, icons, describes, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The report is loaded in `onResume` rather than `onCreate`, so coming back from the input
        // screen shows fresh values.
        initData();
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, DataInputActivity.class);
        // The position is the grid index, 0 to 7, in the order of the icon and label arrays.
        intent.putExtra("FROM_WHERE", position);
        startActivity(intent);
    }

    /**
     * 获取报告详情
     */
    private void initData() {
        // The report is requested for the current account's user id, and the callback runs later
        // when the response arrives.
        HttpHelper.getInstance().getDailyMonitorReport(AccountManager.getInstance().getAccount().getUserId()).enqueue(new HTCallback<DailyMonitorReportResponse>() {
            @Override
            public void setEmpty() {

            }

            @Override
            public void setDate(Response<BaseResponse<DailyMonitorReportResponse>> response) {
                DailyMonitorReportResponse dailyMonitorReportResponse = response.body().getData();

                // Each section is written only when its record is present, so a missing record
                // leaves that view's earlier text in place.
                if (dailyMonitorReportResponse.getRecordSelfPressure() != null) {
                    tvBlood.setText("收缩压(mmHg):" + dailyMonitorReportResponse.getRecordSelfPressure().getSystolicPressure() +
                            "  舒张压(mmHg):" + dailyMonitorReportResponse.getRecordSelfPressure().getDiastolicPressure() + "\n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfPressure().getResult());
                }

                if (dailyMonitorReportResponse.getRecordSelfSugar() != null) {
                    // Seven glucose readings, one per line, each paired with its measurement time
                    // from before breakfast to before sleep, followed by the result line.
                    tvBloodSugar.setText("血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getBreakfastBefore() + "       测量时间: 早餐前空腹 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getBreakfastAfter() + "       测量时间: 早餐后 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getLunchBefore() + "       测量时间: 午餐前 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getLunchAfter() + "       测量时间: 午餐后 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getDinnerBefore() + "       测量时间: 晚餐前 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getDinnerAfter() + "       测量时间: 晚餐后 \n" +
                            "血糖(mmol/L):" + dailyMonitorReportResponse.getRecordSelfSugar().getSleepBefore() + "       测量时间: 睡前 \n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfSugar().getResult());
                }

                if (dailyMonitorReportResponse.getRecordSelfOxygen() != null) {
                    tvBloodOxygen.setText("血氧(%):" + dailyMonitorReportResponse.getRecordSelfOxygen().getBloodOxygen() + "\n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfOxygen().getResult());
                }


                if (dailyMonitorReportResponse.getRecordSelfBmi() != null) {
                    tvHeightWeight.setText("身高(cm):" + dailyMonitorReportResponse.getRecordSelfBmi().getHeight() +
                            "  体重(kg): " + dailyMonitorReportResponse.getRecordSelfBmi().getWeight() + "\n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfBmi().getResult());
                }


                if (dailyMonitorReportResponse.getRecordSelfEcg() != null) {
                    tvEcg.setText("心率(bpm):" + dailyMonitorReportResponse.getRecordSelfEcg().getEcg() + "\n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfEcg().getResult());
                }

                if (dailyMonitorReportResponse.getRecordSelfTemperature() != null) {
                    tvTemperature.setText("体温(℃):" + dailyMonitorReportResponse.getRecordSelfTemperature().getTemperature() + "\n" +
                            "检查结果:" + dailyMonitorReportResponse.getRecordSelfTemperature().getResult());
                }


                // Appending an empty string turns the creation time into text for the view.
                tvDate.setText(dailyMonitorReportResponse.getCreateTime() + "");
            }
        });
    }


}
