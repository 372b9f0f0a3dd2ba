package com.talvatia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.fragment.BodyCompositionFragment;
import com.talvatia.fragment.CommonHealthDataFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Five-tab report for one record. Every tab gets the same RECORDID, and each health-data tab also
 * gets a POSITION code.
 */
public class HealthRecordDetailActivity extends BaseUiActivity {

    long recordId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_record_detail);
        // A missing extra gives a recordId of 0, and that 0 is still passed to every tab.
        recordId = getIntent().getLongExtra("RECORDID", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        FragmentPagerItems.Creator fragment = FragmentPagerItems.with(this);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("POSITION", 1);
        bundle1.putLong("RECORDID", recordId);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("POSITION", 2);
        bundle2.putLong("RECORDID", recordId);
        // bundle7 carries POSITION 4 and bundle8 carries POSITION 5, so the variable numbers do
        // not match the codes.
        Bundle bundle7 = new Bundle();
        bundle7.putInt("POSITION", 4);
        bundle7.putLong("RECORDID", recordId);
        Bundle bundle8 = new Bundle();
        bundle8.putInt("POSITION", 5);
        bundle8.putLong("RECORDID", recordId);
        // This bundle has no POSITION because it goes to BodyCompositionFragment, not
        // CommonHealthDataFragment.
        Bundle bundle9 = new Bundle();
        bundle9.putLong("RECORDID", recordId);


        // Tab order here (codes 1, 2, body composition, 4, 5) is separate from the POSITION codes.
        // Reordering the tabs does not change which code each one receives.
        fragment.add("血压", CommonHealthDataFragment.class, bundle1)
                .add("血糖", CommonHealthDataFragment.class, bundle2)
                .add("人体成分", BodyCompositionFragment.class, bundle9)
                .add("血氧", CommonHealthDataFragment.class, bundle7)
                .add("心率", CommonHealthDataFragment.class, bundle8);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), fragment.create());
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("详细报告");
    }
}
