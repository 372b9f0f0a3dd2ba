/*
 * Lets the user pick hour slots at a venue's sites over the next seven days and builds the booking
 * that is passed to OrderConfirm2Act. onCreate reads the SportItemInfo and endHour extras, and
 * initView builds the seven-day strip and picks today or tomorrow. initData then requests
 * "venue/site/status" for that day. Success turns the reply into one row map per site, and
 * ScrollAdapter draws those rows as a grid. Tapping an open cell adds it to or removes it from
 * orders and totalprice, up to ORDER_LENGTH cells. Tapping another day calls refreshData, which
 * clears all of that state and fetches again.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct_CHScrollView;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.widget.CHScrollView;
import com.quaranex.www.tianxingjian.main.order.receiver.MyReceiver;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.entity.FullCourtSiteStatusInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.GymnasiumOrderTableInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.OrderConfirmInfo2;
import com.quaranex.www.tianxingjian.main.venue.entity.SiteListInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.SportItemInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * @功能描述: 选择场地和时间控制逻辑
 * </pre>
 */
public class GymnasiumOrder2Act extends BaseAct_CHScrollView implements OnClickListener {

    /**
     * Cap on selected cells. The cell click handler checks it only when a cell is being checked,
     * so unchecking always works.
     */
    private static final int ORDER_LENGTH = 4;

    CHScrollView headerScroll;
    LinearLayout llTimes;
    TextView tvTotal;
    TextView btnOK;

    LinearLayout llTime0,llTime1,llTime2,llTime3,llTime4,llTime5,llTime6;
    TextView weekTv0,weekTv1,weekTv2,weekTv3,weekTv4,weekTv5,weekTv6;
    TextView monthTv0,monthTv1,monthTv2,monthTv3,monthTv4,monthTv5,monthTv6;
    /**
     * view1, view2 and view3 line up by index: index i is the day that is today plus i days.
     * initView replaces all three arrays with the views it finds.
     */
    View view1[] = new View[7];
    TextView[] view2 = new TextView[7];
    TextView[] view3 = new TextView[7];
    /**
     * Day index mapped to 1 for the highlighted day and 0 for the others. initView sets exactly
     * one entry to 1, and onClick keeps it that way.
     */
    Map<Integer, Integer> stateMap = new HashMap<Integer, Integer>();
    /**
     * 1 only when initView starts on tomorrow. onClick resets it to 0, so the "tomorrow" dialog in
     * Success can appear only after the first load.
     */
    int currentSelect = 0;
    /**
     * First day index the strip reacts to. When it is 1, a tap on today matches nothing in
     * onClick's loop and is ignored.
     */
    int startSelect = 0;
    Calendar calendar = Calendar.getInstance();
    /**
     * Running sum of the prices of checked cells. It is changed only by the cell click handler and
     * reset by refreshData.
     */
    double totalprice;
    SportItemInfo sportItemInfo;
    /**
     * Date of the loaded day as yyyyMMdd. onClick compares against it to skip fetching the same
     * day again. initView always sets it to today's date.
     */
    String day = "";
    /**当前时间的小时**/
    Integer currentHour;
    /**场馆营业结束的小时，默认离关门一个小时不可选**/
    Integer endHour;
    /**当前选了那一天，0就是今天，1就是明天**/
    Integer dateIndex;
    /**
     * Seven consecutive dates built in initView, starting now.
     */
    Date[] dates;
    /**
     * Holds 0..6, so dateIndexs[i] == i. It maps a strip position to the dateIndex sent to the
     * server.
     */
    Integer[] dateIndexs;

    /**
     * Selected cells as site ID plus hour. The same list object is handed to
     * orderConfirmInfo.siteList, so clearing it also empties the booking.
     */
    ArrayList<SiteListInfo> orders = new ArrayList<>();
    /**
     * One map per site row. Key StrUtil.col_from[0] holds the site name, and every other key ("h"
     * plus an hour) holds that hour's cell.
     */
    List<Map<String, GymnasiumOrderTableInfo>> datas = new ArrayList<>();

    /**
     * Collects id, sportType, venueID, booktime, dateIndex, siteList and buytype, then goes to
     * OrderConfirm2Act as a Parcelable.
     */
    OrderConfirmInfo2 orderConfirmInfo = new OrderConfirmInfo2();

