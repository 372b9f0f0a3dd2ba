/*
 * Shows the detail page of one sport town, loaded by the townID from the launching intent.
 * initiate wires up the views first, then initData sends request 31. Its response arrives in
 * Success, which fills in the name, address, share content, image banner, web introduction and
 * video list. Success also stores the parsed detail that the contact and navigation buttons read
 * later. Two tabs switch between the web introduction and the video list, and tapping a video
 * opens a player screen, asking first when only mobile data is available.
 */
package com.quaranex.www.tianxingjian.main.sport_town.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.cycleview.CycleViewPagerText;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.map.Location;
import com.android.base.lhr.map.LonLatUtils;
import com.android.base.lhr.map.MapInfo;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.entity.ShareContentVo;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.util.ViewFactory;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;
import com.quaranex.www.tianxingjian.main.sport_town.adapter.SportTownVideoAdapter;
import com.quaranex.www.tianxingjian.main.sport_town.entity.SportTownDetailInfo;
import com.quaranex.www.tianxingjian.main.sport_town.entity.SportTownVideoInfo;
import com.quaranex.www.tianxingjian.main.venue.activity.DirectSeedingActivity;
import com.quaranex.www.tianxingjian.main.venue.utils.OpenFileWebChromeClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description :体育小镇详情
 */
