/*
 * Shows the history of one measurement type as a list tab and a curve tab. The POSITION extra
 * picks the type and IS_RIGHT picks the starting tab. POSITION is turned into the FROM_WHERE code
 * the fragments read, and both pages get the same bundle, so they see the same settings.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.fragment.CurveShowFragment;
import com.talvatia.fragment.ListShowFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HealthRecordDetailHistoryActivity extends BaseUiActivity {
    int position;
    boolean isRight;

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("历史记录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_record_detail_history);
        Intent intent = getIntent();
        position = intent.getIntExtra("POSITION", 0);
        isRight = intent.getBooleanExtra("IS_RIGHT", false);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        FragmentPagerItems.Creator pages = FragmentPagerItems.with(this);
        Bundle bundle = new Bundle();
        // The mapping matches HistoryInfoActivity's title table: for example, POSITION 4 becomes
        // FROM_WHERE 7, which that table titles 血氧. Any other POSITION, including the default 0,
        // leaves FROM_WHERE unset.
        switch (position) {
            case 2:
                bundle.putInt("FROM_WHERE", 2);
                break;
            case 1:
                bundle.putInt("FROM_WHERE", 0);
                break;
            case 4:
                bundle.putInt("FROM_WHERE", 7);
                break;
            case 5:
                bundle.putInt("FROM_WHERE", 6);
                break;
        }
        bundle.putBoolean("MACHINE", true);
        pages.add("列表", ListShowFragment.class, bundle)
                .add("曲线", CurveShowFragment.class, bundle);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages.create());
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);
        // Index 1 is the curve tab. This call must follow setAdapter, or there is no page to
        // select.
        if (isRight)
            viewPager.setCurrentItem(1);
    }

}
