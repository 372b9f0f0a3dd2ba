/*
 * Drives the app's home screen: a header news list, a feed list, an advertising banner carousel
 * and a grid of shortcut buttons that open other screens. At creation the views are bound, the
 * adapters are built, and both lists are filled from JSON cached in HelpUtils before any network
 * reply arrives. Every request passes this fragment as its callback, and Success branches on the
 * numeric action id to decide what each reply does. Pull-to-refresh and a city change both re-post
 * app/init and re-request the banner. A registered broadcast receiver patches like, comment and
 * view counters in the feed rows in place.
 */
package com.quaranex.www.tianxingjian.main.home.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.NetWorkFrg;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.QRCode.MipcaActivityCapture;
import com.quaranex.www.tianxingjian.main.card.act.CardCouponsListAct;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.activity.CityListActivity1;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;
import com.quaranex.www.tianxingjian.main.home.activity.MoreServiceActivity;
import com.quaranex.www.tianxingjian.main.home.activity.SocialGuideActivity;
import com.quaranex.www.tianxingjian.main.home.adapter.HomeAdapter;
import com.quaranex.www.tianxingjian.main.home.adapter.NewsAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.entity.InformationVo;
import com.quaranex.www.tianxingjian.main.home.entity.NewsVo;
import com.quaranex.www.tianxingjian.main.home.util.ViewFactory;
import com.quaranex.www.tianxingjian.main.home.widget.CycleViewPagerPointWithHome;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.NationalInformationActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;
import com.quaranex.www.tianxingjian.main.information.entity.InformationGroupVo;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayCodeAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.main.message.activity.MessageListAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.sport_town.activity.SportTownMainListAct;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.MapVenueActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.wallet.activity.SaoCodeAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;
import com.talvatia.JKBConfig;
import com.talvatia.activity.EntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements OnRefreshListener so the SwipeRefreshLayout can call onRefresh directly. Inherited
 * NetWorkFrg hooks (Success, Failed, Exception, successInit, failInit) receive the results of
 * every request started here.
 */