public class TownDetailActivity extends ShareBaseActivity {
    @BindView(R.id.cvpp_banner)
    CycleViewPagerText cvppBanner;
    @BindView(R.id.ll_town_info_menu)
    LinearLayout llTownInfoMenu;
    @BindView(R.id.ll_video_info_menu)
    LinearLayout llVideoInfoMenu;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.web_town_info)
    WebView wvWeb;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.ll_video_info)
    LinearLayout llVideoInfo;
    @BindView(R.id.tv_town_introduce_text)
    TextView tvTownIntroduceText;
    @BindView(R.id.v_town_introduce_text)
    View vTownIntroduceText;
    @BindView(R.id.tv_town_introduce_video)
    TextView tvTownIntroduceVideo;
    @BindView(R.id.v_town_introduce_video)
    View vTownIntroduceVideo;
    @BindView(R.id.tv_town_name)
    TextView tvTownName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_contact)
    ImageView ivContact;
    @BindView(R.id.iv_lead)
    ImageView ivLead;
    @BindView(R.id.scroll)
    ChangeTopNestScrollView scroll;
    @BindView(R.id.v_tool)
    LToolBar vTool;

    List<SportTownVideoInfo> sportTownVideoInfos = new ArrayList<>();

    /**
     * Banner page views, rebuilt in Success with a copy of the last image in front of the real
     * images and a copy of the first one after them.
     */
    private List<ImageView> views = new ArrayList<ImageView>();
    /**
     * One entry per image URL taken from detailImgs; views is built from this list.
     */
    List<ADInfo> adInfos = new ArrayList<>();

    /**
     * Read from the intent extra "townID" in initData and sent as the request parameter of the
     * same name.
     */
    String townID;

    /**
     * Stays null until request 31 succeeds; the contact and navigation taps check it before using
     * it.
     */
    SportTownDetailInfo sportTownDetailInfo;

    SportTownVideoAdapter sportTownVideoAdapter;

    /**
     * Created together with the activity; onActivityResult hands it every result.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        needAuto = false;
        statusBarColor = ColorUtil._00000000;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initiate must come after bind, because initView uses the bound view fields straight
        // away.
        initiate();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action id 31 is the detail request sent in initData; responses with any other id are
        // ignored here.
        if (actionId == 31) {
            JSONObject infobean = object.getJSONObject("infobean");
            // Concatenating with "" always yields a String, so a missing address shows as the text
            // "null".
            tvAddress.setText(infobean.getString("address") + "");
            // The same infobean is mapped onto SportTownDetailInfo, and the video adapter gets its
            // videos list.
            sportTownDetailInfo = infobean.toJavaObject(SportTownDetailInfo.class);
            tvTownName.setText(sportTownDetailInfo.getTownName());
            sportTownVideoAdapter.setNewData(sportTownDetailInfo.getVideos());

            // Share title, text, image and link all come from the loaded detail; the main image
            // path is joined to a fixed base URL.
            shareContent = ShareContentVo.builder()
                    .title(sportTownDetailInfo.getTownName())
                    .content(sportTownDetailInfo.getProvinceName())
                    .img("http://assets.example/app/" + sportTownDetailInfo.getMainImg())
                    .url(sportTownDetailInfo.getShareUrl())
                    .build();

            wvWeb.getSettings().setJavaScriptEnabled(true);

            // detailUrl is a relative path joined to the same base URL as the share image; the
            // client set next keeps link taps inside this WebView.
            wvWeb.loadUrl("http://assets.example/app/" + sportTownDetailInfo.getDetailUrl());

            wvWeb.setWebViewClient(new HelloWebViewClient());

            // detailImgs is a comma-separated list, and each piece becomes one banner entry, e.g.
            // "a,b,c" gives three ADInfo objects.
            String[] split = infobean.getString("detailImgs").split(",");
            for (int i = 0; i < split.length; i++) {
                adInfos.add(new ADInfo(split[i]));
            }
            // The page list wraps the real images in copies at both ends, e.g. for a,b,c it
            // becomes c,a,b,c,a, five views for three images.
            views.clear();
            views.add(ViewFactory.getImageView(this, adInfos.get(adInfos.size() - 1).getImgUrl()));
            for (int i = 0; i < adInfos.size(); i++) {
                views.add(ViewFactory.getImageView(this, adInfos.get(i).getImgUrl()));
            }
            views.add(ViewFactory.getImageView(this, adInfos.get(0).getImgUrl()));
            if (views.size() > 1) {
                cvppBanner.setCycle(true);
            }
            // Tapping a banner image does nothing.
            cvppBanner.setData(views, adInfos, new CycleViewPagerText.ImageCycleViewListener() {
                @Override
                public void onImageClick(ADInfo info, int postion, View imageView) {

                }
            });
            cvppBanner.setWheel(true);
            cvppBanner.setTime(3000);
        }
    }

    /**
     * Errors and failures leave the page as initView left it, with sportTownDetailInfo still null.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_town_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    private void initiate() {
        // initView must run first, since Success expects the adapter that initView creates.
        initView();
        initData();
    }

    private void initData() {
        townID = getIntent().getStringExtra("townID");

        okHttpActionHelper = MainHttpHelper.getInstance();
        // Starts from the shared request parameters and adds townID; if the extra is missing, the
        // map holds a null value for it.
        HashMap<String, String> loginRequestMap = LUtil.getLoginRequestMap(false);
        loginRequestMap.put("townID", townID);
        // The answer comes back through Success, Exception or Failed with action id 31, with this
        // activity as the callback.
        okHttpActionHelper.get(31, ServletUtils.sportTownTownDetail, loginRequestMap, this);
    }

    private void initView() {
        // Pads the toolbar top by the status bar height so its contents sit below the status bar.
        vTool.setPadding(0, LUtil.getStatusBarHeight2(this), 0, 0);
        vTool.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the page through the application's removeAct.
                MyApplication.getInstance().removeAct(TownDetailActivity.this);
            }
        });

        vTool.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });


        // This start state matches the text tab: web introduction shown, video list hidden.
        wvWeb.setVisibility(View.VISIBLE);
        llVideoInfo.setVisibility(View.GONE);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        sportTownVideoAdapter = new SportTownVideoAdapter(this);
        sportTownVideoAdapter.setOnItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On Wi-Fi the video plays right away, on mobile data the user is asked first, and
                // with neither the tap does nothing.
                if (LUtil.isWifiConnected(TownDetailActivity.this)) {
                    // The tapped item's relative url is joined to the base URL and passed with its
                    // name as the extras "url" and "title".
                    SportTownDetailInfo.VideosBean sportTownVideoInfo = ((SportTownVideoAdapter) adapter).getData().get(position);
                    startActivity(new Intent(TownDetailActivity.this, DirectSeedingActivity.class)
                            .putExtra("title", sportTownVideoInfo.getName())
                            .putExtra("url", "http://assets.example/app/" + sportTownVideoInfo.getUrl()));
                } else {
                    if (LUtil.isDataConnected(TownDetailActivity.this)) {
                        // The left button confirms and opens the same player screen; the right
                        // button does nothing here.
                        messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "直播将消耗您的数据流量,是否继续播放？"), new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {
                                // Read from the adapter again when the user confirms, so it uses
                                // the data held at that moment.
                                SportTownDetailInfo.VideosBean sportTownVideoInfo = ((SportTownVideoAdapter) adapter).getData().get(position);
                                startActivity(new Intent(TownDetailActivity.this, DirectSeedingActivity.class)
                                        .putExtra("title", sportTownVideoInfo.getName())
                                        .putExtra("url", "http://assets.example/app/" + sportTownVideoInfo.getUrl()));
                            }

                            @Override
                            public void right() {
                            }
                        }, 0);
                    }
                }
            }
        });
        rvVideoList.setAdapter(sportTownVideoAdapter);

        // Adds 3 dp of spacing, converted to pixels for the current screen density.
        rvVideoList.addItemDecoration(new VerticalItemDe(this, 0, Util.DimenTrans.dip2px(this, 3.0F)));

        // The touch listener only logs and never consumes the event.
        scroll.setOnTouchListener(new TouchListenerImpl());
    }

    @OnClick({R.id.ll_town_info_menu, R.id.ll_video_info_menu, R.id.iv_contact, R.id.iv_lead})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_town_info_menu:
                wvWeb.setVisibility(View.VISIBLE);
                llVideoInfo.setVisibility(View.GONE);

                // The selected tab gets a blue label and a visible underline; the other turns grey
                // and INVISIBLE, so its underline keeps its space and the row does not shift.
                tvTownIntroduceText.setTextColor(Color.parseColor("#1d9df3"));
                vTownIntroduceText.setBackgroundColor(Color.parseColor("#1d9df3"));
                vTownIntroduceText.setVisibility(View.VISIBLE);

                tvTownIntroduceVideo.setTextColor(Color.parseColor("#676767"));
                vTownIntroduceVideo.setBackgroundColor(Color.parseColor("#676767"));
                vTownIntroduceVideo.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_video_info_menu:
                llVideoInfo.setVisibility(View.VISIBLE);
                wvWeb.setVisibility(View.GONE);

                tvTownIntroduceText.setTextColor(Color.parseColor("#676767"));
                vTownIntroduceText.setBackgroundColor(Color.parseColor("#676767"));
                vTownIntroduceText.setVisibility(View.INVISIBLE);

                tvTownIntroduceVideo.setTextColor(Color.parseColor("#1d9df3"));
                vTownIntroduceVideo.setBackgroundColor(Color.parseColor("#1d9df3"));
                vTownIntroduceVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_contact:
                // sportTownDetailInfo is only set in Success, so a tap before the detail has loaded
                // does nothing.
                if (sportTownDetailInfo != null) {
                    LUtil.callPhone(this, sportTownDetailInfo.getTel());
                }
                break;
            case R.id.iv_lead:
                // Navigation needs both the app's stored current location and the loaded detail;
                // otherwise the tap does nothing.
                MyApplication application = MyApplication.getInstance();
                if (application != null && sportTownDetailInfo != null) {
                    // The user's position goes straight into the Gaode field and through
                    // gcj02_To_Bd09 for Baidu. The town's parsed coordinates do the reverse: as-is
                    // for Baidu, through bd09_To_Gcj02 for Gaode.
                    Location fromLocation = new Location(application.locInfo.getLon(), application.locInfo.getLat());
                    Location toLocation = new Location(Double.valueOf(sportTownDetailInfo.getLongitude()), Double.valueOf(sportTownDetailInfo.getLatitude()));
                    MapInfo mapInfo = new MapInfo();
                    mapInfo.setFromName(application.locInfo.getAddress());
                    mapInfo.setFromBaiduLocation(LonLatUtils.gcj02_To_Bd09(fromLocation));
                    mapInfo.setFromGaodeLocation(fromLocation);

                    mapInfo.setToName(sportTownDetailInfo.getTownName());
                    mapInfo.setToBaiduLocation(toLocation);
                    mapInfo.setToGaodeLocation(LonLatUtils.bd09_To_Gcj02(toLocation));

                    // Passes both endpoints to showList, anchored at the guide icon view.
                    showList(ivLead, mapInfo, 0);
                }
                break;
        }
    }

    /**
     * Watches drags on the scroll view only to log when it reaches the top or bottom; returning
     * false leaves the event to the scroll view.
     */
    private class TouchListenerImpl implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int scrollY = 0;
            int height = 0;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollY = v.getScrollY();
                    Log.d("tagdd", "height:" + v.getHeight() + "-----scrollY:" + v.getScrollY());
                    height = v.getHeight();
                    int scrollViewMeasuredHeight = scroll.getChildAt(0).getMeasuredHeight();

                    if (scrollY == 0) {
                        System.out.println("滑动到了顶端 view.getScrollY()=" + scrollY);
                    }

                    // Bottom means offset plus visible height equals the content height exactly,
                    // e.g. 1200 + 800 == 2000.
                    if ((scrollY + height) == scrollViewMeasuredHeight) {

                        System.out.println("滑动到了底部 scrollY=" + scrollY);
                        System.out.println("滑动到了底部 height=" + height);
                        System.out.println("滑动到了底部 scrollViewMeasuredHeight=" + scrollViewMeasuredHeight);
                    }
                    break;
            }
            return false;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        //WebView加载web资源
        wvWeb.getSettings().setJavaScriptEnabled(true);
        // Turns on script, DOM storage, file access and app cache, and later sets the cache mode
        // to LOAD_NO_CACHE.
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().setAllowFileAccess(true);//设置可以访问文件
        wvWeb.getSettings().setAppCacheEnabled(true);//是否使用缓存
        // Below KitKat, images are held back until onPageFinished turns loading back on, so the
        // text shows first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvWeb.getSettings().setLoadsImagesAutomatically(true); //支持自动加载图片
        } else {
            wvWeb.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, an https page may also load http resources.
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        wvWeb.setWebChromeClient(mOpenFileWebChromeClient);
        wvWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressLint("NewApi")
            public void onPageFinished(WebView view, String url) {
                // Re-enables image loading once the page is done, if it was held back above.
                if (!wvWeb.getSettings().getLoadsImagesAutomatically()) {
                    wvWeb.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        // Makes the methods of JavaScriptInterface callable from page script under the name
        // "jsObject".
        wvWeb.addJavascriptInterface(new JavaScriptInterface(), "jsObject");
    }

    class JavaScriptInterface {
        @JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void openShareDialog(String str) {
            runOnUiThread(new Runnable() {
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void openTel(String phoneNum) {
            Intent intent = new Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
            // NEW_TASK lets startActivity run from the script callback without depending on the
            // current task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Loads every followed link in this same WebView and returns true, so the system does not pass
     * it to another app.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mOpenFileWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
