/*
 * Lists coaches for the current city, with paging handled by RefreshListActivity, filtered by
 * sport type, star level and sex. beforeCreate picks the endpoint and the empty-state look.
 * afterCreate then builds the adapter, the filter tab header and the popup, and loads the first
 * page. Active filters live in the keys map under request parameter names, and getRequestMap
 * copies them into each page request. A single popup holds three lists: tapping a tab shows just
 * that tab's list, and dismissing the popup resets every tab's arrow.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.adapter.CoachListAdapter;
import com.quaranex.www.tianxingjian.main.coach.adapter.CoachListLevelAdapter;
import com.quaranex.www.tianxingjian.main.coach.adapter.CoachListSexAdapter;
import com.quaranex.www.tianxingjian.main.coach.adapter.CoachListSportTypeAdapter;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLevelOrSexVo;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachListVo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CoachListActivity extends RefreshListActivity<CoachListVo> implements View.OnClickListener {

    /**
     * Keys of the keys map that double as request parameter names, since getRequestMap copies
     * entries across unchanged.
     */
    public static final String _SPORT_TYPE = "sportType";
    public static final String _LEVEL = "level";
    public static final String _SEX = "sex";
    public TextView tvSportType;
    LinearLayout llSportType;
    LinearLayout llLevel;
    LinearLayout llSex;
    public TextView tvLevel;
    ImageView ivLevelIcon;
    ImageView ivSportTypeIcon;
    ImageView ivSexIcon;
    public TextView tvSex;
    public PopupWindow mPopupWindow;
    RecyclerView rvPopupSportType;
    RecyclerView rvLevel;
    RecyclerView rvSex;
    CoachListSportTypeAdapter sportTypeAdapter;
    CoachListLevelAdapter levelAdapter;
    CoachListSexAdapter sexAdapter;

    /**
     * Active filters, from parameter name to value. A value of -1 means unrestricted and is left
     * out of requests. Values must not be null, because getRequestMap calls equals on each one.
     */
    public HashMap<String, String> keys = new HashMap<String, String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called from afterCreate once the adapter exists; sets up the toolbar, then the filter tabs
     * and popup.
     */
    private void initiate() {
        toolBar.setTitle("教练列表");
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(CoachListActivity.this);
            }
        });
        // 设置头布局

        setMenuLayout();
    }

    /**
     * Inflates the three filter tabs into the page header and builds the one popup shared by all
     * tabs. It must run before onClick or initMenu, which use the views and popup created here.
     */
    private void setMenuLayout() {
        //菜单
        View view = LayoutInflater.from(this).inflate(R.layout.coach_menu_layout, null);
        tvSportType = (TextView) view.findViewById(R.id.tv_sport_type);
        ivSportTypeIcon = (ImageView) view.findViewById(R.id.iv_sport_type_icon);
        llSportType = (LinearLayout) view.findViewById(R.id.ll_sport_type);
        tvLevel = (TextView) view.findViewById(R.id.tv_level);
        ivLevelIcon = (ImageView) view.findViewById(R.id.iv_level_icon);
        llLevel = (LinearLayout) view.findViewById(R.id.ll_level);
        tvSex = (TextView) view.findViewById(R.id.tv_sex);
        ivSexIcon = (ImageView) view.findViewById(R.id.iv_sex_icon);
        llSex = (LinearLayout) view.findViewById(R.id.ll_sex);
        llSportType.setOnClickListener(this);
        llLevel.setOnClickListener(this);
        llSex.setOnClickListener(this);

        // Clears the header container first, so only this tab bar shows in it.
        header.removeAllViews();
        header.addView(view);
        header.setVisibility(View.VISIBLE);

        //popupWindow
        View popupView = LayoutInflater.from(this).inflate(R.layout.coach_menu_popup, null);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.layout);
        // Tapping the popup's layout container, outside the lists, closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null)
                    mPopupWindow.dismiss();
            }
        });
        rvPopupSportType = (RecyclerView) popupView.findViewById(R.id.rv_sport_type);
        rvLevel = (RecyclerView) popupView.findViewById(R.id.rv_level);
        rvSex = (RecyclerView) popupView.findViewById(R.id.rv_sex);

        rvPopupSportType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sportTypeAdapter = new CoachListSportTypeAdapter(this);
        rvPopupSportType.setAdapter(sportTypeAdapter);
        // The sport type list comes from shared category data, not from a request made here.
        List<BaseCategory> datas = getSportTypeDatas();
        sportTypeAdapter.setNewData(datas);
        // This local header shadows the page header field used above; from here on it is the sport
        // list's 不限 row.
        View header = LayoutInflater.from(this).inflate(R.layout.item_header_coach_list_sport_type, null);
        LinearLayout headerView = (LinearLayout) header.findViewById(R.id.ll_item);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不限
                keys.remove(_SPORT_TYPE);
                tvSportType.setText("类目");
                // The reload runs only while the popup is showing. Dismissing also fires
                // onDismiss, which resets the tab arrows.
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    initData();//查询
                }
            }
        });
        sportTypeAdapter.addHeaderView(header);

        rvLevel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        levelAdapter = new CoachListLevelAdapter(this);
        rvLevel.setAdapter(levelAdapter);
        List<CoachLevelOrSexVo> levelDatas = getLevelDatas();
        levelAdapter.setNewData(levelDatas);

        rvSex.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        sexAdapter = new CoachListSexAdapter(this);
        rvSex.setAdapter(sexAdapter);
        List<CoachLevelOrSexVo> sexDatas = getSexDatas();
        sexAdapter.setNewData(sexDatas);
        mPopupWindow = LUtil.getPopupWindow(popupView, null, null);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // However the popup closes, all tab arrows go back to pointing down.
                initMenu(0);
            }
        });
    }

    private List<BaseCategory> getSportTypeDatas() {
        // Returns the static list itself without copying it.
        List<BaseCategory> baseCategories = HelpUtils.baseCategories;
        return baseCategories;
    }

    private List<CoachLevelOrSexVo> getSexDatas() {
        List<CoachLevelOrSexVo> sex = new ArrayList<>();
        // The -1 id is the 不限 entry and matches the -1 that getRequestMap leaves out; 女 is 0 and 男
        // is 1.
        sex.add(CoachLevelOrSexVo.builder().id(-1).name("不限").build());
        sex.add(CoachLevelOrSexVo.builder().id(0).name("女").build());
        sex.add(CoachLevelOrSexVo.builder().id(1).name("男").build());
        return sex;
    }

    private List<CoachLevelOrSexVo> getLevelDatas() {
        List<CoachLevelOrSexVo> levels = new ArrayList<>();
        levels.add(CoachLevelOrSexVo.builder().id(-1).name("不限").build());
        // Star levels are numbered from 0, so 一星 is id 0 and 五星 is id 4; -1 is again 不限.
        levels.add(CoachLevelOrSexVo.builder().id(0).name("一星").build());
        levels.add(CoachLevelOrSexVo.builder().id(1).name("二星").build());
        levels.add(CoachLevelOrSexVo.builder().id(2).name("三星").build());
        levels.add(CoachLevelOrSexVo.builder().id(3).name("四星").build());
        levels.add(CoachLevelOrSexVo.builder().id(4).name("五星").build());
        return levels;
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(false);
        requestMap.put("pageSize", "" + pageSize);
        requestMap.put("pageNum", "" + pageIndex);
        // Read at request time, so each page uses the current value of myCityInfo.
        requestMap.put("cityID", "" + MyApplication.getInstance().myCityInfo.getCityID());
        // Example: keys {level=2, sex=-1} adds level=2 and leaves sex out, so the request carries
        // no sex filter.
        Iterator<String> iterator = keys.keySet().iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            String s = keys.get(next);
            if (!s.equals("-1"))
                requestMap.put(next, "" + s.toString());
        }
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CoachListAdapter(this);
        initAdapter(1, 10);
        llContainer.setVisibility(View.VISIBLE);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        initiate();
        // The first load runs with an empty keys map, so only paging and city are sent.
        initData();
    }

    @Override
    public void beforeCreate() {
        // Configures the page before it is built: the network helper, the coach list endpoint in
        // servlet, and the image and text for an empty result.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.coachList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    /**
     * Each tab shows only its own list inside the shared popup, anchors the popup under the tapped
     * tab, refreshes that list's adapter, and flips that tab's arrow up through initMenu.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sport_type:
                rvPopupSportType.setVisibility(View.VISIBLE);
                rvLevel.setVisibility(View.GONE);
                rvSex.setVisibility(View.GONE);
                mPopupWindow.showAsDropDown(view);
                sportTypeAdapter.notifyDataSetChanged();
                initMenu(1);
                break;
            case R.id.ll_level:
                rvPopupSportType.setVisibility(View.GONE);
                rvLevel.setVisibility(View.VISIBLE);
                rvSex.setVisibility(View.GONE);
                mPopupWindow.showAsDropDown(view);
                levelAdapter.notifyDataSetChanged();
                initMenu(2);
                break;
            case R.id.ll_sex:
                rvPopupSportType.setVisibility(View.GONE);
                rvLevel.setVisibility(View.GONE);
                rvSex.setVisibility(View.VISIBLE);
                mPopupWindow.showAsDropDown(view);
                sexAdapter.notifyDataSetChanged();
                initMenu(3);
                break;
        }
    }

    /**
     * Resets all three tabs to grey text and a down arrow, then points only the chosen tab's arrow
     * up: 1 is sport type, 2 is level, 3 is sex. Type 0, or any other value, leaves all arrows
     * down. The chosen tab's text colour is not changed here.
     */
    private void initMenu(int type) {

        tvSportType.setTextColor(Color.parseColor("#939393"));
        ivSportTypeIcon.setImageResource(R.mipmap.service_train_btn_arrow_down);
        tvLevel.setTextColor(Color.parseColor("#939393"));
        ivLevelIcon.setImageResource(R.mipmap.service_train_btn_arrow_down);
        tvSex.setTextColor(Color.parseColor("#939393"));
        ivSexIcon.setImageResource(R.mipmap.service_train_btn_arrow_down);
        switch (type) {
            case 1:
                ivSportTypeIcon.setImageResource(R.mipmap.service_train_btn_arrow_up);
                break;
            case 2:
                ivLevelIcon.setImageResource(R.mipmap.service_train_btn_arrow_up);
                break;
            case 3:
                ivSexIcon.setImageResource(R.mipmap.service_train_btn_arrow_up);
                break;
        }
    }
}
