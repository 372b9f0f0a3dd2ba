/*
 * Shows a menu of test buttons, each of which launches one of the app's screens.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvatia.JKBConfig;
import com.talvatia.R;

public class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_test);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.ll_0, R.id.ll_1, R.id.ll_2, R.id.ll_3,R.id.ll_5,R.id.ll_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_0:
                startActivity(new Intent(this, EntryActivity.class));
                break;
            case R.id.ll_1:
                // Configures JKBConfig with a fixed token and fixed coordinates, then opens the
                // same EntryActivity that ll_0 opens without them.
                JKBConfig.init(this)
                        .token("token")
                        .lon(111111)
                        .lat(22222);
                startActivity(new Intent(this, EntryActivity.class));
                break;
            case R.id.ll_2:
                startActivity(new Intent(this, HealthAssessActivity.class));
                break;
            case R.id.ll_3:
                startActivity(new Intent(this, DailyMonitorActivity.class));
                break;
            case R.id.ll_5:
                startActivity(new Intent(this, HospitalLocationActivity.class));
                break;
            // ll_4 is bound, but its case does nothing.
            case R.id.ll_4:
                break;
        }
    }
}
