/*
 * Runs the venue booking screen: a header with shared-site offers and the last booked venue, a row
 * of three filter tabs, and a VenueListFragment that holds the venue list itself. On creation the
 * activity works out which city to show, sets up the header lists and the popup, sends the
 * district request (action 15) and the header request (action 3), and then attaches the fragment.
 * Success handles both responses by action id. The three tabs share one popup window, and each tab
 * shows only its own list inside it. Filter state is kept in the public keys map and city fields,
 * and clearing the sport filter calls fragment.initData().
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.FixPopupWindow;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.adapter.CityAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.IntelligentAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.SharedSiteListAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.SportTypeAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.VenueListAdapter2;
import com.quaranex.www.tianxingjian.main.venue.entity.SharedSiteVo;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueHeadVo;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;
import com.quaranex.www.tianxingjian.main.venue.fragment.VenueListFragment;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Network calls go through the inherited okHttpActionHelper, and their results come back through
 * Success, Exception and Failed with the action id passed at request time.
 */
public class VenueList2Activity extends NetWorkBaseAct {

    @BindView(R.id.rv_favourable)
    RecyclerView rvFavourable;
    @BindView(R.id.rv_last_order)
    RecyclerView rvLastOrder;
    @BindView(R.id.ll_last_order)
    LinearLayout llLastOrder;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_sport_type_icon)
    ImageView ivSportTypeIcon;
    @BindView(R.id.tv_sport_type)
    public TextView tvSportType;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.tv_intelligent)
    public TextView tvIntelligent;
    @BindView(R.id.iv_intelligent)
    ImageView ivIntelligent;
    @BindView(R.id.ll_intelligent)
    LinearLayout llIntelligent;
    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.ll_share_site)
    LinearLayout llShareSite;
    @BindView(R.id.cl_container)
    CoordinatorLayout clContainer;
    VenueListFragment fragment;

    RecyclerView rvSportType;//体育项目
    SportTypeAdapter sportTypeAdapter;
    /**
     * Filter values keyed by _districtCode, _sportType and _sortBy. A missing _sportType entry
     * means no sport filter, which is what the popup header click checks.
     */
    public HashMap<String, String> keys = new HashMap<>();
    public String key = null;
    public FixPopupWindow mPopupWindow;
    CityAdapter cityAdapter;
    RecyclerView rvCity;
    RecyclerView rvIntelligent;

    IntelligentAdapter intelligentAdapter;
    SharedSiteListAdapter sharedSiteListAdapter;
    VenueListAdapter2 lastAdapter;

    public static final String _districtCode = "districtCode";
    public static final String _sportType = "sportType";
    public static final String _sortBy = "sortBy";
    /**
     * initiate() overwrites this whenever the activity has an intent, with either the extra or the
     * located city's id, so this starting value only lasts when there is no intent.
     */
    public int cityId = 999;
    /**
     * Replaced on the located-city path, or when the id lookup finds a city. Otherwise this
     * default stays and tvCity keeps its layout text.
     */
    public String cityName = "杭州市";
    CityLevel currentCity;
    /**
     * Rows for the city tab. Stays null until the district response or the first city-tab click
     * creates it.
     */
    ArrayList<BaseCategory> mCityList=null;
    ArrayList<BaseCategory> intelligentList=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    /**
     * initRv and initPopup create the adapters that setHeadData and the district response write
     * into. Both requests are sent before the fragment is added, so the fragment's own loading
     * does not wait for them.
     */
    private void initiate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives -1, which selects the located-city branch below.
            cityId = intent.getIntExtra("cityVo", -1);
        }
        // The district filter starts at -1, the same id as the whole-city row later put first in
        // the city list.
        keys.put(_districtCode, "-1");
        if (cityId == -1) {//全国定位后进入，从定位城市里取值
            this.cityId = MyApplication.getInstance().myCityInfo.getCityID();
            cityName = MyApplication.getInstance().myCityInfo.getCityName();
            tvCity.setText(cityName);
            // The lookup may return null. The district handler then labels the whole-city row with
            // tvCity's text instead.
            currentCity = HelpUtils.getCityInfoById(cityId);
        } else {//查看其他城市
            currentCity = HelpUtils.getCityInfoById(cityId);
            if (currentCity != null) {
                cityName = currentCity.getCityName();
                tvCity.setText(cityName);
            }
        }
        initRv();
        resetDistrict();
        initPopup();
        initHeaderData();
        fragment = new VenueListFragment(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(llContainer.getId(), fragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of the add possibly being lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void resetDistrict() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(false);
        pa.put("cityID", "" + cityId);
        // Action id 15 routes the district list to the matching case in Success.
        okHttpActionHelper.post(15, ParamsUtils.appDistrict, pa, this);
    }

    private void initRv() {
        rvFavourable.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sharedSiteListAdapter = new SharedSiteListAdapter(this);
        rvFavourable.addItemDecoration(new HorizontalItemDe(this, 0, 7));
        rvFavourable.setAdapter(sharedSiteListAdapter);
        // Tapping a shared-site card opens its detail screen and passes the item's idle ID as
        // "shareSiteId".
        sharedSiteListAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SharedSiteVo shareSite = sharedSiteListAdapter.getItem(position);
                Intent in = new Intent(VenueList2Activity.this, ShareSiteDetailActivity.class);
                in.putExtra("shareSiteId", shareSite.getIdleID());
                startActivity(in);
            }
        });
        rvLastOrder.setLayoutManager(new LinearLayoutManager(this));
        lastAdapter = new VenueListAdapter2(this);
        rvLastOrder.setAdapter(lastAdapter);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_venue_list2;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "场馆预定", "");
    }

    @Override
    public void reloadData() {
        initHeaderData();
        initData();
    }

    private void initPopup() {
        // One inflated view holds all three filter lists, so a single popup window serves every
        // tab.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_venue_list, null);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.layout);
        // Tapping the outer layout closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        rvSportType = (RecyclerView) popupView.findViewById(R.id.rv_sport_type);
        rvSportType.setLayoutManager(new LinearLayoutManager(this));

        // This header row sits above the sport types and clears the sport filter when tapped.
        View header = LayoutInflater.from(this).inflate(R.layout.header_arena_list, null);
        LinearLayout headrLayout = (LinearLayout) header.findViewById(R.id.itemLayout);
        headrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no sport filter set there is nothing to clear, so the tap only closes the
                // popup.
                if (keys.get(_sportType) == null) {
                    mPopupWindow.dismiss();
                } else {
                    keys.remove(_sportType);
                    tvSportType.setText("全部科目");
                    // The list reloads only when the popup was open. The dismiss also fires the
                    // listener below, which greys the tabs.
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                        fragment.initData();
                    }
                    sportTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        sportTypeAdapter = new SportTypeAdapter(this);
        sportTypeAdapter.addHeaderView(header);
        rvSportType.setAdapter(sportTypeAdapter);

        // Takes its rows from HelpUtils.baseCategories. The sport tab will not open while that is
        // null.
        sportTypeAdapter.setNewData(HelpUtils.baseCategories);

        rvCity = (RecyclerView) popupView.findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        cityAdapter = new CityAdapter(this);
        rvCity.setAdapter(cityAdapter);

        rvIntelligent = (RecyclerView) popupView.findViewById(R.id.rv_intelligent);
        rvIntelligent.setLayoutManager(new LinearLayoutManager(this));
        intelligentAdapter = new IntelligentAdapter(this);
        rvIntelligent.setAdapter(intelligentAdapter);
        intelligentList = new ArrayList<>();
        intelligentList.add(new BaseCategory("离我最近"));
        intelligentList.add(new BaseCategory("评分高低"));
        intelligentAdapter.setNewData(intelligentList);
        mPopupWindow = LUtil.getPopupWindow(popupView, null, null);
        // Closing the popup in any way calls initMenu(0), which leaves no tab highlighted.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                initMenu(0);
            }
        });

    }

    /**
     * Greys all three tab labels, then highlights the one chosen by type: 1 for sport, 2 for city,
     * 3 for sorting. Any other value, such as the 0 sent on dismiss, leaves all three grey.
     */
    private void initMenu(int type) {
        tvSportType.setTextColor(ColorUtil._939393);
        tvCity.setTextColor(ColorUtil._939393);
        tvIntelligent.setTextColor(ColorUtil._939393);
        switch (type) {
            case 1:
                tvSportType.setTextColor(ColorUtil._1d9df4);
                break;
            case 2:
                tvCity.setTextColor(ColorUtil._1d9df4);
                break;
            case 3:
                tvIntelligent.setTextColor(ColorUtil._1d9df4);
                break;
        }
    }

    /*按当前位置请求头部数据（共享场地、最近预订）*/
    private void initHeaderData() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        // When isChangeLoc is set, the chosen city's coordinates are sent. Otherwise the device
        // location is used.
        if (MyApplication.getInstance().isChangeLoc) {
            requestMap.put("longitude", "" + MyApplication.getInstance().myCityInfo.getLongitude());
            requestMap.put("latitude", "" + MyApplication.getInstance().myCityInfo.getLatitude());
        } else {
            requestMap.put("longitude", "" + MyApplication.getInstance().locInfo.getLon());
            requestMap.put("latitude", "" + MyApplication.getInstance().locInfo.getLat());

        }
        okHttpActionHelper.get(3, ParamsUtils.venueHead, requestMap, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 3:
                // Action 3 is the header request from initHeaderData.
                VenueHeadVo infobean = object.getObject("infobean", VenueHeadVo.class);

                setHeadData(infobean);
                break;
            case 15://行政区域
                JSONArray infobean1 = object.getJSONArray("infobean");
                // The response array is re-serialised and parsed into CityLevel objects, because
                // each district is read through getCityID and getCityName.
                List<CityLevel> disticts = JSON.parseArray(infobean1.toJSONString(), CityLevel.class);

                List<BaseCategory> c = new ArrayList<>();
                BaseCategory bc = new BaseCategory();
                List<BaseCategory.ChildrenBean> child = new ArrayList<>();
                // Each district becomes a child row with its id as text. For example, two
                // districts give two children, and the whole-city row added below makes three.
                for (int i = 0; i < disticts.size(); i++) {
                    BaseCategory.ChildrenBean childrenBean = new BaseCategory.ChildrenBean("" + disticts.get(i).getCityID(), disticts.get(i).getCityName());
                    child.add(childrenBean);
                }
                bc.setChildren(child);
                c.add(bc);
                if (mCityList == null) {
                   mCityList = new ArrayList<>();
                }
                // The list is filled only while it is empty, so whichever comes first, this
                // response or the city tab's fallback, decides the contents. Without currentCity
                // the whole-city row takes the shown city name.
                if (mCityList.size() <= 0) {
                    mCityList.addAll(c);
                    mCityList.get(0).setText("行政区域");
                    BaseCategory.ChildrenBean childrenBean = new BaseCategory.ChildrenBean("-1", currentCity != null ? currentCity.getCityName() : tvCity.getText().toString());
                    mCityList.get(0).getChildren().add(0, childrenBean);
                    cityAdapter.setNewData(mCityList);
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * A null infobean leaves both header sections as they were.
     */
    private void setHeadData(VenueHeadVo infobean) {
        if (infobean != null) {
            // The shared-site strip shows only when the list is non-empty, so an empty or missing
            // list hides it.
            if (infobean.getIdleListVos() != null && infobean.getIdleListVos().size() > 0) {
                llShareSite.setVisibility(View.VISIBLE);
                sharedSiteListAdapter.setNewData(infobean.getIdleListVos());
            } else {
                llShareSite.setVisibility(View.GONE);
            }
            if (infobean.getSportVenueVo() != null) {
                llLastOrder.setVisibility(View.VISIBLE);
                ArrayList<VenueListVo> vos = new ArrayList<>();
                // The adapter takes a list, so the single last-booked venue is wrapped in a
                // one-element list.
                vos.add(infobean.getSportVenueVo());
                lastAdapter.setNewData(vos);
            } else {
                //底部不需显示
                llLastOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each tab shows the popup under the toolbar with only its own list visible, and highlights
     * its label. Each tab does nothing while its data is missing.
     */
    @OnClick({R.id.ll_sport_type, R.id.ll_city, R.id.ll_intelligent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sport_type:
                if (HelpUtils.baseCategories != null) {
                    rvSportType.setVisibility(View.VISIBLE);
                    rvCity.setVisibility(View.GONE);
                    rvIntelligent.setVisibility(View.GONE);
                    mPopupWindow.showAsDropDown(toolBar);
                    initMenu(1);
                }

                break;
            case R.id.ll_city:
                // Without located city info, the city tab does not open.
                if (MyApplication.getInstance().myCityInfo != null) {
                    if (mCityList == null) {
                        mCityList = new ArrayList<>();
                    }
                    if (mCityList.size() <= 0) {
                        // Used when the district response has not filled the list yet. The
                        // whole-city row then takes the located city's name, not the name of a
                        // city passed in the intent.
                        mCityList.addAll(HelpUtils.findCity());
                        mCityList.get(0).setText("行政区域");
                        BaseCategory.ChildrenBean childrenBean = new BaseCategory.ChildrenBean("-1", MyApplication.getInstance().myCityInfo.getCityName());
                        mCityList.get(0).getChildren().add(0, childrenBean);
                        cityAdapter.setNewData(mCityList);
                    }
                    rvSportType.setVisibility(View.GONE);
                    rvCity.setVisibility(View.VISIBLE);
                    rvIntelligent.setVisibility(View.GONE);
                    mPopupWindow.showAsDropDown(toolBar);
                    initMenu(2);
                    // Redraws the city rows each time the tab opens, even when the list was
                    // already filled.
                    cityAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.ll_intelligent:
                if (intelligentList!= null) {
                    rvSportType.setVisibility(View.GONE);
                    rvCity.setVisibility(View.GONE);
                    rvIntelligent.setVisibility(View.VISIBLE);
                    mPopupWindow.showAsDropDown(toolBar);
                    intelligentAdapter.notifyDataSetChanged();
                    initMenu(3);
                }
                break;
        }
    }

    /**
     * Reloads the fragment's list. Does nothing before initiate() has created the fragment.
     */
    public void initData() {
        if (fragment != null) {
            fragment.initData();
        }
    }
}
