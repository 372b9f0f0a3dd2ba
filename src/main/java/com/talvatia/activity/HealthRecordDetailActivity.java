/*
 * Shows one health record as five swipeable tabs, each a fragment that receives the record id from
 * the launching intent. A ViewPager holds the pages through a FragmentPagerItemAdapter. The
 * SmartTabLayout is attached afterwards so it can read the pager's titles. Four tabs share one
 * fragment class and differ only in their POSITION argument; the remaining tab uses its own
 * fragment class.
 */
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

public class HealthRecordDetailActivity extends BaseUiActivity {

    long recordId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_record_detail);
        // A missing RECORDID extra yields 0, and that 0 is passed unchanged to every page.
        recordId = getIntent().getLongExtra("RECORDID", 0);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        Bundle pressureArgs = new Bundle();
        // POSITION values 1, 2, 4 and 5 are the codes HealthRecordDetailHistoryActivity switches
        // on, so the two must stay in step.
        pressureArgs.putInt("POSITION", 1);
        pressureArgs.putLong("RECORDID", recordId);
        Bundle sugarArgs = new Bundle();
        sugarArgs.putInt("POSITION", 2);
        sugarArgs.putLong("RECORDID", recordId);
        Bundle oxygenArgs = new Bundle();
        oxygenArgs.putInt("POSITION", 4);
        oxygenArgs.putLong("RECORDID", recordId);
        Bundle heartRateArgs = new Bundle();
        heartRateArgs.putInt("POSITION", 5);
        heartRateArgs.putLong("RECORDID", recordId);
        // This bundle has no POSITION because its page uses a different fragment class.
        Bundle bodyCompositionArgs = new Bundle();
        bodyCompositionArgs.putLong("RECORDID", recordId);


        // Page index follows the order of these add calls, not the POSITION value, so the
        // BodyCompositionFragment page sits at index 2.
        pages.add("血压", CommonHealthDataFragment.class, pressureArgs)
                .add("血糖", CommonHealthDataFragment.class, sugarArgs)
                .add("人体成分", BodyCompositionFragment.class, bodyCompositionArgs)
                .add("血氧", CommonHealthDataFragment.class, oxygenArgs)
                .add("心率", CommonHealthDataFragment.class, heartRateArgs);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages.create());
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("详细报告");
    }
}
