/*
 * Shows an information screen with a looping ad banner above a tab pager of article groups.
 * onCreate binds the views, then initiate sets the HTTP helper and sends a GET with action id 1
 * for the current city. The response comes back through Success, which hands the parsed group
 * object to setHeadData. That fills the banner with the ad list and builds one InformationFragment
 * tab per group name. A banner tap reaches onBannerClick through the cycle listener, which opens
 * an article, video, match or web page screen according to the ad's open type.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.cycleview.CycleViewPagerPoint;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.util.ViewFactory;
import com.quaranex.www.tianxingjian.main.information.adapter.MyPagerAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.InformationGroupVo;
import com.quaranex.www.tianxingjian.main.information.fragment.InformationFragment;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NationalInformationActivity extends NetWorkBaseAct {
    @BindView(R.id.cpp_banner)
    CycleViewPagerPoint cppBanner;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.abl_abl)
    AppBarLayout ablAbl;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    @BindView(R.id.cl_container)
    CoordinatorLayout clContainer;
    /**
     * Banner image views built in initialize; the list is cleared and refilled on each call, so
     * repeated responses do not stack images.
     */
    private List<ImageView> views = new ArrayList<>();
    /**
     * Receives banner taps; only items that are advert beans are routed on, and other ADInfo types
     * are ignored.
     */
    private CycleViewPagerPoint.ImageCycleViewListener mAdCycleViewListener = new CycleViewPagerPoint.ImageCycleViewListener() {

        public void onImageClick(ADInfo info, int position, View imageView) {
            if (info instanceof InformationGroupVo.InformationAdvertListBean) {
                onBannerClick((InformationGroupVo.InformationAdvertListBean) info);
            }
        }

    };

    /**
     * 广告点击跳转逻辑
     *
     * @param item
     */
    private void onBannerClick(InformationGroupVo.InformationAdvertListBean item) {
        // Open types 0, 1 and 2 parse openParam as a long id, so there it must be plain digits or
        // parseLong throws; type 3 and any other value do nothing.
        switch (item.getOpenType()) {
            case 0:
                Intent intent = new Intent(this, ArticleDetailActivity.class);
                intent.putExtra("articleId", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 1:
                Intent intent1 = new Intent(this, VideoDetailActivity.class);
                intent1.putExtra("videoId", Long.parseLong(item.getOpenParam()));
                startActivity(intent1);
                break;
            case 2:
                Intent intent2 = new Intent(this, MatchMainAct.class);
                intent2.putExtra("gameID", Long.parseLong(item.getOpenParam()));
                startActivity(intent2);
                break;
            case 4:
                Intent intent4 = new Intent(this, WebViewGiftAct.class);
                PassInfo p = new PassInfo();
                p.title = item.getContent();
                p.value = StrUtil.dealUrlStr(item.getOpenParam());
                // A missing needLogin flag is passed on as 0.
                if (item.getNeedLogin() == null)
                    p.needLogin = 0;
                else
                    p.needLogin = item.getNeedLogin();
                intent4.putExtra("PassInfo", p);
                startActivity(intent4);
                break;
        }
    }

    /**
     * 轮播数据
     *
     * @param adInfo
     */
    private void initialize(List<InformationGroupVo.InformationAdvertListBean> adInfo) {
        // A null or empty ad list leaves the banner untouched.
        if (adInfo != null && adInfo.size() > 0) {
            views.clear();
            // The view list gets one copy of the last image in front and one of the first at the
            // end, so three ads A, B, C give C, A, B, C, A: five views for three data items, both
            // passed to the banner below.
            views.add(ViewFactory.getImageView(this, adInfo.get(adInfo.size() - 1).getImg()));// 取得最后一张
            for (int i = 0; i < adInfo.size(); i++) {
                views.add(ViewFactory.getImageView(this, adInfo.get(i).getImg()));
            }
            views.add(ViewFactory.getImageView(this, adInfo.get(0).getImg()));// 取第一张
            cppBanner.setCycle(true);
            cppBanner.setData(views, adInfo, mAdCycleViewListener);
            cppBanner.setWheel(true);
            cppBanner.setTime(3000);
            cppBanner.setIndicatorCenter();
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only action id 1, the request sent by initHead, is handled; the payload sits under the
        // key infobean.
        switch (actionId) {
            case 1:
                InformationGroupVo infobean = object.getObject("infobean", InformationGroupVo.class);
                setHeadData(infobean);
                break;
        }
    }


    /**
     * 设置数据
     *
     * @param infobean
     */
    private void setHeadData(InformationGroupVo infobean) {
        // A null object sets nothing; with null group names the banner may still fill, but the
        // pager gets no adapter.
        if (infobean != null) {
            initialize(infobean.getInformationAdvertList());
            if (infobean.getGroupNames() != null) {
                setupViewPager(vpFragment, infobean.getGroupNames());
            }
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initiate();

    }

    private void initiate() {
        // The helper must be set before initHead, which sends its request through it.
        this.okHttpActionHelper = MainHttpHelper.getInstance();
        initHead();
        tlTab.setSelectedTabIndicatorColor(ColorUtil._1d9df4);//设置Tab指示器的颜色
        // Tabs are linked to the pager now, though the pager's adapter is set only later, when the
        // response arrives in setupViewPager.
        tlTab.setupWithViewPager(vpFragment);

    }

    private void initHead() {
        // Builds the base request parameters with false passed to the login helper, adds the city
        // id as text, and sends the GET with action id 1 that Success matches.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(false);
        requestMap.put("cityID", "" + MyApplication.getInstance().myCityInfo.getCityID());
        okHttpActionHelper.get(1, ParamsUtils.mediaInformationMain, requestMap, this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_national_information;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "全民资讯", "");
    }

    @Override
    public void reloadData() {

    }

    private void setupViewPager(ViewPager mViewPager, List<InformationGroupVo.GroupNamesBean> groupNamesBeen) {
        // A new adapter is made on each response; tabs follow the order of the group list, each
        // titled with its group name and showing the fragment for its group id.
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        for (InformationGroupVo.GroupNamesBean groupNamesBean : groupNamesBeen) {
            adapter.addFragment(InformationFragment.getInstance(groupNamesBean.getGroupID()), groupNamesBean.getGroupName());
        }
        mViewPager.setAdapter(adapter);
    }
}