    LayoutInflater layoutInflater;
    private ScrollAdapter mAdapter;
    private ListView mListView;

    //广播接收器
    MyReceiver mReceiver = new MyReceiver();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        okHttpActionHelper = MainHttpHelper.getInstance();
        layoutInflater = getLayoutInflater();

        // endHour is read only when SportItemInfo is present. Otherwise it stays null, and
        // initView skips the closing-time check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("SportItemInfo")) {
            sportItemInfo = (SportItemInfo) bundle.get("SportItemInfo");
            endHour = (Integer)bundle.get("endHour");
        }
        // initView must run before initData, because initData sends the day and dateIndex that
        // initView sets.
        initView();
        if (sportItemInfo != null) {
            orderConfirmInfo.id = sportItemInfo.itemid;
            orderConfirmInfo.sportType = sportItemInfo.sporttype;
            orderConfirmInfo.venueID = sportItemInfo.venueid;
            setData();
            initData();
        } else {
            // Without the extra, no request is made and the grid stays empty. An empty
            // SportItemInfo stands in so that later field reads still have an object.
            sportItemInfo = new SportItemInfo();
        }

        orderConfirmInfo.buytype = 1;

        // Listens for the "IF_Finish" broadcast through MyReceiver. onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("IF_Finish");
        registerReceiver(mReceiver, filter);
    }


    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //防止广播报错
        if (mReceiver != null){
            // Swallows only the IllegalArgumentException whose message says the receiver was not
            // registered. Any other IllegalArgumentException is rethrown.
            try {
                unregisterReceiver(mReceiver);
            } catch (IllegalArgumentException e) {
                if(e.getMessage().contains("Receiver not registered")) {
                    //Ignore this exception. This is exactly what is desired
                } else {
                    // unexpected, re-throw
                    throw e;
                }
            }
        }

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.gymnasiumorder2;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "", "");
        return toolBar;
    }

    void setData() {
        toolBar.setTitle(sportItemInfo.itemname);
    }

    /**
     * The toolbar's right button opens VenueOrderInformationAct. The rest wires the date strip,
     * the header, and the list with its ScrollAdapter.
     */
    protected void initView() {
        toolBar.setRightBtnIcon(R.mipmap.venes_btn_order_information);
        toolBar.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GymnasiumOrder2Act.this, VenueOrderInformationAct.class);
                startActivity(intent);
            }
        });

        llTime0 = (LinearLayout)findViewById(R.id.llTime0);
        llTime1 = (LinearLayout)findViewById(R.id.llTime1);
        llTime2 = (LinearLayout)findViewById(R.id.llTime2);
        llTime3 = (LinearLayout)findViewById(R.id.llTime3);
        llTime4 = (LinearLayout)findViewById(R.id.llTime4);
        llTime5 = (LinearLayout)findViewById(R.id.llTime5);
        llTime6 = (LinearLayout)findViewById(R.id.llTime6);
        view1 = new View[]{llTime0,llTime1,llTime2,llTime3,llTime4,llTime5,llTime6};


        weekTv0 = (TextView) findViewById(R.id.weekTv0);
        weekTv1 = (TextView) findViewById(R.id.weekTv1);
        weekTv2 = (TextView) findViewById(R.id.weekTv2);
        weekTv3 = (TextView) findViewById(R.id.weekTv3);
        weekTv4 = (TextView) findViewById(R.id.weekTv4);
        weekTv5 = (TextView) findViewById(R.id.weekTv5);
        weekTv6 = (TextView) findViewById(R.id.weekTv6);
        view2 = new TextView[]{weekTv0, weekTv1, weekTv2, weekTv3, weekTv4, weekTv5, weekTv6};
        monthTv0 = (TextView) findViewById(R.id.monthTv0);
        monthTv1 = (TextView) findViewById(R.id.monthTv1);
        monthTv2 = (TextView) findViewById(R.id.monthTv2);
        monthTv3 = (TextView) findViewById(R.id.monthTv3);
        monthTv4 = (TextView) findViewById(R.id.monthTv4);
        monthTv5 = (TextView) findViewById(R.id.monthTv5);
        monthTv6 = (TextView) findViewById(R.id.monthTv6);
        view3 = new TextView[]{monthTv0, monthTv1, monthTv2, monthTv3, monthTv4, monthTv5, monthTv6};

        llTimes = (LinearLayout)findViewById(R.id.llTimes);
        tvTotal= (TextView)findViewById(R.id.tvTotal);
        btnOK = (TextView)findViewById(R.id.btnOK);

        headerScroll = (CHScrollView)findViewById(R.id.item_scroll_title);
        // The header scroll view joins mHScrollViews, the same list that every row's CHScrollView
        // is added to through addHViews.
        mHScrollViews.add(headerScroll);

        mListView = (ListView)findViewById(R.id.hlistview_scroll_list);
        mAdapter = new ScrollAdapter(this, datas, R.layout.item_gymnasium_time,StrUtil.col_from,StrUtil.col_to);
        mListView.setAdapter(mAdapter);

        // Each pass stores the current time and moves the calendar one day ahead. After the loop
        // the calendar sits seven days past now.
        calendar.setTime(new Date());
        dates = new Date[7];
        for (int i = 0; i < dates.length; i++) {
            dates[i] = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        day = StrUtil.getDate("yyyyMMdd", dates[0]);
        // Hour of day from 0 to 23, taken from the "HH" pattern.
        currentHour = Integer.valueOf(StrUtil.getDate("HH", dates[0]));

        for (int i = 0; i < dates.length; i++) {
            view2[i].setText(StrUtil.getWeekOfDate(dates[i],1));
            view3[i].setText(StrUtil.getDate("dd",dates[i]));
        }
        for (int i = 0; i < view1.length; i++) {
            view1[i].setOnClickListener(this);
        }
        dateIndexs = new Integer[7];
        for (int i = 0; i < dateIndexs.length; i++) {
            dateIndexs[i] = i;
        }
        // The last bookable hour is one before endHour. For example, with endHour 22, at 21:30
        // currentHour is 21, which is >= 21, so tomorrow is chosen; at 20:59 today stays.
        if (endHour != null && currentHour >= endHour - 1) {
            dateIndex = dateIndexs[1];
            currentSelect = 1;
            startSelect = 1;
        } else {
            dateIndex = dateIndexs[0];
            currentSelect = 0;
            startSelect = 0;
        }
        // Only index 0 or 1 can be currentSelect here, so only those two named views get the
        // highlight style. All others are only marked 0 in stateMap.
        for (int i = 0; i < 7; i++) {
            if (i == currentSelect) {
                if (currentSelect == 0) {
                    weekTv0.setTextColor(getResources().getColor(R.color._1d9df4));
                    weekTv0.setTextSize(13);
                    monthTv0.setBackgroundResource(R.drawable.shape_bg_circle);
                    monthTv0.setTextSize(13);
                    monthTv0.setTextColor(getResources().getColor(R.color.white));
                    stateMap.put(i, 1);
                } else {
                    weekTv1.setTextColor(getResources().getColor(R.color._1d9df4));
                    weekTv1.setTextSize(13);
                    monthTv1.setBackgroundResource(R.drawable.shape_bg_circle);
                    monthTv1.setTextSize(13);
                    monthTv1.setTextColor(getResources().getColor(R.color.white));
                    stateMap.put(i, 1);
                }
            } else {
                stateMap.put(i, 0);
            }
        }

        btnOK.setOnClickListener(this);

    }

    /**
     * booktime and dateIndex are copied into the booking before the request. Action id 1 routes
     * the reply to case 1 of Success.
     */
    void initData() {
        showProgress();
        orderConfirmInfo.booktime = day;
        orderConfirmInfo.dateIndex = dateIndex;

        HashMap<String, String> mapGPS = LUtil.getLoginRequestMap(false);
        mapGPS.put("venueID", "" + sportItemInfo.venueid);
        mapGPS.put("sportType", "" + sportItemInfo.sporttype);
        mapGPS.put("dateIndex", "" + dateIndex);

        okHttpActionHelper.get(1, "venue/site/status", mapGPS, this);
    }

    /**
     * Empties the grid, the hour header, orders and the total before fetching again, so selections
     * never carry over to another day.
     */
    void refreshData() {
        datas.clear();
        mAdapter.notifyDataSetChanged();
        llTimes.removeAllViews();
        orders.clear();
        totalprice = 0;
        tvTotal.setText("0元");
        initData();
    }

    @Override
    public void onClick(View v) {
        // A manual tap cancels the tomorrow notice, so a later Success shows no dialog.
        currentSelect = 0;
        //俩数组的长度都是7
        for (int i=startSelect; i< view1.length; i++){
            //如果id相等
            if (view1[i].getId() == v.getId()){
                // Restyles only when the tapped day was not yet highlighted. It then dims every
                // other day and sets its stateMap entry to 0.
                if (stateMap.get(i) == 0){
                    view2[i].setTextColor(getResources().getColor(R.color._1d9df4));
                    view2[i].setTextSize(13);
                    view3[i].setBackgroundResource(R.drawable.shape_bg_circle);
                    view3[i].setTextSize(13);
                    view3[i].setTextColor(getResources().getColor(R.color.white));
                    stateMap.put(i,1);

                    for (int j = 0; j < 7; j++) {
                        if (j != i) {
                            view2[j].setTextColor(getResources().getColor(R.color._c4c3c2));
                            view2[j].setTextSize(10);
                            view3[j].setBackgroundResource(0);
                            view3[j].setTextSize(10);
                            view3[j].setTextColor(getResources().getColor(R.color._c4c3c2));
                            stateMap.put(j, 0);
                        }
                    }
                }

                // 如果当前选中的日期和点的日期是相同的，不刷新数据
                String day_temp = StrUtil.getDate("yyyyMMdd",dates[i]);
                // Tapping the day that is already loaded returns here without a request.
                if (day.equals(day_temp)) {
                    return;
                }
                day = day_temp;
                // dateIndexs[i] equals i, so the index sent to the server is the strip position.
                dateIndex = dateIndexs[i];
                refreshData();
                return;
            }
        }

        if (v.getId() == R.id.btnOK){
            // Confirm needs at least one cell. Otherwise it shows a toast and does not navigate.
            if (orders.size() <= 0) {
                Util.ToastUtils.showToast(GymnasiumOrder2Act.this, "请选择场地");
            } else {
                //调转到订单确认逻辑
                Intent intent = new Intent(GymnasiumOrder2Act.this, OrderConfirm2Act.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderConfirmInfo", orderConfirmInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Adds one header label per hour in the reply, for example 9 becomes "9:00". refreshData
     * removes these labels before the next load.
     */
    private void addTimes(List<Integer> hoursInfoList) {
        for (int i = 0; i < hoursInfoList.size(); i++) {
            int index = hoursInfoList.get(i);
            View view = layoutInflater.inflate(R.layout.item_gymnasium_toptime, null);
            TextView tv0 = (TextView) view.findViewById(R.id.tvMsg);
            tv0.setText(index+":00");
            llTimes.addView(view);
        }
    }

    /**
     * Called from ScrollAdapter.getView the first time each row is inflated.
     */
    public void addHViews(final CHScrollView hScrollView) {
        mHScrollViews.add(hScrollView);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // Reads "infobean" into FullCourtSiteStatusInfo. Its hours feed the header, and
                // its site lines feed the grid rows.
                JSONObject json = object.getJSONObject("infobean");
                FullCourtSiteStatusInfo fullCourtSiteStatusInfo = JSON.parseObject(json.toJSONString(),FullCourtSiteStatusInfo.class);
                List<FullCourtSiteStatusInfo.SiteStatusList> siteStatusLists = fullCourtSiteStatusInfo.getSiteLines();
                List<Integer> hours =fullCourtSiteStatusInfo.getHours();
                addTimes(hours);
                //每个格子上的价格
               for (int i=0;i<siteStatusLists.size();i++){
                    // For each site, prices and statuses are keyed by "h" plus the hour. For
                    // example, a grid at hour 14 is stored under "h14", matching the column keys
                    // in StrUtil.col_from.
                    Map<String,Double> prices = new HashMap<String, Double>();
                    Map<String,Integer> siteStatus = new HashMap<String, Integer>();
                    for (int j=0; j < siteStatusLists.get(i).getSiteGrids().size(); j++){
                        Double price = siteStatusLists.get(i).getSiteGrids().get(j).getFullCourtPrice();
                        prices.put("h"+siteStatusLists.get(i).getSiteGrids().get(j).getHour().intValue(),price);
                        Integer sstatus = siteStatusLists.get(i).getSiteGrids().get(j).getSiteStatus();
                        siteStatus.put("h"+siteStatusLists.get(i).getSiteGrids().get(j).getHour().intValue(),sstatus);
                    }
                    Map<String, GymnasiumOrderTableInfo> mss = new HashMap<String, GymnasiumOrderTableInfo>();
                    GymnasiumOrderTableInfo gymnasiumOrderTableInfo = new GymnasiumOrderTableInfo();
                    gymnasiumOrderTableInfo.name = siteStatusLists.get(i).getSiteName();
                    mss.put(StrUtil.col_from[0], gymnasiumOrderTableInfo);
                    // Column j gets a cell only if this site has that hour; otherwise hasValue is
                    // false and the adapter hides the cell. timeindex stores j so the hour can be
                    // recovered later from col_from[j].
                    for (int j = 1; j < StrUtil.col_from.length; j++) {
                        GymnasiumOrderTableInfo gymnasiumOrderTableInfo2 = new GymnasiumOrderTableInfo();
                        if (prices.containsKey(StrUtil.col_from[j])){
                            gymnasiumOrderTableInfo2.price = prices.get(StrUtil.col_from[j]);
                            gymnasiumOrderTableInfo2.siteStatus = siteStatus.get(StrUtil.col_from[j]);
                            gymnasiumOrderTableInfo2.subjectid = siteStatusLists.get(i).getSiteID();
                            gymnasiumOrderTableInfo2.timeindex = j;
                        }else{
                            gymnasiumOrderTableInfo2.hasValue = false;
                        }
                        mss.put(StrUtil.col_from[j], gymnasiumOrderTableInfo2);
                    }
                    datas.add(mss);
                }

                mAdapter.notifyDataSetChanged();

                //选中明天给个提示
                if (currentSelect == 1) {
                    new AlertDialog.Builder(GymnasiumOrder2Act.this)
                    .setMessage("您现在预订的是明天 " + StrUtil.getDate("MM-dd", dates[1]) + " 的场地，请看仔细哦")
                    .setPositiveButton("我知道了", null)
                    .show();
                }
                break;

            default:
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
     * Joins each order's String.valueOf with commas and no trailing comma. For example, three
     * orders give "a,b,c". The result is stored in detailids.
     */
    private void setDetailIds() {
        String s = "";
        for (int i = 0; i < orders.size(); i++) {
            if (i==orders.size()-1) {
                s+=String.valueOf(orders.get(i));
            }else{
                s+=String.valueOf(orders.get(i))+",";
            }
        }
        orderConfirmInfo.detailids = s;
    }

    /**
     * Keeps its own references to the rows, keys and view IDs, because getView binds every cell
     * itself rather than relying on SimpleAdapter.
     */
    class ScrollAdapter extends SimpleAdapter {
        private int res;
        private String[] from;
        private int[] to;
        private List<? extends Map<String, GymnasiumOrderTableInfo>> datas;
        private Context context;

        public ScrollAdapter(Context context, List<? extends Map<String, GymnasiumOrderTableInfo>> data,
                             int resource, String[] from, int[] to) {
            super(context, data, resource, from, to);
            this.context = context;
            datas = data;
            res = resource;
            this.from = from;
            this.to = to;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v = convertView;

            // On first inflate, the row's CHScrollView is registered and the views for the `to`
            // IDs are cached in the tag. holders[i] then pairs with from[i].
            if (v == null) {
                v = LayoutInflater.from(context).inflate(res, null);
                addHViews((CHScrollView) v.findViewById(R.id.chsvItem));
                View[] holders = new View[to.length];
                for (int i = 0; i < to.length; i++) {
                    View tv = (View) v.findViewById(to[i]);
                    holders[i] = tv;
                }
                v.setTag(holders);
            }
            View[] holders = (View[]) v.getTag();

            final int len = holders.length;
            for (int i = 0; i < len; i++) {
                TextView tv = (TextView) holders[i];
                Map<String, GymnasiumOrderTableInfo> map = datas.get(position);
                final GymnasiumOrderTableInfo gymnasiumOrderTableInfo = map.get(from[i]);

                // A key missing from the row map leaves that view untouched.
                if (gymnasiumOrderTableInfo == null) {
                    continue;
                }
                if (i == 0) {
                    tv.setText(gymnasiumOrderTableInfo.name);
                } else {
                    if (gymnasiumOrderTableInfo.hasValue) {
                        tv.setVisibility(View.VISIBLE);
                        // siteStatus 0 means open: it shows "免费" when the price is 0, otherwise
                        // the formatted price. Any other status shows "已订" in grey with no
                        // background.
                        if (gymnasiumOrderTableInfo.siteStatus==0) {
                            if (gymnasiumOrderTableInfo.price == 0){
                                tv.setText("免费");
                            }else{
                                tv.setText(StrUtil.getFloatStr((float) gymnasiumOrderTableInfo.price));
                            }
                        }else{
                            tv.setText("已订");
                            tv.setTextColor(getResources().getColor(R.color._c4c3c2));
                            tv.setBackgroundResource(0);
                        }
                    }else{
                        tv.setVisibility(View.GONE);
                    }
                }
                // Only open cells with a value show the checked style. Recycled views are reset
                // here, so an old highlight does not linger.
                if (i > 0 && gymnasiumOrderTableInfo.hasValue && gymnasiumOrderTableInfo.siteStatus == 0) {
                    if (gymnasiumOrderTableInfo.isCheck) {
                        tv.setBackgroundResource(R.drawable.venue_btn_bg_round);
                        tv.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        tv.setBackgroundResource(0);
                        tv.setTextColor(getResources().getColor(R.color._1d1d26));
                    }
                }
                final int index = i;
                // The listener is set again on every bind, so it always refers to this position's
                // cell object.
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name column and cells whose status is not 0 ignore taps.
                        if (index==0 || gymnasiumOrderTableInfo.siteStatus!=0) {
                            return;
                        }
                        // When ORDER_LENGTH cells are already chosen, a new check is refused with
                        // a toast. The flag is not flipped.
                        if (!gymnasiumOrderTableInfo.isCheck && orders.size() >= ORDER_LENGTH) {
                            Util.ToastUtils.showToast(GymnasiumOrder2Act.this, "预订数量不得超过" + ORDER_LENGTH + "个");
                            return;
                        }
                        gymnasiumOrderTableInfo.isCheck = !gymnasiumOrderTableInfo.isCheck;
                        if (gymnasiumOrderTableInfo.isCheck) {
                            //先累加价格
                            totalprice+=gymnasiumOrderTableInfo.price;
                            //再构建model
                            SiteListInfo siteListInfo = new SiteListInfo();
                            siteListInfo.setSiteID(gymnasiumOrderTableInfo.subjectid);
                            // The hour is recovered from the column key. For example, "h14" with
                            // "h" removed gives 14.
                            siteListInfo.setHour(Integer.valueOf(StrUtil.col_from[gymnasiumOrderTableInfo.timeindex].replace("h","")));
                            //将model加入到请求参数列表中
                            orders.add(siteListInfo);
                        } else {
                            //先把价格减去
                            totalprice-=gymnasiumOrderTableInfo.price;
                            //再构建model
                            SiteListInfo siteListInfo = new SiteListInfo();
                            siteListInfo.setSiteID(gymnasiumOrderTableInfo.subjectid);
                            siteListInfo.setHour(Integer.valueOf(StrUtil.col_from[gymnasiumOrderTableInfo.timeindex].replace("h","")));
                            //将model从请求参数中删除
                            Iterator<SiteListInfo> i = orders.iterator();
                            while (i.hasNext()){
                                SiteListInfo s = i.next();
                                if (s.getHour().equals(siteListInfo.getHour()) && s.getSiteID().equals(siteListInfo.getSiteID())){
                                    i.remove();
                                }
                            }
                        }
                        // Re-links the booking to the live orders list after each toggle.
                        orderConfirmInfo.siteList = orders;

                        // For example, checking cells priced 50 and 80 gives a total of 130, shown
                        // through StrUtil.getFloatStr with "元". A total of zero or less shows
                        // "0元".
                        if (totalprice > 0) {
                            tvTotal.setText(StrUtil.getFloatStr((float)totalprice) + "元");
                        } else {
                            tvTotal.setText("0" + "元");
                        }
                        // Rebinds the grid so that the checked style follows isCheck.
                        mAdapter.notifyDataSetChanged();
                    }
                });

            }
            return v;
        }
    }

}
