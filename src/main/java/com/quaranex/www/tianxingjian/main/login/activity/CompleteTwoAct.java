/*
 * Collects a user's city and sport preferences after a login step and posts them to the server.
 * onCreate reads the city and sport lists from HelpUtils, builds four parallel lists for the sport
 * grid, then binds the views. The city and sport popups write a pending choice into the "true*"
 * fields, and their confirm buttons copy it into the "save*" fields that the screen shows and
 * submits. The confirm button posts the city ID, coordinates and comma-joined sport IDs as action
 * 1. Success caches the returned user and broadcasts LoginActCloseReceiver, the same exit the skip
 * button takes.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.login.adapter.CityListAdapter;
import com.quaranex.www.tianxingjian.main.login.adapter.GalleryAdapter;
import com.quaranex.www.tianxingjian.main.login.adapter.HobbyListAdapter;
import com.quaranex.www.tianxingjian.main.login.adapter.HobbySelectedListAdapter;
import com.quaranex.www.tianxingjian.main.login.entity.LocalUserInfoCacheUtils;
import com.quaranex.www.tianxingjian.main.login.entity.RefactoringCityInfo;
import com.quaranex.www.tianxingjian.main.login.entity.SportTypeInfo;
import com.quaranex.www.tianxingjian.main.login.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Receives the city pick through itemClick, the sport-popup pick through sportClick, and every
 * button click, including the popups' buttons, through onClick.
 */
public class CompleteTwoAct extends NetWorkBaseAct implements CityListAdapter.CallBack, HobbyListAdapter.CallBack, View.OnClickListener {

