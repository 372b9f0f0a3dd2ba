/*
 * Base activity for screens that show fragments in a ViewPager under a fixed, full-width
 * TabLayout, using the activity_designs_base layout and the default toolbar. super.onCreate sets
 * the content view, then ButterKnife binds the views and setTab styles the tabs before linking
 * them to the pager. Subclasses build titles and fragments from their data and fill the pager
 * through setupViewPager.
 */
package com.quaranex.www.tianxingjian.base.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.fragment.NetWorkFrg;
import com.quaranex.www.tianxingjian.main.information.adapter.MyPagerAdapter;

import java.util.List;

/**
 * 基类
 */

public abstract class DesignWithTabBaseActivity <T> extends ShareBaseActivity {
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    List<NetWorkFrg> fragments;
    @Override
    protected void Success(int actionId, JSONObject object) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, which sets the content view that holds the bound
        // ids.
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        initTab();
    }

    private void initTab() {
        setTab();
        // Links the tabs to the pager; tab labels come from the page titles of the adapter that
        // setupViewPager sets.
        tlTab.setupWithViewPager(vpFragments);
    }

    public void setTab() {
        tlTab.setVisibility(View.VISIBLE);
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabGravity(TabLayout.GRAVITY_FILL);
        tlTab.setSelectedTabIndicatorColor(ColorUtil._1d9df4);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_designs_base;
    }

    @Override
    public LToolBar setToolBar() {
        return getToolBar();
    }

    protected abstract List<String> getTitles(List<T> data);

    public abstract List<NetWorkFrg> getFragments(T data);

    @Override
    public void reloadData() {

    }

    public void setupViewPager(ViewPager mViewPager, List<String> title) {
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        // fragments must be assigned before this call, and title needs at least as many entries as
        // fragments, because the ith fragment is paired with the ith title.
        for (int i = 0; i < fragments.size(); i++) {
            adapter.addFragment(fragments.get(i),title.get(i));
        }
        mViewPager.setAdapter(adapter);
    }
}
