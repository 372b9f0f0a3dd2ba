/*
 * Shows a location finder as two tabs built by a FragmentPagerItemAdapter, both backed by
 * HospitalLocationFragment. The ButterKnife bindings must be in place before initSelect, which
 * uses the bound pager and tab strip.
 */
package com.talvatia.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvatia.R;
import com.talvatia.fragment.HospitalLocationFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class HospitalLocationActivity extends BaseUiActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_hospital_location);
        ButterKnife.bind(this);
        initSelect();
        initData();
    }

    private void initData(){
    }

    private void initSelect(){
        // Both pages use the same fragment class and get no arguments, so nothing passed here
        // tells them apart; only their titles and positions differ.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("健康屋", HospitalLocationFragment.class)
                .add("运动场馆", HospitalLocationFragment.class)
                .create());
        viewpager.setAdapter(adapter);
        viewpagertab.setViewPager(viewpager);

    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("网点查找");
    }

    /**
     * Each of the three bound ids falls into an empty case, so tapping them has no effect.
     */
    @OnClick({R.id.tv_today, R.id.tv_record, R.id.tv_pole_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_today:
                break;
            case R.id.tv_record:
                break;
            case R.id.tv_pole_now:
                break;
        }
    }
}