    /**
     * Must run after initDatas, because the GalleryAdapter is built from mDatas, mDataSelected,
     * hobbys and sportIDList, and those are still null before it.
     */
    protected void initView() {
        vPage = (LinearLayout) findViewById(R.id.vPage);
        jumpTv = (TextView) findViewById(R.id.jumpTv);
        cityTv = (TextView) findViewById(R.id.cityTv);
        changeCityTv = (TextView) findViewById(R.id.changeCityTv);
        changeCityLayout = (LinearLayout) findViewById(R.id.changeCityLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView_horizontal);
        moreTv = (TextView) findViewById(R.id.moreTv);
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        hobbysListLv = (RecyclerView) findViewById(R.id.hobbysListLv);

        cityTv.setText(cityName);

        changeCityTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        changeCityTv.getPaint().setAntiAlias(true);//抗锯齿
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mAdapter = new GalleryAdapter(this, mDatas, mDataSelected, hobbys, sportIDList, saveHobbysList, saveSportIDList);
        mAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, List<String> hobbysList, List<String> sportIDList) {
                // Points the committed fields at the lists the grid hands back, then rebuilds the
                // horizontal strip so it shows the grid's current picks.
                saveHobbysList = hobbysList;
                saveSportIDList = sportIDList;
                initAdapter();
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        jumpTv.setOnClickListener(this);
        changeCityLayout.setOnClickListener(this);
        moreTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * Builds a new layout manager and adapter on each call instead of refreshing the old one. It
     * runs after every grid click and after the sport popup's confirm.
     */
    public void initAdapter() {
        LinearLayoutManager ms = new LinearLayoutManager(CompleteTwoAct.this);
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        hobbysListLv.setLayoutManager(ms);
        sAdapter = new HobbySelectedListAdapter(CompleteTwoAct.this, saveHobbysList);
        hobbysListLv.setAdapter(sAdapter);
    }

    /**
     * Inflates a new popup and adapter on each changeCityLayout click, so the only pick that
     * carries over from one opening to the next is the one in saveSelectedList.
     */
    public void initCityPop() {
        changeCityPopup = getLayoutInflater().inflate(R.layout.refactoring_city_popup, null, true);
        cancelTv = (TextView) changeCityPopup.findViewById(R.id.cancelTv);
        trueTv = (TextView) changeCityPopup.findViewById(R.id.trueTv);
        trueCityTv = (TextView) changeCityPopup.findViewById(R.id.trueCityTv);
        lvList = (ListView) changeCityPopup.findViewById(R.id.lvList);

        // Seeds the list with 999, the same value city starts with, so the adapter is never handed
        // an empty selection list.
        if (saveSelectedList.size() == 0) {
            saveSelectedList.add(999);
        }
        cAdapter = new CityListAdapter(CompleteTwoAct.this, citysList, this, saveSelectedList);
        lvList.setAdapter(cAdapter);
        changeCityPop = new SupportPopupWindow(changeCityPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        // On PopupWindow, setOutsideTouchable only dismisses on outside touches when a background
        // drawable is set.
        changeCityPop.setBackgroundDrawable(new BitmapDrawable());
        changeCityPop.setOutsideTouchable(true);

        trueCityTv.setText(cityName);

        cancelTv.setOnClickListener(this);
        trueTv.setOnClickListener(this);
    }

    /**
     * The adapter is built with no selection. onClick supplies the pending lists through setmInfos
     * right after this returns.
     */
    public void initSportPop() {
        selectHobbysPopup = getLayoutInflater().inflate(R.layout.refactoring_hobbys_popup, null, true);
        cancelHobbyTv = (TextView) selectHobbysPopup.findViewById(R.id.cancelHobbyTv);
        trueHobbyTv = (TextView) selectHobbysPopup.findViewById(R.id.trueHobbyTv);
        lvHobbyList = (ListView) selectHobbysPopup.findViewById(R.id.lvHobbyList);

        hAdapter = new HobbyListAdapter(CompleteTwoAct.this, sportsList, null, null, this);
        lvHobbyList.setAdapter(hAdapter);
        selectHobbysPop = new SupportPopupWindow(selectHobbysPopup, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        selectHobbysPop.setBackgroundDrawable(new BitmapDrawable());
        selectHobbysPop.setOutsideTouchable(true);
        cancelHobbyTv.setOnClickListener(this);
        trueHobbyTv.setOnClickListener(this);
    }

    @Override
    public void itemClick(CityLevel info, List<Integer> selectedList) {
        // The city ID and the shown name are both staged here and wait for trueTv before they
        // reach city and cityTv.
        saveCityName = info.getCityName();
        trueCityTv.setText(saveCityName);
        trueCity = info.getCityID();
        trueSelectedList = selectedList;
    }

    @Override
    public void sportClick(List<String> saveHobbys, List<String> saveSportID) {
        //选中的文字信息
        trueHobbysList = saveHobbys;
        //选中的代号
        trueSportIDList = saveSportID;
        isFirst = false;
    }

    /**
     * Action 1 is the user/savePositionInfo post from confirmTv. The "infobean" object in the
     * response is parsed into UserInfo and cached before the close broadcast goes out.
     */
    @Override
    protected void Success(int actionId, JSONObject respone) {
        switch (actionId) {
            case 1:
                JSONObject json = respone.getJSONObject("infobean");
                UserInfo info = JSON.parseObject(json.toJSONString(), UserInfo.class);
                LocalUserInfoCacheUtils.setUserInfoCache(info);

                MyApplication.getInstance().removeAct(CompleteTwoAct.this);
                Intent intent = new Intent();
                intent.setAction("LoginActCloseReceiver");
                sendBroadcast(intent);
                break;
        }
    }

    /**
     * Exceptions and failures from the post get no response on this screen, and the user stays on
     * it.
     */
    @Override
    protected void Exception(int actionId, String errorCode) {

    }

    @Override
    protected void Failed(int actionId, int errorCode) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    /**
     * Committed sport names and IDs, shown in the strip and sent on confirm. They are kept
     * index-aligned.
     */
    private List<String> saveHobbysList = new ArrayList<>();
    private List<String> saveSportIDList = new ArrayList<>();
    /**
     * Pending sport names and IDs for the open popup. They are refilled from the committed lists
     * each time the popup opens.
     */
    List<String> trueHobbysList = new ArrayList<>();
    List<String> trueSportIDList = new ArrayList<>();
    private boolean isFirst = true;

    /**
     * Both lists are filled by initApiData and point at the shared HelpUtils lists rather than
     * copies of them.
     */
    private ArrayList<CityLevel> citysList = null;
    private ArrayList<BaseCategory> sportsList = null;
    private ArrayList<RefactoringCityInfo> cityList = new ArrayList<>();
    private ArrayList<SportTypeInfo> sportList = new ArrayList<>();

    private UserInfo userInfo;
    /**
     * Four parallel lists: the same index gives one sport's ID, name, selected icon and unselected
     * icon. For example, index 0 is basketball with ID "4".
     */
    private List<String> sportIDList;
    private List<String> hobbys;
    private List<Integer> mDataSelected;
    private List<Integer> mDatas;

    TextView jumpTv, changeCityTv, moreTv, confirmTv, cityTv;
    TextView trueTv, cancelTv, trueCityTv;
    RecyclerView mRecyclerView;
    LinearLayout vPage, changeCityLayout;
    PopupWindow changeCityPop;
    View changeCityPopup;
    ListView lvList;//城市列表
    CityListAdapter cAdapter;
    GalleryAdapter mAdapter;

    TextView cancelHobbyTv, trueHobbyTv;
    ListView lvHobbyList;//所有运动列表
    HobbyListAdapter hAdapter;//所有运动Adapter
    RecyclerView hobbysListLv;//已选择运动列表
    HobbySelectedListAdapter sAdapter;//已选择运动Adapter
    PopupWindow selectHobbysPop;
    View selectHobbysPopup;

    /**
     * Sent as cityID. It stays 999 unless a city is confirmed in the popup.
     */
    public Integer city = 999;//城市
    /**
     * Read from MyApplication's location when the activity object is constructed, before onCreate.
     * Later location updates do not reach these fields.
     */
    public String latitude = MyApplication.getInstance().locInfo.lat + "";//纬度
    public String lontitude = MyApplication.getInstance().locInfo.lon + "";//经度
    public String sportTypes = "";//运动类型
    private String cityName = "杭州";
    /**
     * Committed city positions given to CityListAdapter, plus the pending copy that the popup
     * edits.
     */
    private List<Integer> saveSelectedList = new ArrayList();
    private List<Integer> trueSelectedList = new ArrayList<>();
    /**
     * An empty string means no city has been picked since the popup last opened or was cancelled.
     * trueTv checks it before changing city.
     */
    private String saveCityName = "";
    private Integer trueCity = null;

    /**
     * Window flags are set before setContentView. The data loaders run before initView because the
     * views' adapters read their lists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A translucent status bar is requested only on API 19 (KitKat) and above, where the flag
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.refactoring_complete_two);
        // Assigns the base class's HTTP helper, which the confirm button uses to post.
        okHttpActionHelper = MainHttpHelper.getInstance();

        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        initApiData();
        initDatas();
        initView();
    }

    public void initApiData() {
        citysList = (ArrayList<CityLevel>) HelpUtils.allCitys;//所有城市接口数据
        sportsList = HelpUtils.baseCategories;//所有运动接口数据
    }

    private void initDatas() {
        mDataSelected = new ArrayList<>(Arrays.asList(R.mipmap.login_btn_basketball,
                R.mipmap.login_btn_badminton, R.mipmap.login_btn_table_tennis,
                R.mipmap.login_btn_fitness, R.mipmap.login_btn_football,
                R.mipmap.login_btn_martial_arts, R.mipmap.login_btn_yoga,
                R.mipmap.login_btn_swimming, R.mipmap.login_btn_dance));
        hobbys = new ArrayList<>(Arrays.asList("篮球", "羽毛球", "桌球", "健身", "足球", "武术", "瑜伽", "游泳", "舞蹈"));
        sportIDList = new ArrayList<>(Arrays.asList("4", "3", "70", "206", "65", "76", "81", "87", "92"));
        mDatas = new ArrayList<>(Arrays.asList(R.mipmap.login_btn_basketball_unsel,
                R.mipmap.login_btn_badminton_unsel, R.mipmap.login_btn_table_tennis_unsel,
                R.mipmap.login_btn_fitness_unsel, R.mipmap.login_btn_football_unsel,
                R.mipmap.login_btn_martial_arts_unsel, R.mipmap.login_btn_yoga_unsel,
                R.mipmap.login_btn_swimming_unsel, R.mipmap.login_btn_dance_unsel));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jumpTv) {
            MyApplication.getInstance().removeAct(CompleteTwoAct.this);
            Intent intent = new Intent();
            intent.setAction("LoginActCloseReceiver");
            sendBroadcast(intent);
        } else if (v.getId() == R.id.changeCityLayout) {
            initCityPop();
            try {
                if (changeCityPop.isShowing()) {
                    changeCityPop.dismiss();
                }
                // 显示窗口位置
                View parent = getWindow().getDecorView();
                // Copies the committed positions into the pending list so that Cancel leaves
                // saveSelectedList as it was. itemClick may later swap in the adapter's own list.
                trueSelectedList.clear();
                trueSelectedList.addAll(saveSelectedList);
                cAdapter.setmInfos(trueSelectedList);
                changeCityPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.cancelTv) {
            // Clears the pending name so a later trueTv cannot commit it, and puts the committed
            // name back on the popup label.
            saveCityName = "";
            trueCityTv.setText(cityName);
            changeCityPop.dismiss();
        } else if (v.getId() == R.id.trueTv) {
            // Commits the pending positions. The name and city ID change only if a city was
            // picked. For example, with no pick saveCityName is "", so city stays 999 and cityTv
            // keeps its current text.
            saveSelectedList.clear();
            saveSelectedList.addAll(trueSelectedList);
            if (!saveCityName.equals("")) {
                cityName = saveCityName;
                city = trueCity;
            }
            cityTv.setText(cityName);
            trueCityTv.setText(cityName);
            changeCityPop.dismiss();
        } else if (v.getId() == R.id.moreTv) {
            initSportPop();
            try {
                if (selectHobbysPop.isShowing()) {
                    selectHobbysPop.dismiss();
                }
                // 显示窗口位置
                View parent = getWindow().getDecorView();
                // Loads the committed sports into the pending lists before the adapter shows them,
                // so the popup opens with the current picks marked.
                trueHobbysList.clear();
                trueSportIDList.clear();
                trueHobbysList.addAll(saveHobbysList);
                trueSportIDList.addAll(saveSportIDList);
                hAdapter.setmInfos(trueHobbysList, trueSportIDList);
                selectHobbysPop.showAtLocation(parent, Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.cancelHobbyTv) {
            selectHobbysPop.dismiss();
        } else if (v.getId() == R.id.trueHobbyTv) {
            // If the user tapped nothing in the popup, the committed lists are left as they are,
            // and the strip and grid are only rebuilt.
            if (!isFirst) {
                saveHobbysList.clear();
                saveHobbysList.addAll(trueHobbysList);
                saveSportIDList.clear();
                saveSportIDList.addAll(trueSportIDList);
            }
            initAdapter();
            // A new grid adapter is needed so it reads the updated committed lists. Its click
            // listener matches the one set up in initView.
            mAdapter = new GalleryAdapter(CompleteTwoAct.this, mDatas, mDataSelected, hobbys, sportIDList, saveHobbysList, saveSportIDList);
            mAdapter.setOnItemClickListener(new GalleryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, List<String> hobbysList, List<String> sportIDList) {
                    saveHobbysList = hobbysList;
                    saveSportIDList = sportIDList;
                    initAdapter();
                }
            });

            mRecyclerView.setAdapter(mAdapter);
            selectHobbysPop.dismiss();
        } else if (v.getId() == R.id.confirmTv) {
            // At least one sport is required. The city is not, so 999 can be sent.
            if (saveHobbysList == null || saveHobbysList.size() == 0) {
                Util.ToastUtils.showToast(CompleteTwoAct.this, "请选择运动爱好!");
            } else {
                // Starts from the login parameters that LUtil provides and adds the location
                // fields to them.
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("cityID", city + "");
                map.put("latitude", latitude);
                map.put("lontitude", lontitude);
                //字符串拼接
                String sportTypes = "";
                // Joins the IDs with commas and no trailing comma. For example, ["4", "70"] gives
                // "4,70".
                for (int i = 0; i < saveSportIDList.size(); i++) {
                    if (i == saveSportIDList.size() - 1) {
                        sportTypes += saveSportIDList.get(i);
                    } else {
                        sportTypes += saveSportIDList.get(i) + ",";
                    }
                }
                map.put("sportTypes", sportTypes);
                // Action ID 1 sends the response to case 1 in Success.
                okHttpActionHelper.post(1, "user/savePositionInfo", map, this);
            }
        }
    }

}
