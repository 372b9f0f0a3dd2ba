/*
 * Builds a tabbed pager of health info categories fetched from the server, with one
 * HealthInfoFragment per category. onCreate finds the pager and tab strip and creates an empty
 * page list. initData then fills that list from the response and attaches the adapter and tabs in
 * one step.
 */
package com.talvatia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HealthIndex;
import com.talvatia.fragment.HealthInfoFragment;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInfoActivity extends BaseUiActivity {
    ViewPager viewPager;
    SmartTabLayout viewPagerTab;
    /**
     * Filled by initData; entries are only ever added, never cleared.
     */
    FragmentPagerItems pages;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_info);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerTab = (SmartTabLayout) findViewById(R.id.viewpagertab);
        pages = new FragmentPagerItems(this);
        initData();
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("健康资讯");
    }

    void initData() {
        HttpHelper.getInstance().getHealthIndex().enqueue(new Callback<BaseResponse<List<HealthIndex>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<HealthIndex>>> call, Response<BaseResponse<List<HealthIndex>>> response) {
                // A null body or data leaves the pager empty. Failures show a short message.
                if (response.body() != null && response.body().getData() != null) {
                    for (HealthIndex index : response.body().getData()) {
                        Bundle bundle = new Bundle();
                        // Each fragment receives its category id under the key id.
                        bundle.putInt("id", index.getId());
                        String name = "";
                        // tab titles are cut to two characters
                        if (index.getName().trim().length() > 2) {
                            name = index.getName().trim().substring(0, 2);
                        } else {
                            name = index.getName().trim();
                        }
                        pages.add(FragmentPagerItem.of(name, HealthInfoFragment.class, bundle));
                    }
                    // The adapter is built only after every page has been added, so the tabs and
                    // pages match the full list.
                    FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
                    viewPager.setAdapter(adapter);
                    viewPagerTab.setViewPager(viewPager);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<HealthIndex>>> call, Throwable t) {
                // Only transport or conversion failures land here; an HTTP error status goes
                // through onResponse with a null body.
                ToastUtils.Tip("网络连接失败，请稍后重试");
            }
        });
    }
}
