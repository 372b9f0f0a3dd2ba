/*
 * Shows sports venues near a point on an AMap map, with a swipeable card pager under it, and keeps
 * the selected card and the highlighted marker in step. Setup stores the start city and
 * coordinates, then sends three requests: districts (15), sport types (31) and venues (32). All
 * responses come back through Success, which switches on the action id. A venue response rebuilds
 * the pager and a marker list that runs parallel to the venue list, so index i means the same
 * venue in both. Choosing a city, a map search or a new filter updates the shared fields and
 * reissues the venue request, and Success redraws the map from the result.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.map.Location;
import com.android.base.lhr.map.LonLatUtils;
import com.android.base.lhr.map.MapInfo;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.activity.CityListActivity;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.entity.SportType;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueMapListInfo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.venue.widget.MapBottomDialog;
import com.quaranex.www.tianxingjian.main.venue.widget.RatingBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

public class MapVenueActivity extends NetWorkBaseAct implements AMap.OnMarkerClickListener {
    AMap aMap = null;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.mv_map)
    MapView mvMap;

    /**
     * Filter values keyed by the constants below. A missing key or the value "-1" means no filter,
     * and initData checks for both before adding a request parameter.
     */
    public HashMap<String, String> keys = new HashMap<>();//存储控制器选中的标签
    public final static String _sportType = "sportType";//运动类型
    public final static String _maxPrice = "maxPrice";//最大金额
    public final static String _minPrice = "minPrice";//最小金额
    public final static String _district = "district";//区域
    public final static String _preferential = "preferential";//优惠活动

    public boolean isspread;
    public CityLevel currDistrict;

    /**
     * City id sent with the venue and district requests. It is set in initiate and replaced when a
     * city is picked.
     */
    public int CITYID;
    private CityLevel cityVo;
    private String selectName;
    /**
     * Centre of the venue search, sent as longitude and latitude. Setup, city choice and map
     * search all overwrite it.
     */
    public Double LONGITUDE;
    public Double LATITUDE;

    /**
     * Both sport-type lists are filled by the action 31 response and are only appended to.
     */
    public ArrayList<SportType> hotSportType = new ArrayList<SportType>();
    public ArrayList<SportType> otherSportType = new ArrayList<SportType>();
    /**
     * Same list object the pager adapter holds after setData, so edits here also change the cards.
     */
    private List<VenueMapListInfo.VenueInfo> venueInfos;


    private ViewPager viewPager;
    private MyAdapter myAdapter;

    /**
     * One entry per venue, in venue order. The entry is null for a venue that has no coordinates,
     * so a page index can be used directly as a marker index.
     */
    private List<Marker> mList;

    private int screenWidth;
    private int screenHeigh;

    /**
     * Camera target used by addVenueMarkers. Values are in map (GCJ-02) coordinates.
     */
    private LatLng currentPoint;
    private int currentNum;

    private Marker marker;
    /**
     * Index of the page whose marker is now highlighted. onPageSelected uses it to restore the
     * previous marker's icon.
     */
    private int POSITION = 0;
    AlertDialog mapDialog;

    public final static int CITY_CODE = 100;
    public static final String EXTRA_SPORT_TYPE = "extraSportType";//运动类型
    public int totleNum;
    /**
     * Search radius in metres, kept as a string because it goes straight into the request map.
     * Picking a city resets it to 5000.
     */
    public String DISTANCE = "5000";//半径默认5公里
    public List<CityLevel> disticts = new ArrayList<CityLevel>();
    /**
     * Set to 1 by the map-search button so that the next venue response skips the own-location
     * marker. It is reset to 0 after every venue response.
     */
    public int code = 0;
    private View infoWindow;

    /**
     * Radius in kilometres, used by getDistance.
     */
    private static double EARTH_RADIUS = 6378.137;
    private Double currentLat;
    private Double currentLon;
    /**
     * Coordinates of the last selected venue as the server returns them (Baidu frame), before
     * conversion for the camera.
     */
    public Double toLat;
    public Double toLon;

    /**
     * Response dispatcher for every request this screen sends. actionId tells which request
     * answered: 9 add favourite, 10 remove favourite, 15 districts, 31 sport types, 32 venue list.
     */
    @Override
    protected void Success(int actionId, JSONObject body) {
        switch (actionId) {
            case 9:  //添加场馆收藏
                Util.ToastUtils.showToast(this, body.getString("message").toString());
                // collectPosition is -1 when no favourite click is pending, so a response that has
                // no matching card changes no card.
                if (collectPosition < 0) break;
                VenueMapListInfo.VenueInfo venueInfo = myAdapter.venueInfos.get(collectPosition);
                venueInfo.setFavorite(1);
                // Removing the item and inserting it again at the same index keeps the list order.
                // The item object itself was already changed by setFavorite.
                venueInfos.remove(collectPosition);
                venueInfos.add(collectPosition, venueInfo);
                // The adapter returns POSITION_NONE from getItemPosition, so this rebuilds every
                // card and the heart icon shows the new state.
                myAdapter.notifyDataSetChanged();
                collectPosition = -1;
                break;

            case 10://取消场馆收藏
                Util.ToastUtils.showToast(this, body.getString("message").toString());
                if (collectPosition < 0) break;
                VenueMapListInfo.VenueInfo canclevenueInfo = myAdapter.venueInfos.get(collectPosition);
                canclevenueInfo.setFavorite(0);
                venueInfos.remove(collectPosition);
                venueInfos.add(collectPosition, canclevenueInfo);
                myAdapter.notifyDataSetChanged();
                collectPosition = -1;
                break;

            case 15:   //区域信息
                // Replaces the whole district list for the current city.
                disticts = JSON.parseArray(body.getJSONArray("infobean").toJSONString(), CityLevel.class);
                break;

            case 31:
                JSONObject json = body.getJSONObject("infobean");
                JSONArray data = json.getJSONArray("other");
                ArrayList<BaseCategory> list = (ArrayList<BaseCategory>) JSON.parseArray(data.toJSONString(), BaseCategory.class);
                // The "other" section is a list of categories. Only their children become sport
                // types, each with the child's id and text.
                for (BaseCategory baseCategory : list) {
                    for (BaseCategory.ChildrenBean childrenBean : baseCategory.getChildren()) {
                        SportType itemCategory = new SportType();
                        itemCategory.setId(childrenBean.getId());
                        itemCategory.setName(childrenBean.getText());
                        otherSportType.add(itemCategory);
                    }

                }
                try {
                    // The "hot" section is one JSON object whose keys are type ids and whose
                    // values are names. It is read through org.json so its keys can be walked.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(json.getJSONObject("hot").toJSONString());
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        String value = jsonObject.get(key).toString();
                        SportType itemCategory = new SportType();
                        itemCategory.setId(key);
                        itemCategory.setName(value);
                        hotSportType.add(itemCategory);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case 32:   //地图模式场馆列表
                // A new result always starts with page 0 highlighted, so POSITION is reset before
                // any marker is touched.
                POSITION = 0;
                VenueMapListInfo venueMapListInfo = JSONObject.parseObject(body.getString("infobean").toString(), VenueMapListInfo.class);
                totleNum = venueMapListInfo.getTotalItems();
                venueInfos = venueMapListInfo.getList();

                // addVenueMarkers reads mList.get(0), so the marker path runs only when at least
                // one venue came back.
                if (venueInfos != null && venueInfos.size() != 0) {
                    viewPager.setVisibility(View.VISIBLE);
                    initViewPager();
                    addVenueMarkers();
                    // After a map search (code == 1) the own-location marker is left off.
                    // aMap.clear() inside addVenueMarkers removed it.
                    if (code != 1) {
                        myAddress();
                    }
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // A page index past the marker list is ignored. Otherwise the old
                            // marker is restored first, then the new one is highlighted.
                            if (position < mList.size()) {
                                // POSITION still holds the page that was selected before, so this
                                // marker gets its normal type icon back.
                                marker = mList.get(POSITION);
                                if (marker != null) {
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(setVenueIcon(venueInfos.get(POSITION).getVenueNature())));
                                    marker.hideInfoWindow();
                                }

                                if (mList.get(position) != null) {
                                    // Venue coordinates come as Baidu-frame strings. They are
                                    // converted before the camera moves, at zoom 14 with no tilt
                                    // or bearing.
                                    toLat = Double.valueOf(venueInfos.get(position).getLatitude());
                                    toLon = Double.valueOf(venueInfos.get(position).getLongitude());
                                    changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(baiDuToGc(toLat, toLon), 14f, 0f, 0f)), null);
                                }
                                // The marker may be null for a venue without coordinates. The null
                                // checks then skip the highlight, but POSITION still advances.
                                marker = mList.get(position);
                                if (marker != null) {
                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_venue_address));
                                    marker.showInfoWindow();
                                }
                                POSITION = position;
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                } else {
                    // An empty result clears every marker and hides the pager.
                    aMap.clear();
                    viewPager.setVisibility(View.GONE);
                    Util.ToastUtils.showToast(this, "暂无场馆资源");
                }
                // The search flag lasts for one venue response only.
                code = 0;
                break;
        }
    }

    /**
     * Network exceptions and failures are ignored for every action, so the screen keeps its last
     * state.
     */
    @Override
    protected void Exception(int actionId, String body) {

    }

    @Override
    protected void Failed(int actionId, int errorType) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before initiate runs, because initiate writes to tvCity and
        // reads the map view's layout later.
        ButterKnife.bind(this);
        initiate();
        // aMap is assigned here. The response handlers and addVenueMarkers depend on it.
        initMap(savedInstanceState);
    }

    @Override
    public void reloadData() {
    }

    private void initiate() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setVisibility(View.VISIBLE);
        // The city label and the default centre come from the app-wide city info. They may be
        // overwritten below.
        tvCity.setText(MyApplication.getInstance().myCityInfo.getCityName());
        selectName = MyApplication.getInstance().myCityInfo.getCityName();

        LONGITUDE = MyApplication.getInstance().myCityInfo.getLongitude();
        LATITUDE = MyApplication.getInstance().myCityInfo.getLatitude();

        // A sport type passed by the caller becomes a filter before the first venue request is
        // built.
        Intent intent = getIntent();
        if (intent != null) {
            String sportType = intent.getStringExtra(EXTRA_SPORT_TYPE);
            if (!TextUtils.isEmpty(sportType)) {
                keys.put(_sportType, sportType);
            }
        }

        // Requests for actions 15 and 31 go through okHttpActionHelper. The venue request in
        // initData gets the same helper itself.
        okHttpActionHelper = MainHttpHelper.getInstance();
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's right icon opens the filter dialog as a full-width bottom sheet
                // 1100 px high, given this activity.
                mapDialog = MapBottomDialog.showListDialog(v, MapVenueActivity.this, ViewGroup.LayoutParams.MATCH_PARENT, 1100);
                mapDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        Set<String> keySet = keys.keySet();
                        Iterator<String> iterator = keySet.iterator();
                        currentNum = 0;
                        while (iterator.hasNext()) {
                            String next = iterator.next();
                            boolean noFilter = keys.get(next) == null || keys.get(next).equals("-1");
                            if (!noFilter) {
                                currentNum = currentNum + 1;
                            }
                        }
                        if (currentNum == 0) {
                        }
                        currentNum = 0;

                    }
                });
            }

        });
        //切换过城市时用切换后的城市定位
        if (MyApplication.getInstance().isChangeLoc) {
            // After a manual city change the chosen city's centre is used. Otherwise the device
            // location is used.
            CITYID = MyApplication.getInstance().myCityInfo.getCityID();
            LATITUDE = MyApplication.getInstance().myCityInfo.getLatitude();
            LONGITUDE = MyApplication.getInstance().myCityInfo.getLongitude();

            currentLat = MyApplication.getInstance().myCityInfo.getLatitude();
            currentLon = MyApplication.getInstance().myCityInfo.getLongitude();
        } else { //用定位的位置定位
            CITYID = MyApplication.getInstance().myCityInfo.getCityID();
            String citycode = MyApplication.getInstance().locInfo.getCityCode();
            // The located city code is matched against the loaded city list. When several entries
            // match, the last match sets CITYID. With no match, the stored city id stays.
            if (HelpUtils.allCitys != null && citycode != null) {
                for (int i = 0; i < HelpUtils.allCitys.size(); i++) {
                    if (citycode.equals(HelpUtils.allCitys.get(i).getCitycode())) {
                        CITYID = HelpUtils.allCitys.get(i).getCityID();
                    }
                }
            }

            LATITUDE = MyApplication.getInstance().locInfo.getLat();
            LONGITUDE = MyApplication.getInstance().locInfo.getLon();

            currentLat = MyApplication.getInstance().locInfo.getLat();
            currentLon = MyApplication.getInstance().locInfo.getLon();
        }

        // These three requests are sent in order: districts, sport types, then venues. Each answer
        // arrives through Success.
        resetDistrict();
        requestData();
        initData();
    }

    private void requestData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Action 31 fills hotSportType and otherSportType.
        okHttpActionHelper.get(31, NetAddressUtils.hotSportType, map, this);
    }

    /**
     * 展示场馆图标
     */

    private void addVenueMarkers() {
        // Venues missing either coordinate get a null entry in mList instead of a marker.
        // Marker indices are used as page indices.
        aMap.clear();
        // Removes every marker, the own-location marker included, before the list is rebuilt.
        mList = new ArrayList<>();
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(currentPoint, 14, 0, 0)));

        getWindowHeightAndWidth();
        // Moves the map's centre point 100 dp above the middle of the screen. On a 1080×1920
        // screen at density 3 that gives (540, 660).
        aMap.setPointToCenter(screenWidth / 2, screenHeigh / 2 - Util.DimenTrans.dip2px(MapVenueActivity.this, 100));

        for (int i = 0; i < venueInfos.size(); i++) {
            String lat = venueInfos.get(i).getLatitude();
            String lng = venueInfos.get(i).getLongitude();
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                // The marker title holds the venue image URL, which the info window adapter loads.
                // The position is converted from Baidu to GCJ-02.
                marker = aMap.addMarker(new MarkerOptions()
                        .position(baiDuToGc(Double.valueOf(lat), Double.valueOf(lng)))
                        .title(venueInfos.get(i).getImg())
                        .icon(BitmapDescriptorFactory.fromResource(setVenueIcon(venueInfos.get(i).getVenueNature())))
                        .draggable(true));
                mList.add(marker);
            } else {
                // A null placeholder keeps mList aligned with venueInfos.
                mList.add(null);
            }
        }
        // This needs venueInfos to be non-empty. Venue 0 is shown only if it has both coordinates.
        marker = mList.get(0);
        // Venue 0 is highlighted with the selected icon so that it matches page 0.
        if (marker != null) {
            changeCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(baiDuToGc(Double.valueOf(venueInfos.get(0).getLatitude()),
                    Double.valueOf(venueInfos.get(0).getLongitude())), 14f, 0f, 0f)), null);
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_venue_address));
            marker.showInfoWindow();
        }
    }

    /**
     * 把百度坐标转为高德地图坐标
     */
    private LatLng baiDuToGc(double b_lat, double b_lng) {
        // Location takes longitude first, so the arguments are swapped here. The result is turned
        // back into a latitude-first LatLng.
        Location baiDuLocation = new Location(b_lng, b_lat);
        Location gaoDeLocation = LonLatUtils.bd09_To_Gcj02(baiDuLocation);
        LatLng latLng = new LatLng(gaoDeLocation.getLat(), gaoDeLocation.getLon());
        return latLng;
    }

    /**
     * 获取屏幕高度和宽度
     */
    private void getWindowHeightAndWidth() {
        // Fills screenWidth and screenHeigh from the default display, in pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
    }

    /**
     * 标注自己的位置
     */

    private void myAddress() {

        // Draws the device location with the own-address icon. It uses locInfo as given, with no
        // coordinate conversion.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(Double.valueOf(MyApplication.getInstance().locInfo.getLat()), Double.valueOf(MyApplication.getInstance().locInfo.getLon())))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_my_address)) //显示图标
                .draggable(true));
    }

    /**
     * 场馆列表数据
     */
    public void initData() {
        // Builds and sends the venue request (action 32) from the current city, centre, radius and
        // filters.
        MainHttpHelper mainHttpHelper = MainHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("cityID", CITYID + "");
        map.put("longitude", LONGITUDE + "");
        map.put("latitude", LATITUDE + "");
        map.put("distance", DISTANCE);

        // Filters that are missing or "-1" are left out. The price bounds instead fall back to 0
        // and 1000.
        if (keys.get(_district) != null && !keys.get(_district).equals("-1")) {
            map.put("districtCode", keys.get(_district));
        }
        if (keys.get(_sportType) != null && !keys.get(_sportType).equals("-1")) {
            map.put("sportType", keys.get(_sportType));
        }
        // Any value set for the discount filter turns into hasIdle=1. The value itself is not
        // sent.
        if (keys.get(_preferential) != null && !keys.get(_preferential).equals("-1")) {
            map.put("hasIdle", "1");
        }
        // For example, keys {minPrice:"50", maxPrice:"-1"} send minPrice=50 and maxPrice=1000.
        if (keys.get(_minPrice) != null && !keys.get(_minPrice).equals("-1")) {
            map.put("minPrice", "" + keys.get(_minPrice));
        } else {
            map.put("minPrice", "0");
        }
        if (keys.get(_maxPrice) != null && !keys.get(_maxPrice).equals("-1")) {
            map.put("maxPrice", "" + keys.get(_maxPrice));
        } else {
            map.put("maxPrice", "1000");
        }

        mainHttpHelper.get(32, ParamsUtils.venue_mapList, map, this);
    }


    /**
     * Builds a fresh adapter over venueInfos. Up to three pages on each side of the current page
     * stay alive, with a 10 px gap between pages.
     */
    private void initViewPager() {
        myAdapter = new MyAdapter();
        myAdapter.setData(venueInfos);
        viewPager.setAdapter(myAdapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(10);
    }


    /**
     * MapView needs onCreate with the saved state before getMap. Later lifecycle calls are passed
     * on in onResume, onPause, onSaveInstanceState and onDestroy.
     */
    private void initMap(Bundle savedInstanceState) {
        mvMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mvMap.getMap();
            aMap.setOnMarkerClickListener(this);
            // The custom style is read from "mystyle.data" in the app's files directory.
            aMap.setCustomMapStylePath(getFilesDir().getAbsolutePath() + "/mystyle.data");
            aMap.setMapCustomEnable(true);
        }

        // Rotation and tilt are turned off, so the map stays north-up and flat.
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // The starting camera is the device location converted from Baidu to GCJ-02, at zoom 14.
        currentPoint = baiDuToGc(MyApplication.getInstance().locInfo.getLat(), MyApplication.getInstance().locInfo.getLon());
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(currentPoint, 14, 0, 0)));

        aMap.clear();
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // A new view is inflated for each info window. It shows the venue image found at
                // the marker title's URL, or the default picture.
                infoWindow = LayoutInflater.from(MapVenueActivity.this).inflate(R.layout.custom_map_info_window, null);
                CircularImage imageView = (CircularImage) infoWindow.findViewById(R.id.iv_img);
                ImageLoadHelper.loadPic(MapVenueActivity.this, marker.getTitle(),
                        imageView, R.mipmap.venues_btn_venues_sel_default);
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow always returns a view, so this method is not used for content.
                return null;
            }
        });

    }


    /**
     * Layout that the base activity inflates for this screen.
     */
    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_map_venue;
    }

    @Override
    public LToolBar setToolBar() {
        // Toolbar with a back arrow, the title "场馆" and the filter icon that initiate wires to the
        // filter dialog.
        return new LToolBar(this, R.mipmap.arrow_back, "场馆", R.mipmap.venues_btn_screening_condition_white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @OnClick({R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //选择城市
            case R.id.tv_city:
                Intent intent = new Intent(MapVenueActivity.this, CityListActivity.class);
                intent.putExtra("selectCity", selectName);
                startActivityForResult(intent, MapVenueActivity.CITY_CODE);
                break;
            case R.id.tv_search:
                // Marks the next venue response as a map-search result, so no own-location marker
                // is drawn.
                code = 1;
                int top = mvMap.getTop();
                int bottom = mvMap.getBottom();
                // Screen point at the centre of the map view, raised by 100 dp to match
                // setPointToCenter. For top 200, bottom 1800 and density 3 that gives y = 800 +
                // 200 − 300 = 700.
                toGeoLocation(MyApplication.getInstance().widthPX / 2, (bottom - top) / 2 + top - Util.DimenTrans.dip2px(MapVenueActivity.this, 100));
                break;

        }
    }

    private void toGeoLocation(int x, int y) {
        Point mPoint = new Point(x, y);
        // Turns the screen point into map coordinates, then makes that point the new search centre
        // and camera target.
        LatLng mLatlng = aMap.getProjection().fromScreenLocation(mPoint);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition(mLatlng, 14, 0, 0)));
        LATITUDE = mLatlng.latitude;
        LONGITUDE = mLatlng.longitude;
        currentPoint = mLatlng;
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a city chosen in CityListActivity is handled. A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CITY_CODE:
                    if (data != null) {
                        // The picked city supplies the label, the id and the new centre.
                        cityVo = (CityLevel) data.getSerializableExtra("cityVo");
                        selectName = cityVo.getCityName();
                        tvCity.setText(selectName);
                        CITYID = cityVo.getCityID();
                        LATITUDE = cityVo.getLatitude();
                        LONGITUDE = cityVo.getLongitude();

                        DISTANCE = "5000";
                        // The district is cleared for this and later requests, since the previous
                        // city's districts no longer apply.
                        keys.put(_district, "-1");
                        // The venue request uses the new city and centre. The district list is
                        // fetched again right after.
                        initData();

                        resetDistrict();//选择城市后重新选择区域
                        // The city centre is treated as Baidu-frame and converted before the
                        // camera moves to it.
                        currentPoint = baiDuToGc(Double.valueOf(LATITUDE), Double.valueOf(LONGITUDE));
                        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                                new CameraPosition(currentPoint, 14, 0, 0)));
                        // Removes the old city's markers. New ones come from the venue response
                        // handled in Success.
                        aMap.clear();
                    }
                    break;
            }
        }
    }

    /*
     重新请求当前城市(CITYID)的区域列表
   */
    private void resetDistrict() {
        // Action 15. Its response replaces the disticts list.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(false);
        pa.put("cityID", CITYID + "");
        okHttpActionHelper.post(15, ParamsUtils.appDistrict, pa, this);
    }

    /**
     * 对marker标注点点击响应事件
     */
    public boolean onMarkerClick(final Marker marker) {
        // Finds the page whose marker was tapped. Changing the page runs onPageSelected, which
        // does the highlight and the camera move.
        for (int i = 0; i < mList.size(); i++) {
            if (marker.equals(mList.get(i))) {
                if (aMap != null) {
                    viewPager.setCurrentItem(i, false);
                }
            }
        }
        // Returning true tells AMap the tap has been handled.
        return true;

    }

    /**
     * 移动地图视角
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Only moveCamera is called. The callback argument is not used.
        aMap.moveCamera(update);

    }

    /**
     * Pager of venue cards. Each card shows a venue's name, label, distance and rating, with
     * buttons for navigation, detail, favourite and phone.
     */
    class MyAdapter extends PagerAdapter {
        private double distance;
        private List<VenueMapListInfo.VenueInfo> venueInfos;

        @Override
        public int getCount() {
            // Works only after setData has stored a list.
            return venueInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each card is inflated fresh. getItemPosition returns POSITION_NONE, so every
            // notifyDataSetChanged rebuilds all the cards.
            View view = View.inflate(MapVenueActivity.this, R.layout.item_venue_maplist, null);
            TextView venueName = (TextView) view.findViewById(R.id.tv_venue_name);
            venueName.setText(venueInfos.get(position).getVenueName());

            TextView venueAddress = (TextView) view.findViewById(R.id.tv_venue_address);
            venueAddress.setText(venueInfos.get(position).getLabel());

            TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            // The distance text is set only when both coordinates exist, and is shown in km with
            // at most two decimals. For example, 1234.5 m shows as "距离1.23公里".
            if (!TextUtils.isEmpty(venueInfos.get(position).getLatitude()) && !TextUtils.isEmpty(venueInfos.get(position).getLongitude())) {
                Double lat = Double.valueOf(venueInfos.get(position).getLatitude());
                Double lng = Double.valueOf(venueInfos.get(position).getLongitude());
                distance = getDistance(lat, lng, MyApplication.getInstance().locInfo.getLat(), MyApplication.getInstance().locInfo.getLon());
                tvDistance.setText("距离" + new DecimalFormat("#.##").format(distance / 1000) + "公里");
            }

            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rb_venue);

            ImageView ivNavigation = (ImageView) view.findViewById(R.id.iv_navigation);
            ivNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyApplication myApplication = MyApplication.getInstance();
                    // The navigation button works only when the venue has both coordinates.
                    if (myApplication != null && !TextUtils.isEmpty(venueInfos.get(position).getLatitude()) && !TextUtils.isEmpty(venueInfos.get(position).getLongitude())) {
                        Location fromGaodeLocation = new Location(myApplication.locInfo.getLon(), myApplication.locInfo.getLat());
                        Location toGaodeLocation = new Location(Double.valueOf(venueInfos.get(position).getLongitude()), Double.valueOf(venueInfos.get(position).getLatitude()));
                        Log.d("Quaranex", "onClick: " + Double.valueOf(venueInfos.get(position).getLongitude()) + Double.valueOf(venueInfos.get(position).getLatitude()));
                        MapInfo mapInfo = new MapInfo();
                        mapInfo.setFromName(myApplication.locInfo.getAddress());
                        // The device location is taken as GCJ-02, and its Baidu form is made from
                        // it.
                        mapInfo.setFromBaiduLocation(LonLatUtils.gcj02_To_Bd09(fromGaodeLocation));
                        mapInfo.setFromGaodeLocation(fromGaodeLocation);

                        mapInfo.setToName(venueInfos.get(position).getVenueName());
                        // The venue point is taken as Baidu, and its GCJ-02 form is made by
                        // converting it.
                        mapInfo.setToBaiduLocation(toGaodeLocation);
                        mapInfo.setToGaodeLocation(LonLatUtils.bd09_To_Gcj02(toGaodeLocation));
                        showList(v, mapInfo, 0);
                    }
                }
            });
            ratingBar.setClickable(false);
            // The star level is parsed with Float.valueOf.
            ratingBar.setStar(Float.valueOf(venueInfos.get(position).getStarLevel()));

            RelativeLayout rll = (RelativeLayout) view.findViewById(R.id.rll_map_item);
            rll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The venue detail screen gets the id, the name and the server's distance
                    // value.
                    startActivity(new Intent(MapVenueActivity.this, VenueDetailAct.class)
                            .putExtra("venueID", Integer.valueOf(venueInfos.get(position).getVenueID() + ""))
                    .putExtra("venueName", venueInfos.get(position).getVenueName())
                    .putExtra("distance", venueInfos.get(position).getDistance()));
                }
            });

            ImageView imgCollect = (ImageView) view.findViewById(R.id.map_collect);

            if (venueInfos.get(position).getFavorite() == 1) {
                imgCollect.setImageResource(R.mipmap.venues_ic_info_collection_sel);
            } else {
                imgCollect.setImageResource(R.mipmap.venues_ic_info_collection);
            }
            imgCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-in users toggle the favourite: favourite == 1 sends action 10,
                    // anything else sends action 9. Other users are sent to login.
                    if (MyApplication.getInstance().isLogin()) {
                        if (venueInfos.get(position).getFavorite() == 1) {
                            initCancelCollectData(venueInfos.get(position).getVenueID());
                        } else {
                            initCollectData(venueInfos.get(position).getVenueID());
                        }
                    } else {
                        Intent intent = new Intent(MapVenueActivity.this, LoginAct.class);
                        startActivity(intent);
                    }
                    // Records which card is waiting for its favourite result, which Success uses
                    // and then resets to -1.
                    collectPosition = position;
                }
            });

            ImageView imgPhone = (ImageView) view.findViewById(R.id.map_phone);
            imgPhone.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The call action runs only when a phone number is present.
                    if (venueInfos.get(position).getTel() != null) {
                        LUtil.callPhone(MapVenueActivity.this, venueInfos.get(position).getTel());
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((View) object);
        }

        public void setData(List<VenueMapListInfo.VenueInfo> venueInfos) {
            // A null or empty list is ignored, and the adapter keeps its previous data.
            if (venueInfos != null && venueInfos.size() > 0) {
                this.venueInfos = venueInfos;
                notifyDataSetChanged();
            }
        }


        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * 计算距离
     *
     * @return 距离(米)
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Haversine distance from latitude and longitude in degrees. The result is rounded to 0.1
        // m and returned in metres.
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = radLat1 - radLat2;
        double b = rad(lng1) - rad(lng2);
        // For a one-degree difference in latitude at the same longitude, a = 0.017453 and s = a.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to four decimals of a kilometre. The example above gives 111.3195 km, returned as
        // 111319.5 m.
        s = Math.round(s * 10000) / 10000.0;

        return s * 1000;
    }

    private static double rad(double d) {
        // Degrees to radians, so 180 gives π.
        return Math.PI * d / 180.0;
    }


    /**
     * Marker icon for a venue's nature code, from 0 to 5. Every other code uses the "else" icon.
     */
    public int setVenueIcon(int type) {
        int res = R.mipmap.venues_btn_venues_type;
        switch (type) {
            case 0:
                res = R.mipmap.venues_btn_venues_type;
                break;
            case 1:
                res = R.mipmap.venues_btn_venues_badminton;
                break;
            case 2:
                res = R.mipmap.venues_btn_venues_basketball;
                break;
            case 3:
                res = R.mipmap.venues_btn_venues_swim;
                break;
            case 4:
                res = R.mipmap.venues_btn_venues_football;
                break;
            case 5:
                res = R.mipmap.venues_btn_venues_bodybuilding;
                break;
            default:
                res = R.mipmap.venues_btn_venues_else;
        }
        return res;
    }


    /**
     * 取消场馆收藏
     */
    private void initCancelCollectData(Long venueID) {
        // Action 10 is sent as a DELETE with the venue id in the parameters and no body.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("venueID", venueID + "");
        okHttpActionHelper.delete(10, ParamsUtils.venue_favorite, null, requestMap, this);
    }

    /**
     * Index of the card whose favourite request is pending, or -1 when none is.
     */
    public int collectPosition = -1;

    /**
     * 添加场馆收藏
     */
    private void initCollectData(Long venueID) {
        // Action 9 is sent as a POST with the venue id. Success then marks that card as a
        // favourite.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("venueID", venueID + "");
        okHttpActionHelper.post(9, ParamsUtils.venue_favorite, requestMap, this);
    }

}