public class HomeFragment2 extends NetWorkFrg implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * The BindView fields are filled by ButterKnife.bind in onCreateView and are only usable until
     * unbinder.unbind runs in onDestroyView.
     */
    @BindView(R.id.iv_loc)
    ImageView ivLoc;
    @BindView(R.id.tv_loc)
    TextView tvLoc;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.cvpp_banner)
    CycleViewPagerPointWithHome cvppBanner;
    @BindView(R.id.cns_scroll)
    ChangeTopNestScrollView cnsScroll;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_loc)
    LinearLayout llLoc;
    /**
     * Holds the binding created in onCreateView so that onDestroyView can release exactly those
     * view references.
     */
    Unbinder unbinder;
    /**
     * Kept as a field because unregisterReceiver in onDestroyView must receive the same instance
     * that initReceiver registered.
     */
    HomeItemReceiver homeItemReceiver;
    /**
     * Both adapters are created in initHeadView, which must run before initData, because initData
     * writes straight into them.
     */
    NewsAdapter newsAdapter;
    HomeAdapter homeAdapter;


    /**
     * Set in initiate to 200 dp converted to pixels, for example about 600 px on a screen with
     * three pixels per dp, and compared against the scroll offset the header listener receives.
     */
    public int MAX_HEIGHT;//渐变高度


    /**
     * Assigned only by the one-argument constructor, so it stays null whenever the no-argument
     * constructor is used.
     */
    MainActivity activity;

    public HomeFragment2(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * exist even though it sets nothing.
     */
    public HomeFragment2() {
    }

    /**
     * The same string serves as the IntentFilter action and as the check inside HomeItemReceiver,
     * so senders must broadcast with exactly this action to reach the feed.
     */
    public static final String HOME_ITEM_CHANGE_TAG = "homeItemChangeTag";//底部列表item点赞等的同步标志

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View home = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before initiate, since every step there reads the bound views.
        unbinder = ButterKnife.bind(this, home);
        initiate();
        return home;
    }

    /**
     * The order of steps matters here: the HTTP helper is assigned first because initBanner sends
     * through it, and initHeadView must create the adapters before initData fills them.
     */
    private void initiate() {
        // All later requests from initBanner and refreshData go through this shared helper, with
        // this fragment as the callback.
        okHttpActionHelper = MainHttpHelper.getInstance();
        srlRefresh.setOnRefreshListener(this);
        MAX_HEIGHT = Util.DimenTrans.dip2px(getActivity(), 200);
        // The header background starts fully transparent, with alpha 0 on a scale of 0 to 255.
        llTop.getBackground().setAlpha(0);
        // The top padding is the status bar height plus 5 dp, so the header content sits below the
        // status bar, and 5 dp is added underneath.
        llTop.setPadding(0, LUtil.getStatusBarHeight2(getActivity()) + Util.DimenTrans.dip2px(getActivity(), 5), 0, Util.DimenTrans.dip2px(getActivity(), 5));
        // The scroll view reports its vertical offset through changeTop, and that offset is
        // compared with MAX_HEIGHT.
        cnsScroll.setLis(new ChangeTopNestScrollView.ChangeTop() {
            @Override
            public void changeTop(int dy) {
                if (dy >= MAX_HEIGHT) {
                    llTop.getBackground().setAlpha(0);
                } else {
                    llTop.getBackground().setAlpha(0);
                }
            }
        });
        initHeadView();
        initData();
        initReceiver(HOME_ITEM_CHANGE_TAG);//注册底部列表item点赞等的同步广播
        initBanner();
    }

    /**
     * Sends a GET for the banner with action id 11 and a request map built with the false flag,
     * plus the current city id. Success then hands the advert list to initialize.
     */
    private void initBanner() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(false);
        requestMap.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        okHttpActionHelper.get(11, ParamsUtils.mediaInformationMain, requestMap, this);
    }

    /**
     * Redraws the location label and both lists from whatever is currently cached. It runs once at
     * start and again each time an app/init reply with action id 100 arrives.
     */
    private void initData() {
        // An empty or null city name leaves the label as the layout defined it.
        if (!TextUtils.isEmpty(MyApplication.getInstance().myCityInfo.getCityName())) {
            tvLoc.setText(MyApplication.getInstance().myCityInfo.getCityName());
        }

        if (HelpUtils.recommends != null) {
            // Converting the cached JSON back to a string and parsing it again turns the untyped
            // array into a typed InformationVo list for the adapter.
            List<InformationVo> informationVos = JSON.parseArray(HelpUtils.recommends.toJSONString(), InformationVo.class);
            homeAdapter.setNewData(informationVos);
        }

        // getNewsData can also hide the whole news section as a side effect when the list is
        // empty.
        newsAdapter.setNewData(getNewsData());
    }

    /**
     * Builds the two vertical lists with their adapters. Only the news list gets a click handler,
     * which resolves the tapped position to a NewsVo.
     */
    private void initHeadView() {
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局管理器
        newsAdapter = new NewsAdapter(getActivity());
        rvNews.addItemDecoration(new VerticalItemDe(getActivity(), 0, 5));
        rvNews.setAdapter(newsAdapter);

        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onBannerClick(position);//item跳转
            }
        });


        rvHome.setLayoutManager(new LinearLayoutManager(getActivity()));//设置布局管理器
        homeAdapter = new HomeAdapter(getActivity());
        rvHome.addItemDecoration(new VerticalItemDe(getActivity(), 0, 5));
        rvHome.setAdapter(homeAdapter);
    }

    /**
     * The banner's page views, cleared and rebuilt on each non-empty initialize call.
     */
    private List<ImageView> views = new ArrayList<>();
    /**
     * Only clicks on InformationAdvertListBean items are forwarded; any other ADInfo type is
     * ignored.
     */
    private CycleViewPagerPointWithHome.ImageCycleViewListener mAdCycleViewListener = new CycleViewPagerPointWithHome.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (info instanceof InformationGroupVo.InformationAdvertListBean) {
                onBannerClick((InformationGroupVo.InformationAdvertListBean) info);//item跳转
            }
        }
    };


    /**
     * Wraps the page list with an extra copy at each end, so the cycling pager can slide past the
     * last page onto the first. With adverts A, B and C the views become C, A, B, C, A, which is
     * five pages for three items. A null or empty list changes nothing, so the previous banner
     * stays on screen.
     */
    private void initialize(List<InformationGroupVo.InformationAdvertListBean> adInfo) {
        //将最后一个ImageView添加进来
        if (adInfo != null && adInfo.size() > 0) {
            views.clear();
            views.add(ViewFactory.getImageView(getActivity(), adInfo.get(adInfo.size() - 1).getImg()));
            for (int i = 0; i < adInfo.size(); i++) {
                views.add(ViewFactory.getImageView(getActivity(), adInfo.get(i).getImg()));
            }
            // 将第一个ImageView添加进来
            views.add(ViewFactory.getImageView(getActivity(), adInfo.get(0).getImg()));
            cvppBanner.setCycle(true);
            cvppBanner.setData(views, adInfo, mAdCycleViewListener);
            cvppBanner.setWheel(true);
            cvppBanner.setTime(3000);
            cvppBanner.setIndicatorCenter();
        }
    }


    /**
     * Registers the receiver on the hosting activity for the given action, which makes the
     * activity hold it until onDestroyView unregisters it.
     */
    @Override
    protected void initReceiver(String tag) {
        homeItemReceiver = new HomeItemReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        getActivity().registerReceiver(homeItemReceiver, intentFilter);
    }


    /**
     * Sends two independent requests: app/init for the lists and the banner request. The refresh
     * spinner is stopped through successInit or failInit.
     */
    @Override
    public void onRefresh() {
        refreshData();
        initBanner();
    }

    /**
     * Posts to app/init with action id 100, using the map built with the true flag plus deviceType
     * "0" and the current city id, so the reply reflects the selected city.
     */
    private void refreshData() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("deviceType", "0");
        pa.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        okHttpActionHelper.post(100, "app/init", pa, this);
    }

    /**
     * The last scanned QR text. It is set in onActivityResult before the scan request goes out and
     * read again when action 121 returns, so SaoCodeAct receives the same code the server checked.
     */
    String code = "";

    /**
     * Dispatches on the action id given when each request was sent: 121 scan result, 31 medicine
     * token, 100 app/init, 13 order consumed, 11 banner. Any other id is ignored.
     */
    @Override
    public void Success(int actionId, JSONObject object) {
        if (actionId == 121) {
            // Only the prefix of codeType is examined. "01" opens SaoCodeAct with the scanned
            // code, "20" asks for confirmation, and any other prefix does nothing.
            if (object.getJSONObject("infobean").getString("codeType").startsWith("01")) {
                Intent intent = new Intent(getActivity(), SaoCodeAct.class);
                intent.putExtra("id", code);
                startActivity(intent);
            } else if (object.getJSONObject("infobean").getString("codeType").startsWith("20")) {
                // The dialog lists the course title, the user name and createTime formatted with
                // yyyy-M-d, so the month and the day appear without leading zeros.
                messageAlert.showDialog(null, LMessageAlert.showMessage("确定验单",
                        "课程  " + object.getJSONObject("infobean").getJSONObject("codeResult").getString("orderTitle") + "\n" +
                                "用户  " + object.getJSONObject("infobean").getJSONObject("codeResult").getString("userName") + "\n" +
                                "时间  " + LUtil.timeFormat("yyyy-M-d", object.getJSONObject("infobean").getJSONObject("codeResult").getLong
                                ("createTime"))
                ), new LDialogAlert.TwoBtnListener() {
                    // Confirming posts the order number through CoachHttpHelper with action id 13
                    // and this fragment as callback, so the success toast comes from the branch
                    // for 13 below.
                    @Override
                    public void left() {
                        CoachHttpHelper coachHttpHelper = CoachHttpHelper.getInstance();
                        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                        map.put("orderNo", object.getJSONObject("infobean").getJSONObject("codeResult").getString("orderNo"));
                        coachHttpHelper.post(13, NetAddressUtils.coachCourseOrderConsume, map, HomeFragment2.this);
                    }

                    @Override
                    public void right() {

                    }
                }, 0, false, 3, null);

            }


        } else if (actionId == 31) {
            // The reply's infobean is a token string that is handed to JKBConfig along with the
            // application's stored longitude and latitude before EntryActivity opens.
            String token = object.getString("infobean");
            JKBConfig.init(getActivity()).
                    token(token).
                    lon(MyApplication.getInstance().aMapLocation.getLongitude()).
                    lat(MyApplication.getInstance().aMapLocation.getLatitude());
            startActivity(new Intent(getActivity(), EntryActivity.class));
        } else if (actionId == 100) {
            // The whole reply is saved under APPINIT before loadAppInit runs, and initData then
            // redraws the lists from what HelpUtils holds afterwards.
            SettingHelper.setString("APPINIT", JSON.toJSONString(object));
            SettingHelper.loadAppInit();

            initData();
        } else if (actionId == 13) {
            Util.ToastUtils.showToast(getActivity(), "已验单");
        } else if (actionId == 11) {
            // The banner reply is mapped onto InformationGroupVo, and its advert list is passed to
            // initialize, which ignores a null or empty list.
            InformationGroupVo infobean = object.getObject("infobean", InformationGroupVo.class);
            initialize(infobean.getInformationAdvertList());
        }
    }

    /**
     * Failed and Exception do nothing here, so a failed request leaves the current lists and
     * banner as they were.
     */
    @Override
    public void Failed(int actionId, int exception) {

    }

    @Override
    public void Exception(int actionId, String exception) {

    }

    @Override
    public void reloadData() {

    }

    /**
     * Stops the pull-to-refresh spinner once the base class has handled the result; failInit does
     * the same on failure.
     */
    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void failInit() {
        super.failInit();
        srlRefresh.setRefreshing(false);
    }

    /**
     * Releases the bound views and unregisters the receiver. This pairs with the single
     * registration made for each view created in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        getActivity().unregisterReceiver(homeItemReceiver);
    }

    /**
     * Results with any code other than RESULT_OK are ignored, so data is read only after the
     * called screen returned something.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("TAGDD", requestCode + "   " + resultCode);
        // Cancelled results are ignored, so data is only read when the called activity returned
        // one.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 15 comes from the city picker started by ll_loc. The picked city
                // replaces the application's city info and isChangeLoc is set. The lists and the
                // banner are then reloaded with the new city id.
                case 15:
                    Log.d("TAGDD", "into");
                    // This expects the picker to put a Serializable CityLevel under "cityVo"; the
                    // lines below dereference it without a null check.
                    CityLevel cityLevel = (CityLevel) data.getSerializableExtra("cityVo");
                    Log.d("TAGDD", cityLevel.getCityName() + "  " + cityLevel.getCitycode());
                    tvLoc.setText(cityLevel.getCityName());
                    //城市 信息获取
                    MyApplication.getInstance().myCityInfo = cityLevel.clone();
                    MyApplication.getInstance().isChangeLoc = true;

                    refreshData();
                    //更新首页banner
                    initBanner();

                    break;

                // Request code 100 comes from the QR scanner. Its "result" string is kept in code
                // and posted as qrCode with action id 121. Request codes and action ids are
                // separate numbers, so this 100 is unrelated to the app/init action id 100.
                case 100:
                    Bundle bundle = data.getExtras();
                    MainHttpHelper helper = MainHttpHelper.getInstance();
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    code = bundle.getString("result");
                    map.put("qrCode", code);
                    helper.post(121, ParamsUtils.scan, map, this);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Routes each shortcut by view id. Scan, card coupons, wallet and sport medicine first check
     * isLogin and open LoginAct instead when the user is not logged in.
     */
    @OnClick({R.id.ll_loc, R.id.fl_search, R.id.iv_message, R.id.iv_scan, R.id.iv_payment, R.id.iv_card_ticket, R.id.iv_purse, R.id
            .iv_venue, R.id.iv_coach, R.id.iv_event, R.id.iv_information, R.id.iv_sport_town, R.id.iv_sport_medicine, R.id
            .iv_sport_tourism, R.id.iv_more_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_loc:
                //定位城市，选择城市
                Intent intent = new Intent(getActivity(), CityListActivity1.class);
                // Request code 15 must match the case in onActivityResult that applies the picked
                // city.
                startActivityForResult(intent, 15);
                break;
            case R.id.fl_search:
                //搜索
                intent = new Intent(getActivity(), MainSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_message:
                intent = new Intent(getActivity(), MessageListAct.class);
                startActivity(intent);
                break;
            case R.id.iv_scan:
                if (MyApplication.getInstance().isLogin()) {
                    intent = new Intent(getActivity(), MipcaActivityCapture.class);//扫一扫
                    // Request code 100 must match the case in onActivityResult that submits the
                    // scanned code.
                    startActivityForResult(intent, 100);
                } else {
                    intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_payment:
                intent = new Intent(getActivity(), PayCodeAct.class);//付款码
                startActivity(intent);
                break;
            case R.id.iv_card_ticket:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                    return;
                }
                startActivity(new Intent(getActivity(), CardCouponsListAct.class));
                break;

            case R.id.iv_purse:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                    return;
                }
                intent = new Intent(getActivity(), Wallet2Act.class);//钱包
                startActivity(intent);
                break;
            case R.id.iv_venue:
                startActivity(new Intent(getActivity(), MapVenueActivity.class));
                break;
            case R.id.iv_coach:
                startActivity(new Intent(getActivity(), SocialGuideActivity.class));
                break;
            case R.id.iv_event:
                startActivity(new Intent(getActivity(), MatchListOneAct.class));
                break;
            case R.id.iv_information:
                startActivity(new Intent(getActivity(), NationalInformationActivity.class));
                break;
            case R.id.iv_sport_town:
                startActivity(new Intent(getActivity(), SportTownMainListAct.class));
                break;
            case R.id.iv_sport_medicine:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                    return;
                }
                // Requests a token with action id 31. Success uses it to configure JKBConfig and
                // open EntryActivity.
                MainHttpHelper mainHttpHelper = MainHttpHelper.getInstance();
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                mainHttpHelper.get(31, NetAddressUtils.medicine, map, this);
                break;
            case R.id.iv_sport_tourism:
                // Opens the in-app web view with a PassInfo that needs no login. putExtras copies
                // the bundle's entries at the moment it is called, so only the second call, made
                // after putParcelable, carries PassInfo.
                intent = new Intent(getActivity(), WebViewGiftAct.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                PassInfo data = new PassInfo();
                data.needLogin = 0;
                data.title = "体育旅游";
                data.value = "http://www.sportsite.example/index/tourism.html";
                mBundle.putParcelable("PassInfo", data);
                intent.putExtras(mBundle);
                startActivity(new Intent(intent));
                break;
            case R.id.iv_more_service:
                intent = new Intent(getActivity(), MoreServiceActivity.class);
                startActivity(intent);
                break;


        }
    }

    /**
     * Parses the cached index banner into NewsVo items, returning an empty list when nothing is
     * cached. It only ever sets the news section to GONE, never back to visible, so once hidden it
     * stays hidden for this view even if later data is not empty.
     */
    public List<NewsVo> getNewsData() {
        List<NewsVo> newsVos = new ArrayList<>();
        if (HelpUtils.indexBanner != null) {
            newsVos = JSON.parseArray(HelpUtils.indexBanner.toJSONString(), NewsVo.class);
        }

        if (newsVos.size() <= 0) {
            llNews.setVisibility(View.GONE);
        }
        return newsVos;
    }


    /**
     * Opens a target chosen by openType: 0 article, 1 video, 2 match, each taking openParam parsed
     * as a long, and 4 a web page. Any other type does nothing. A non-numeric openParam makes
     * Long.parseLong throw NumberFormatException.
     */
    private void onBannerClick(int position) {
        NewsVo item = newsAdapter.getItem(position);
        switch (item.getOpenType()) {
            case 0://文章
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 1://视频
                intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("videoId", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 2://赛事
                intent = new Intent(getActivity(), MatchMainAct.class);
                intent.putExtra("gameID", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getActivity(), WebViewGiftAct.class);
                PassInfo p = new PassInfo();
                p.title = item.getContent();
                p.value = StrUtil.dealUrlStr(item.getOpenParam());
                // A missing needLogin defaults to 0 in PassInfo.
                if (item.getNeedLogin() == null) {
                    p.needLogin = 0;
                } else {
                    p.needLogin = item.getNeedLogin();
                }
                //将你想传递的信息传入PassInfo类的对象
                intent.putExtra("PassInfo", p);
                startActivity(intent);
                break;

        }
    }

    //Information
    private void onBannerClick(InformationGroupVo.InformationAdvertListBean item) {
        switch (item.getOpenType()) {
            case 0://文章
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                intent.putExtra("articleId", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 1://视频
                intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("videoId", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 2://赛事
                intent = new Intent(getActivity(), MatchMainAct.class);
                intent.putExtra("gameID", Long.parseLong(item.getOpenParam()));
                startActivity(intent);
                break;
            case 4:
                intent = new Intent(getActivity(), WebViewGiftAct.class);
                PassInfo p = new PassInfo();
                p.title = item.getContent();
                p.value = StrUtil.dealUrlStr(item.getOpenParam());
                // As in the news overload, a null needLogin becomes 0.
                if (item.getNeedLogin() == null) {
                    p.needLogin = 0;
                } else {
                    p.needLogin = item.getNeedLogin();
                }
                //将你想传递的信息传入PassInfo类的对象
                intent.putExtra("PassInfo", p);
                startActivity(intent);
                break;

        }
    }

    /**
     * 广播接收，用于底部列表的item点赞、评论等的同步
     */
    public class HomeItemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored before its action is read.
            if (intent == null) {
                return;
            }
            if (intent.getAction().equals(HOME_ITEM_CHANGE_TAG)) {
                // When the "type" extra is missing the default is 5, so such a broadcast counts as
                // a like.
                int type = intent.getIntExtra("type", 5);

                //处理
                switch (type) {
                    // Adds one to the comment count of the first feed item whose primaryID
                    // matches, skipping item types 2 and 3. For example, commentNum 7 becomes 8,
                    // the object is written back as a JSON string, and notifyItemChanged rebinds
                    // only that row.
                    case 3://评论
                        // The default of -1 means a broadcast without informationId only matches
                        // an item whose primaryID is -1.
                        long id = intent.getLongExtra("informationId", -1);
                        List<InformationVo> data = homeAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            InformationVo informationVo = data.get(i);
                            if (informationVo.getItemType() != 2 && informationVo.getItemType() != 3) {
                                // Each item keeps its business object as a JSON string, so it is
                                // parsed, changed and serialised back rather than edited in place.
                                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(informationVo
                                                .getBussinessObject(),
                                        InformationVo
                                                .BussinessObjectBean
                                                .class);
                                if (id == bussinessObject.getPrimaryID()) {
                                    bussinessObject.setCommentNum(bussinessObject.getCommentNum() + 1);
                                    informationVo.setBussinessObject(JSON.toJSONString(bussinessObject));
                                    homeAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        break;
                    // Subtracts one from the comment count with no lower bound, so a count of 0
                    // would become -1.
                    case 4://删除评论
                        id = intent.getLongExtra("informationId", -1);
                        data = homeAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            InformationVo informationVo = data.get(i);
                            if (informationVo.getItemType() != 2 && informationVo.getItemType() != 3) {
                                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(informationVo
                                                .getBussinessObject()
                                        , InformationVo
                                                .BussinessObjectBean
                                                .class);
                                if (id == bussinessObject.getPrimaryID()) {
                                    bussinessObject.setCommentNum(bussinessObject.getCommentNum() - 1);
                                    informationVo.setBussinessObject(JSON.toJSONString(bussinessObject));
                                    homeAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        break;
                    // Removes one like. This case skips only item type 2, so type-3 items are also
                    // searched, unlike the comment and like cases.
                    case 6://删除点赞
                        id = intent.getLongExtra("informationId", -1);
                        data = homeAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            InformationVo informationVo = data.get(i);
                            if (informationVo.getItemType() != 2) {
                                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(informationVo
                                                .getBussinessObject(),
                                        InformationVo
                                                .BussinessObjectBean
                                                .class);
                                if (id == bussinessObject.getPrimaryID()) {
                                    bussinessObject.setLikeNum(bussinessObject.getLikeNum() - 1);
                                    informationVo.setBussinessObject(JSON.toJSONString(bussinessObject));
                                    homeAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        break;
                    // Adds one like, skipping item types 2 and 3 and stopping at the first match.
                    case 5://点赞
                        id = intent.getLongExtra("informationId", -1);
                        data = homeAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            InformationVo informationVo = data.get(i);
                            if (informationVo.getItemType() != 2 && informationVo.getItemType() != 3) {
                                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(informationVo
                                                .getBussinessObject(),
                                        InformationVo
                                                .BussinessObjectBean
                                                .class);
                                if (id == bussinessObject.getPrimaryID()) {
                                    bussinessObject.setLikeNum(bussinessObject.getLikeNum() + 1);
                                    informationVo.setBussinessObject(JSON.toJSONString(bussinessObject));
                                    homeAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        break;
                    // Adds one view, skipping only item type 2. Type values not handled here (for
                    // example 7) leave the feed unchanged.
                    case 8://浏览量
                        id = intent.getLongExtra("informationId", -1);
                        data = homeAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            InformationVo informationVo = data.get(i);
                            if (informationVo.getItemType() != 2) {
                                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(informationVo
                                                .getBussinessObject(),
                                        InformationVo
                                                .BussinessObjectBean
                                                .class);
                                if (id == bussinessObject.getPrimaryID()) {
                                    bussinessObject.setViewNum(bussinessObject.getViewNum() + 1);
                                    informationVo.setBussinessObject(JSON.toJSONString(bussinessObject));
                                    homeAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                        break;


                }
            }
        }
    }

}
