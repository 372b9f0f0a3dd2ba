/*
 * Shows one venue's detail screen. It reads the venue id from the launching intent, fetches the
 * venue detail, and fills the carousel, facility row, sport-type row, ticket list, courses,
 * coaches, comments, live streams, idle-site shares, panorama and air-quality panels from that one
 * response. Replies handled here arrive in Success, which routes by action id: 1 for the detail,
 * 10 for tickets by sport type, 1000 for a comment like and 2000 for a reply. Likes and replies
 * remember their target row so the matching reply can patch that row in place. A broadcast with
 * action RECEIVER_TAG and type 0 reloads the whole detail; the receiver lives from init until
 * onDestroy.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.cycleview.CycleViewPager;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LSpreadListView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.map.Location;
import com.android.base.lhr.map.LonLatUtils;
import com.android.base.lhr.map.MapInfo;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.entity.ShareContentVo;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.act.CardListAct;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.DetailCategory;
import com.quaranex.www.tianxingjian.main.home.util.DictHelper;
import com.quaranex.www.tianxingjian.main.home.util.ViewFactory;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.adapter.CommentListAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.DirectSeedingAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.MovementTypeAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.ShareSiteAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.SportCourseAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.SupportFacilitiesAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.VenueCoachAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.VenueCourseAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseDetailAct;
import com.quaranex.www.tianxingjian.main.venue.entity.ACoach;
import com.quaranex.www.tianxingjian.main.venue.entity.AirQualityVo;
import com.quaranex.www.tianxingjian.main.venue.entity.CourseVo;
import com.quaranex.www.tianxingjian.main.venue.entity.GymnasiumInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.OrderConfirmInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.ShareSiteDetailVo;
import com.quaranex.www.tianxingjian.main.venue.entity.SiteTicketListBean;
import com.quaranex.www.tianxingjian.main.venue.entity.SportItemInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.TVenueLiveVo;
import com.quaranex.www.tianxingjian.main.venue.entity.TVenuePanoramaVo;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueDetailVo;
import com.quaranex.www.tianxingjian.main.venue.interfaces.CommentInterface;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Besides being the screen, the activity is the CommentInterface handed to the comment adapter, so
 * like and reply taps inside comment rows call back into praise and commentCreate here.
 */
public class VenueDetailAct extends ShareBaseActivity implements CommentInterface {
    /**
     * Broadcast action this screen registers for; RefreshReceiver reloads the detail only when the
     * broadcast carries int extra "type" equal to 0 (also the default when the extra is absent).
     */
    public static final String RECEIVER_TAG = "ArenaDetailTAG";
    public static final String _Distance = "distance";
    /**
     * Used both as the intent extra key read in init and as the query parameter name sent in
     * loadData and requestStick, so renaming it changes the request as well.
     */
    public static final String _venueID = "venueID";
    public static final String _venueName = "venueName";
    /**
     * Set in init to 200dp converted to pixels, for example 600 px on a density-3 screen.
     */
    private int MAX_HEIGHT;
    VenueCoachAdapter coachAdapter;
    @BindView(R.id.ll_coach)
    LinearLayout coachLayout;
    @BindView(R.id.rv_coach)
    RecyclerView coachRecycler;
    CommentListAdapter commentAdapter;
    VenueCourseAdapter courseAdapter;
    /**
     * Reply built locally in commentCreate before the request is sent; Success case 2000 appends
     * it to the target comment's sub-list and then clears it, so it is non-null only while a reply
     * is pending.
     */
    private VenueCommentVo.SubCommentListBean currentSubCommentListBean;
    DirectSeedingAdapter directSeedingAdapter;
    LEditAlert editAlert;
    /**
     * Closing hour from the last detail response, forwarded to GymnasiumOrder2Act for items whose
     * sale type falls through to the default branch of the ticket click handler.
     */
    private Integer endHour;
    /**
     * Rebuilt on every detail response from the intent's venue name and the response coordinates;
     * coordinates missing in the response leave the fields at their defaults.
     */
    private GymnasiumInfo gymnasiumInfo;
    @BindView(R.id.ll_aerial_detection)
    LinearLayout llAerialDetection;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.ll_direct_seeding)
    LinearLayout llDirectSeeding;
    @BindView(R.id.ll_panorama)
    LinearLayout llPanorama;
    @BindView(R.id.ll_share_site)
    LinearLayout llShareSite;
    @BindView(R.id.list_comment)
    LSpreadListView mCommentListRv;
    @BindView(R.id.rv_support_course)
    RecyclerView mCourseList;
    @BindView(R.id.tv_venue_describe)
    TextView mDetailDetail;
    @BindView(R.id.view_detail_img)
    CycleViewPager mDetailImg;
    @BindView(R.id.tv_venue_name)
    TextView mDetailName;
    SportCourseAdapter mSupportCourseAdapter;
    @BindView(R.id.list_support_item)
    LSpreadListView mSupportCourseList;
    private LMessageAlert messageAlert;
    MovementTypeAdapter movementTypeAdapter;
    @BindView(R.id.rv_course_menu)
    RecyclerView movementTypeRv;
    @BindView(R.id.occupy_image)
    LOccupying occupyImage;
    RefreshReceiver refreshReceiver;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rv_direct_seeding)
    RecyclerView rvDirectSeeding;
    @BindView(R.id.rv_share_site)
    RecyclerView rvShareSite;
    ShareSiteAdapter shareAdapter;
    int statusBarHeight;
    SupportFacilitiesAdapter supportFacilitiesAdapter;
    @BindView(R.id.rv_support_item)
    RecyclerView supportFacilitiesRv;
    @BindView(R.id.view_detail)
    ChangeTopNestScrollView svVenueDetail;
    @BindView(R.id.tv_ch2o_value)
    TextView tvCh2oValue;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNum;
    @BindView(R.id.tv_direct_more)
    TextView tvDirectMore;
    @BindView(R.id.tv_humidity_value)
    TextView tvHumidityValue;
    @BindView(R.id.tv_ll_share_site_more)
    TextView tvLlShareSiteMore;
    @BindView(R.id.tv_pm_value)
    TextView tvPmValue;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.tv_temperature_value)
    TextView tvTemperatureValue;
    @BindView(R.id.tv_vip_card)
    TextView tvVipCard;
    private VenueDetailVo venueDetailVo;
    int venueID;
    /**
     * Read from the launching intent; a tapped course whose id equals this value removes this
     * screen through removeAct instead of opening another course detail.
     */
    int type = 0;
    String venueName = "";
    double distance = 0.0d;
    /**
     * True while the description shows all its lines and tvShowAll reads as a collapse action;
     * toggle flips it, and setInitData only measures and collapses when it is false.
     */
    private boolean isExpanding = false;
    /**
     * Line limit used for the expanded description; Integer.MAX_VALUE means no limit.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Phone number from the last detail response; the phone button dials "tel:" plus this value,
     * so before any response it dials an empty number.
     */
    String tel = "";
    /**
     * File name of the first carousel image, appended to the media base address for the share
     * picture.
     */
    String img = "";
    /**
     * Carousel views hold info.size() + 2 entries because of the wrap-around copies added in
     * initialize; both lists are cleared before each rebuild so a reload does not stack images.
     */
    ArrayList<ImageView> views = new ArrayList<>();
    ArrayList<ADInfo> info = new ArrayList<>();
    /**
     * Comment row awaiting a like or reply response, or -1 when none is pending. Only one position
     * is kept, so a second like or reply sent before the first reply arrives replaces it.
     */
    private int doPosition = -1;
    /**
     * Carousel taps are handed to this listener, which does nothing, so tapping an image has no
     * effect.
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before init, because init and the setup it calls use the bound
        // views.
        ButterKnife.bind(this);
        // Stored once at creation; nothing else shown in this class reads it.
        this.statusBarHeight = LUtil.getStatusBarHeight2(this);
        init();
    }

    // The last image is prepended and the first appended so the pager can wrap around.
    private void initialize() {
        // Reads the last element without checking, so info must be non-empty. setInitData
        // guarantees this, since String.split always returns at least one element. With images a,
        // b, c the views become c, a, b, c, a.
        this.views.add(ViewFactory.getImageView(this, this.info.get(this.info.size() - 1).getImgUrl()));
        for (int i = 0; i < this.info.size(); i++) {
            this.views.add(ViewFactory.getImageView(this, this.info.get(i).getImgUrl()));
        }
        this.views.add(ViewFactory.getImageView(this, this.info.get(0).getImgUrl()));
        this.mDetailImg.setCycle(true);
        // The pager gets the padded view list but the unpadded info list, so indicators and
        // listener positions count only the real images.
        this.mDetailImg.setData(this.views, this.info, this.mAdCycleViewListener);
        this.mDetailImg.setWheel(true);
        this.mDetailImg.setTime(5000);
        this.mDetailImg.setIndicatorCenter();
    }

    /**
     * Reads the launch extras and starts the detail request, then builds every list adapter, the
     * refresh receiver and the comment edit dialog, and routes the toolbar's right button to
     * share.
     */
    private void init() {
        this.MAX_HEIGHT = Util.DimenTrans.dip2px(this, 200.0f);
        this.messageAlert = new LMessageAlert(this);
        this.okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            this.venueID = intent.getIntExtra(_venueID, -1);
            this.venueName = intent.getStringExtra("venueName");
            this.distance = intent.getDoubleExtra(_Distance, 0.0d);
            this.type = intent.getIntExtra("type", 0);
            // A missing venue id leaves the screen empty but still fully wired, because
            // initRecyclers and initReceiver run outside this check.
            if (this.venueID != -1) {
                if (LUtil.isNetworkConnected(this)) {
                    // The request is sent before initRecyclers creates the adapters that
                    // setInitData fills, so this order relies on the reply being delivered after
                    // init returns.
                    loadData();
                } else {
                    // No retry is scheduled here and reloadData is empty, so after an offline
                    // start the detail only loads when a refresh broadcast arrives.
                    Util.ToastUtils.netErrToast(this);
                }
            }
        }
        initRecyclers();
        initReceiver();
        editAlert = new LEditAlert(this);
        // share comes from the base class and uses the shareContent that setInitData builds; it is
        // not set until a detail response has arrived.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VenueDetailAct.this.share();
            }
        });
    }

    private void initReceiver() {
        this.refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(RECEIVER_TAG);
        // Registered once per instance here and unregistered in onDestroy; the pair must stay
        // balanced or the receiver leaks past this activity.
        registerReceiver(this.refreshReceiver, intentFilter);
    }

    /**
     * Creates each list's layout manager and adapter and installs the click handlers. Every
     * handler reads its item from the adapter by position, so positions refer to the adapter's
     * current data.
     */
    private void initRecyclers() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The overscroll glow is turned off on these horizontal rows.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.supportFacilitiesRv.setLayoutManager(layoutManager);
        this.supportFacilitiesAdapter = new SupportFacilitiesAdapter(this);
        this.supportFacilitiesRv.setAdapter(this.supportFacilitiesAdapter);
        this.supportFacilitiesRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayoutManager movementLayoutManager = new LinearLayoutManager(this);
        movementLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.movementTypeRv.setLayoutManager(movementLayoutManager);
        this.movementTypeAdapter = new MovementTypeAdapter(this);
        this.movementTypeRv.setAdapter(this.movementTypeAdapter);
        this.movementTypeRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.movementTypeAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped category is read before the network check, but neither the request
                // nor the selection change happens when offline.
                DetailCategory item = VenueDetailAct.this.movementTypeAdapter.getItem(i);
                if (!LUtil.isNetworkConnected(VenueDetailAct.this)) {
                    Util.ToastUtils.netErrToast(VenueDetailAct.this);
                    return;
                }
                // The filtered ticket list arrives in Success case 10 and replaces the ticket
                // adapter's data.
                VenueDetailAct.this.requestStick(item.getId());
                List<DetailCategory> data = VenueDetailAct.this.movementTypeAdapter.getData();
                // The selection moves as soon as the request is sent, not when its reply arrives.
                // Clearing every item before setting the tapped one keeps exactly one category
                // marked.
                for (int j = 0; j < data.size(); j++) {
                    data.get(j).setState(false);
                }
                data.get(i).setState(true);
                VenueDetailAct.this.movementTypeAdapter.notifyDataSetChanged();
            }
        });
        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(this);
        courseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mCourseList.setLayoutManager(courseLayoutManager);
        this.courseAdapter = new VenueCourseAdapter(this);
        this.mCourseList.setAdapter(this.courseAdapter);
        this.mCourseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.courseAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                CourseVo item = VenueDetailAct.this.courseAdapter.getItem(i);
                // On a match this screen is only removed, so the user returns to whatever screen
                // lies beneath it instead of stacking another course detail.
                if (VenueDetailAct.this.type == item.getVenueCourseID().intValue()) {
                    MyApplication.getInstance().removeAct(VenueDetailAct.this);
                } else {
                    // The venue id is passed under the key "type", which is the same key this
                    // screen reads into its own type field.
                    VenueDetailAct.this.startActivity(new Intent(VenueDetailAct.this, CourseDetailAct.class).putExtra(CourseDetailAct._courseId, item.getVenueCourseID()).putExtra("type", VenueDetailAct.this.venueID));
                }
            }
        });
        this.mSupportCourseAdapter = new SportCourseAdapter(this);
        this.mSupportCourseAdapter.setClickHelper(new SportCourseAdapter.onClickHelper() {
            @Override
            public void onClick(SiteTicketListBean item) {
                // Ordering needs a logged-in user; otherwise the tap opens LoginAct and nothing
                // else happens.
                if (MyApplication.getInstance().isLogin()) {
                    SportItemInfo itemInfo = new SportItemInfo();
                    itemInfo.itemid = item.getItemID();
                    itemInfo.itemname = item.getItemName();
                    itemInfo.venueid = VenueDetailAct.this.venueID;
                    // A missing minimum price becomes 0.0 so the unboxing below cannot fail.
                    if (item.getMinPrice() == null) {
                        itemInfo.mminprice = 0.0d;
                    } else {
                        itemInfo.mminprice = item.getMinPrice().doubleValue();
                    }
                    itemInfo.sporttype = item.getSportType();
                    itemInfo.saletype = item.getSaleType();
                    Intent orderIntent = new Intent();
                    // Dispatch by sale type. 3 opens OrderConfirm2TicketAct with buy type 4 and
                    // the item id. 1 and 2 leave orderIntent without a target, so nothing opens. 4
                    // opens CardListAct directly. Any other value opens GymnasiumOrder2Act with
                    // the item info and endHour.
                    if (itemInfo.saletype == 3) {
                        OrderConfirmInfo confirmInfo = new OrderConfirmInfo();
                        confirmInfo.buytype = 4;
                        confirmInfo.id = itemInfo.itemid;
                        orderIntent.setClass(VenueDetailAct.this, OrderConfirm2TicketAct.class);
                        orderIntent.putExtra("OrderConfirmInfo", confirmInfo);
                    } else if (itemInfo.saletype != 2 && itemInfo.saletype != 1) {
                        if (itemInfo.saletype == 4) {
                            VenueDetailAct.this.startActivity(new Intent(VenueDetailAct.this, CardListAct.class).putExtra("venueID", VenueDetailAct.this.venueID));
                        } else {
                            orderIntent.setClass(VenueDetailAct.this, GymnasiumOrder2Act.class);
                            orderIntent.putExtra("SportItemInfo", itemInfo);
                            orderIntent.putExtra("endHour", VenueDetailAct.this.endHour);
                        }
                    }
                    // Only branches that set a class give the intent a component, so this check is
                    // what stops the empty intent from being started for sale types 1, 2 and 4.
                    if (orderIntent.getComponent() != null) {
                        VenueDetailAct.this.startActivity(orderIntent);
                    }
                    return;
                }
                VenueDetailAct.this.startActivity(new Intent(VenueDetailAct.this, LoginAct.class));
            }
        });
        this.mSupportCourseList.setAdapter(this.mSupportCourseAdapter);
        this.mSupportCourseList.setDividerHeight(0);
        this.commentAdapter = new CommentListAdapter(this);
        this.mCommentListRv.setDividerHeight(0);
        this.mCommentListRv.setAdapter(this.commentAdapter);
        // The footer's commit button opens the full comment list for this venue. The extra is read
        // under the key "vennId", which must match what VenueCommentListAct expects.
        View footView = LayoutInflater.from(this).inflate(R.layout.liu_arena_detail_pinglun_bottom, null);
        TextView commit = (TextView) footView.findViewById(R.id.itemCommit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(VenueDetailAct.this, VenueCommentListAct.class);
                it.putExtra("vennId", VenueDetailAct.this.venueID);
                VenueDetailAct.this.startActivity(it);
            }
        });
        // The false flag makes the footer non-selectable, so list clicks never land on it.
        this.mCommentListRv.addFooterView(footView, null, false);
        // Like and reply actions inside comment rows call back into praise and commentCreate on
        // this activity.
        this.commentAdapter.setCommentInterface(this);
        this.rvDirectSeeding.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.directSeedingAdapter = new DirectSeedingAdapter(this);
        this.rvDirectSeeding.addItemDecoration(new VerticalItemDe(this, 0, 10));
        this.rvDirectSeeding.setAdapter(this.directSeedingAdapter);
        this.directSeedingAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only the index is passed; doJoinDirect looks up the stream in the adapter, which
                // holds either the first two streams or the full list depending on the expand
                // state.
                VenueDetailAct.this.doJoinDirect(i);
            }
        });
        this.rvShareSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.shareAdapter = new ShareSiteAdapter(this);
        this.rvShareSite.addItemDecoration(new VerticalItemDe(this, 0, 7));
        this.rvShareSite.setAdapter(this.shareAdapter);
        this.shareAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ShareSiteDetailVo.TVenueIdleListVosBean item = VenueDetailAct.this.shareAdapter.getItem(i);
                Intent intent = new Intent(VenueDetailAct.this, ShareSiteDetailActivity.class);
                intent.putExtra("shareSiteId", item.getIdleID());
                VenueDetailAct.this.startActivity(intent);
            }
        });
        this.coachAdapter = new VenueCoachAdapter(this);
        this.coachRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.coachRecycler.addItemDecoration(new HorizontalItemDe(this, 15, 10));
        this.coachRecycler.setAdapter(this.coachAdapter);
        this.coachAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ACoach aCoach = VenueDetailAct.this.coachAdapter.getItem(i);
                Intent intent = new Intent(VenueDetailAct.this, CoachDetailActivity.class);
                intent.putExtra("coachId", aCoach.getUserID());
                VenueDetailAct.this.startActivity(intent);
            }
        });
    }

    /**
     * Opens a live stream according to its status and the connection type. With status 1 it only
     * shows a paused message. On Wi-Fi it opens DirectSeedingActivity at once, and on mobile data
     * it first asks for confirmation. If neither connection is reported, nothing happens.
     */
    private void doJoinDirect(int i) {
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
            return;
        }
        final TVenueLiveVo venueLiveVo = this.directSeedingAdapter.getItem(i);
        if (venueLiveVo.getLiveStatus().intValue() == 1) {
            Util.ToastUtils.showToast(this, "该场地现暂停直播");
        } else if (LUtil.isWifiConnected(this)) {
            startActivity(new Intent(this, DirectSeedingActivity.class).putExtra("title", venueLiveVo.getLiveName()).putExtra("url", venueLiveVo.getUrl()));
        } else if (LUtil.isDataConnected(this)) {
            // Only left() starts playback; right() closes without action, so declining the
            // data-usage prompt leaves the user on this screen.
            this.messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "直播将消耗您的数据流量,是否继续播放？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    VenueDetailAct.this.startActivity(new Intent(VenueDetailAct.this, DirectSeedingActivity.class).putExtra("title", venueLiveVo.getLiveName()).putExtra("url", venueLiveVo.getUrl()));
                }

                @Override
                public void right() {
                }
            }, 2);
        }
    }

    /**
     * Returns the collapsed view of the live list: the first two streams, or all of them when
     * there are fewer, or an empty list when the response has none. It dereferences venueDetailVo,
     * so it may run only after a detail response.
     */
    private List<TVenueLiveVo> getTop() {
        ArrayList<TVenueLiveVo> contents = new ArrayList<>();
        if (this.venueDetailVo.getTVenueLiveList() != null) {
            if (this.venueDetailVo.getTVenueLiveList().size() >= 2) {
                contents.add(this.venueDetailVo.getTVenueLiveList().get(0));
                contents.add(this.venueDetailVo.getTVenueLiveList().get(1));
            } else {
                contents.addAll(this.venueDetailVo.getTVenueLiveList());
            }
        }
        return contents;
    }

    private void loadData() {
        // The supporting-facility dictionary is requested because setInitData maps the response's
        // facility keys through that same dictionary.
        HelpUtils.downDict(DictHelper.supportingListDict);
        showProgress();
        HelpUtils.downDict(DictHelper.supportingListDict);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put(_venueID, venueID + "");
        // Action id 1 routes the reply to setInitData through Success.
        this.okHttpActionHelper.get(1, "venue/detail", pa, this);
    }

    /**
     * Sends a like for one comment. The row position is kept in doPosition so Success case 1000
     * can mark that row liked without reloading the list. Offline users get a toast, and
     * logged-out users are sent to LoginAct.
     */
    @Override
    public void praise(String id, int position) {
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            showProgress();
            this.doPosition = position;
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("commentID", id + "");
            this.okHttpActionHelper.post(1000, ParamsUtils.commentLike, pa, this);
        }
    }

    /**
     * Opens the edit dialog to reply to a comment, or to one of its sub-comments when subId is
     * non-null. The sub-comment's author becomes both the hint text and the subAssesseeID sent
     * with the request.
     */
    @Override
    public void commentCreate(View v, final String id, final int position, final VenueCommentVo.SubCommentListBean subId) {
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            if (this.editAlert == null) {
                this.editAlert = new LEditAlert(this);
            }
            String hint = "请输入评价";
            if (subId != null) {
                hint = "回复(" + subId.getSubAssessorName() + ")";
            }
            this.editAlert.showDialog(v, LEditAlert.editMessage("评论", "", hint), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    // The text is read from the dialog's etMessage field when the left button is
                    // pressed; blank input after trimming shows a toast and sends nothing.
                    EditText et = (EditText) VenueDetailAct.this.editAlert.dialog.findViewById(R.id.etMessage);
                    if (et.getText().toString().trim().length() <= 0) {
                        Util.ToastUtils.showToast(VenueDetailAct.this, "请输入评论内容");
                        return;
                    }
                    VenueDetailAct.this.showProgress();
                    VenueDetailAct.this.doPosition = position;
                    HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                    pa.put("commentID", id + "");
                    pa.put("commentContent", et.getText().toString().trim() + "");
                    if (subId != null) {
                        pa.put("subAssesseeID", subId.getSubAssessorID() + "");
                    }
                    // The reply is built from the current user's name and id before the request is
                    // sent, so Success case 2000 can append it without fetching comments again.
                    // Its time is the local clock, not a server value.
                    VenueDetailAct.this.currentSubCommentListBean = new VenueCommentVo.SubCommentListBean();
                    VenueDetailAct.this.currentSubCommentListBean.setSubAssessorName(MyApplication.getInstance().userInfo.username);
                    VenueDetailAct.this.currentSubCommentListBean.setSubAssessorID(MyApplication.getInstance().userInfo.userid);
                    if (subId != null) {
                        VenueDetailAct.this.currentSubCommentListBean.setSubAssesseeID(subId.getSubAssessorID());
                        VenueDetailAct.this.currentSubCommentListBean.setSubAssesseeName(subId.getSubAssessorName());
                    }
                    VenueDetailAct.this.currentSubCommentListBean.setCommentContent(et.getText().toString().trim());
                    VenueDetailAct.this.currentSubCommentListBean.setCurrentTime(StrUtil.getCurrentTime());
                    // Action id 2000 routes the reply to the sub-comment branch in Success.
                    VenueDetailAct.this.okHttpActionHelper.post(2000, ParamsUtils.commentSubCommentCreate, pa, VenueDetailAct.this);
                }

                @Override
                public void right() {
                }
            }, 0, 2, 300);
        }
    }

    /**
     * Applies one detail response to every panel; a null response changes nothing. Each panel is
     * shown or hidden from its own part of the response, so a reload can hide a panel that was
     * visible before.
     */
    private void setInitData(VenueDetailVo infobean) {
        if (infobean != null) {
            this.venueDetailVo = infobean;
            // A missing haveCard value shows the member-card button; only a present value of 0 or
            // less hides it.
            if (infobean.getHaveCard() != null) {
                if (infobean.getHaveCard().intValue() > 0) {
                    this.tvVipCard.setVisibility(View.VISIBLE);
                } else {
                    this.tvVipCard.setVisibility(View.GONE);
                }
            } else {
                this.tvVipCard.setVisibility(View.VISIBLE);
            }
            this.toolBar.setTitle(infobean.getVenueName() + "");
            // Facility row example with start 8, end 22 and keys mapping to [X, Y]: the row
            // becomes the hours label "8:00-22:00", then "场馆配套:X", then Y. With no mapped keys it
            // becomes the hours label followed by an empty string.
            ArrayList<String> supportList = HelpUtils.getDictValuesByKeys(DictHelper.supportingListDict, infobean.getSupportingList());
            if (supportList.size() == 0) {
                supportList.add(0, "");
            } else {
                supportList.set(0, "场馆配套:" + supportList.get(0));
            }
            supportList.add(0, "营业时间: " + infobean.getStartHour() + ":00-" + infobean.getEndHour() + ":00");
            this.endHour = infobean.getEndHour();
            this.supportFacilitiesAdapter.setNewData(supportList);
            // The first category is marked selected so the row shows a selection before any tap,
            // while the ticket list still shows the unfiltered tickets from this response.
            ArrayList<DetailCategory> categorys = HelpUtils.getNameById((ArrayList) infobean.getSportTypeList());
            if (categorys != null && categorys.size() > 0) {
                this.movementTypeRv.setVisibility(View.VISIBLE);
            } else {
                this.movementTypeRv.setVisibility(View.GONE);
            }
            if (categorys != null && categorys.size() > 0) {
                categorys.get(0).setState(true);
            }
            this.movementTypeAdapter.setNewData(categorys);
            this.mSupportCourseAdapter.setmDatas(infobean.getSiteTicketList());
            if (infobean.getCourseList() == null || infobean.getCourseList().size() <= 0) {
                this.llCourse.setVisibility(View.GONE);
            } else {
                this.llCourse.setVisibility(View.VISIBLE);
            }
            this.courseAdapter.setNewData(infobean.getCourseList());
            this.mDetailName.setText(infobean.getVenueName());
            // The limit is lifted before the text is set so the line count reflects the whole
            // description. With more than 3 lines, isExpanding is set true and then toggle
            // collapses to 3 lines with a show-all button. With 3 or fewer lines, the button is
            // hidden.
            if (!this.isExpanding) {
                this.mDetailDetail.setMaxLines(this.maxLine);
            }
            this.mDetailDetail.setText(infobean.getContent());
            int lineCount = this.mDetailDetail.getLineCount();
            // When the text is already expanded, a reload keeps it expanded and skips the
            // line-count check.
            if (!this.isExpanding) {
                this.mDetailDetail.setMaxLines(this.maxLine);
                if (lineCount > 3) {
                    this.isExpanding = true;
                    this.tvShowAll.setVisibility(View.VISIBLE);
                    toggle();
                } else {
                    this.tvShowAll.setVisibility(View.GONE);
                }
            }
            // A missing comment count is shown as 0, and the same count decides below whether the
            // list or the placeholder image is visible.
            this.tvCommentNum.setText("全部评价(" + (infobean.getCommentCount() == null ? 0 : infobean.getCommentCount().intValue()) + ")");
            if (infobean.getCommentCount() != null && infobean.getCommentCount().intValue() > 0) {
                this.occupyImage.setVisibility(View.GONE);
                this.mCommentListRv.setVisibility(View.VISIBLE);
            } else {
                this.occupyImage.setVisibility(View.VISIBLE);
                this.mCommentListRv.setVisibility(View.GONE);
            }
            this.commentAdapter.setmDatas(infobean.getVenueCommentList());
            this.tel = infobean.getTel();
            // Images arrive as one comma-separated string of file names. For example "a.jpg,b.jpg"
            // gives img "a.jpg" and two carousel entries, each prefixed with the media base
            // address. When the field is null, the previous carousel stays as it was.
            if (infobean.getImages() != null) {
                String[] split = infobean.getImages().split(",");
                if (split != null && split.length > 0) {
                    this.img = split[0];
                }
                this.info.clear();
                this.views.clear();
                for (int i = 0; i < split.length; i++) {
                    this.info.add(new ADInfo("http://media.example/app/" + split[i]));
                }
                initialize();
            }
            // The share title uses the venue name from the launching intent, while the toolbar
            // uses the name from the response.
            this.shareContent = ShareContentVo.builder().title(this.venueName).content(infobean.getVenueAddress()).img("http://media.example/app/" + this.img).url("http://api.example/share/venueShare.html?venueID=" + this.venueID).build();
            this.gymnasiumInfo = new GymnasiumInfo();
            this.gymnasiumInfo.venuename = this.venueName;
            if (infobean.getLatitude() != null) {
                this.gymnasiumInfo.latitude = infobean.getLatitude();
            }
            if (infobean.getLongitude() != null) {
                this.gymnasiumInfo.longitude = infobean.getLongitude();
            }
            if (infobean.getVenueCoachVos() != null && infobean.getVenueCoachVos().size() > 0) {
                this.coachLayout.setVisibility(View.VISIBLE);
                this.coachAdapter.setNewData(infobean.getVenueCoachVos());
            } else {
                this.coachLayout.setVisibility(View.GONE);
            }
            if (infobean.getTVenuePanoramaVo() == null) {
                this.llPanorama.setVisibility(View.GONE);
            } else {
                this.llPanorama.setVisibility(View.VISIBLE);
            }
            // More than two streams shows the more button; the list always starts collapsed to the
            // first two.
            if (infobean.getTVenueLiveList() == null || infobean.getTVenueLiveList().size() <= 0) {
                this.llDirectSeeding.setVisibility(View.GONE);
            } else {
                if (infobean.getTVenueLiveList().size() > 2) {
                    this.tvDirectMore.setVisibility(View.VISIBLE);
                } else {
                    this.tvDirectMore.setVisibility(View.GONE);
                }
                this.llDirectSeeding.setVisibility(View.VISIBLE);
                this.directSeedingAdapter.setNewData(getTop());
            }
            AirQualityVo airQualityVo = this.venueDetailVo.getAirQualityVo();
            if (airQualityVo == null) {
                this.llAerialDetection.setVisibility(View.GONE);
            } else {
                this.llAerialDetection.setVisibility(View.VISIBLE);
                // Each reading is unboxed and formatted by keep2Double, and humidity alone gets a
                // percent sign.
                this.tvTemperatureValue.setText(LUtil.keep2Double(airQualityVo.getTemperature().doubleValue()) + "");
                this.tvHumidityValue.setText(LUtil.keep2Double(airQualityVo.getHumidity().doubleValue()) + "%");
                this.tvPmValue.setText(LUtil.keep2Double(airQualityVo.getPm25().doubleValue()) + "");
                this.tvCh2oValue.setText(LUtil.keep2Double(airQualityVo.getCh20().doubleValue()) + "");
            }
            // The shared-site panel is the last step, so this return skips nothing else.
            if (infobean.getTVenueIdleListVos() == null || infobean.getTVenueIdleListVos().size() <= 0) {
                this.llShareSite.setVisibility(View.GONE);
                return;
            }
            // The label is reset because the adapter is reset to the collapsed two entries below,
            // even if the panel was expanded before this reload.
            this.tvLlShareSiteMore.setText("显示全部");
            if (infobean.getTVenueIdleListVos().size() > 2) {
                this.tvLlShareSiteMore.setVisibility(View.VISIBLE);
            } else {
                this.tvLlShareSiteMore.setVisibility(View.GONE);
            }
            this.llShareSite.setVisibility(View.VISIBLE);
            this.shareAdapter.setNewData(getShareSiteTop());
        }
    }

    /**
     * Collapsed view of the idle-site list, built the same way as getTop: the first two entries,
     * or all when there are fewer, or empty when the list is null.
     */
    private List<ShareSiteDetailVo.TVenueIdleListVosBean> getShareSiteTop() {
        ArrayList<ShareSiteDetailVo.TVenueIdleListVosBean> contents = new ArrayList<>();
        if (this.venueDetailVo.getTVenueIdleListVos() != null) {
            if (this.venueDetailVo.getTVenueIdleListVos().size() >= 2) {
                contents.add(this.venueDetailVo.getTVenueIdleListVos().get(0));
                contents.add(this.venueDetailVo.getTVenueIdleListVos().get(1));
            } else {
                contents.addAll(this.venueDetailVo.getTVenueIdleListVos());
            }
        }
        return contents;
    }

    /**
     * Routes each reply by the action id its request was sent with. Ids without a branch are
     * ignored.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                setInitData(object.getObject("infobean", VenueDetailVo.class));
                return;
            case 10:
                JSONArray result = object.getJSONArray("infobean");
                // The infobean array is reserialised and parsed into ticket beans, then replaces
                // the ticket list wholesale.
                ArrayList<SiteTicketListBean> sites = (ArrayList) JSON.parseArray(result.toJSONString(), SiteTicketListBean.class);
                this.mSupportCourseAdapter.setmDatas(sites);
                return;
            case 1000:
                // The -1 guard drops a like reply that has no pending row. Resetting to -1
                // afterwards makes a repeated delivery harmless.
                if (this.doPosition != -1) {
                    VenueCommentVo venueCommentListBean = this.commentAdapter.getItem(this.doPosition);
                    venueCommentListBean.setLiked(true);
                    this.commentAdapter.notifyDataSetChanged();
                    this.doPosition = -1;
                    return;
                }
                return;
            case 2000:
                // Both the pending row and the locally built reply must be present. A comment
                // without sub-comments gets a new list, which is set back on the item because the
                // new list is not otherwise attached.
                if (this.doPosition != -1 && this.currentSubCommentListBean != null) {
                    VenueCommentVo venueCommentListBean2 = this.commentAdapter.getItem(this.doPosition);
                    List<VenueCommentVo.SubCommentListBean> subCommentList = venueCommentListBean2.getSubCommentList();
                    if (subCommentList == null) {
                        subCommentList = new ArrayList<>();
                    }
                    subCommentList.add(this.currentSubCommentListBean);
                    this.commentAdapter.getItem(this.doPosition).setSubCommentList(subCommentList);
                    this.currentSubCommentListBean = null;
                    this.commentAdapter.notifyDataSetChanged();
                    this.currentSubCommentListBean = null;
                    this.doPosition = -1;
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Errors and failures are not handled for any action id, so after a failed like or reply,
     * doPosition and currentSubCommentListBean stay set until the next like or reply overwrites
     * them.
     */
    @Override
    protected void Exception(int actionId, String exception) {
    }

    @Override
    protected void Failed(int actionId, int exception) {
    }

    /**
     * Does nothing here; reloading happens only through loadData, called from init and
     * RefreshReceiver.
     */
    @Override
    public void reloadData() {
    }

    @OnClick({R.id.tv_show_all, R.id.tv_ll_share_site_more, R.id.ll_navigation, R.id.ll_phone, R.id.ll_do_comment, R.id.ll_panorama, R.id.ll_aerial_detection, R.id.tv_direct_more, R.id.tv_vip_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_all:
                toggle();
                return;
            case R.id.ll_navigation:
                // Navigation does nothing until a detail response with coordinates has been applied.
                if (this.venueDetailVo != null && this.venueDetailVo.getLongitude() != null && this.venueDetailVo.getLatitude() != null) {
                    MyApplication application = MyApplication.getInstance();
                    Location fromGaoDeLocation = new Location(application.locInfo.getLon(), application.locInfo.getLat());
                    Location toGaoDeLocation = new Location(this.venueDetailVo.getLongitude().doubleValue(), this.venueDetailVo.getLatitude().doubleValue());
                    MapInfo mapInfo = new MapInfo();
                    mapInfo.setFromName(application.locInfo.getAddress());
                    // The device location is treated as gcj02 and converted to bd09. The venue
                    // coordinates are used as the bd09 location and converted to gcj02, so each
                    // side fills both coordinate slots of the map info.
                    mapInfo.setFromBaiduLocation(LonLatUtils.gcj02_To_Bd09(fromGaoDeLocation));
                    mapInfo.setFromGaodeLocation(fromGaoDeLocation);
                    mapInfo.setToName(this.venueDetailVo.getVenueName());
                    mapInfo.setAppName("智享网");
                    mapInfo.setToBaiduLocation(toGaoDeLocation);
                    mapInfo.setToGaodeLocation(LonLatUtils.bd09_To_Gcj02(toGaoDeLocation));
                    showList(view, mapInfo, 0);
                    return;
                }
                return;
            case R.id.ll_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.tel));
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            case R.id.ll_do_comment:
                // Writing a comment needs a logged-in user; the create screen gets the venue id
                // under the key "vennId".
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginAct.class));
                    return;
                }
                Intent it = new Intent(this, VenueCommentCreateAct.class);
                it.putExtra("vennId", this.venueID);
                startActivity(it);
                return;
            case R.id.ll_panorama:
                // doPanorama dereferences venueDetailVo, so this assumes a detail response has
                // arrived.
                doPanorama();
                return;
            case R.id.ll_aerial_detection:
                Intent intent2 = new Intent(this, AerialDetectionActivity.class);
                intent2.putExtra("venueID", this.venueID);
                startActivity(intent2);
                return;
            case R.id.tv_direct_more:
                // The current item count decides the direction. With five streams, the first tap
                // shows all five and the label becomes "收起直播", and the next tap returns to two.
                // With two or fewer streams the button is hidden by setInitData.
                if (this.directSeedingAdapter.getItemCount() > 2) {
                    this.directSeedingAdapter.setNewData(getTop());
                    this.tvDirectMore.setText("显示全部直播");
                    return;
                } else {
                    this.directSeedingAdapter.setNewData(this.venueDetailVo.getTVenueLiveList());
                    this.tvDirectMore.setText("收起直播");
                    return;
                }
            case R.id.tv_vip_card:
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginAct.class));
                    return;
                }
                startActivity(new Intent(this, CardListAct.class).putExtra("venueID", this.venueID));
                return;
            case R.id.tv_ll_share_site_more:
                // Same count-based toggle as the live list; with three sites, one tap shows all
                // three and the label becomes "收起", and the next tap returns to two.
                if (this.shareAdapter.getItemCount() > 2) {
                    this.shareAdapter.setNewData(getShareSiteTop());
                    this.tvLlShareSiteMore.setText("显示全部");
                    return;
                } else {
                    this.shareAdapter.setNewData(this.venueDetailVo.getTVenueIdleListVos());
                    this.tvLlShareSiteMore.setText("收起");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * A long press hides the air-quality panel until the next detail response makes it visible
     * again. Returning true consumes the press, so the normal click does not also open
     * AerialDetectionActivity.
     */
    @OnLongClick({R.id.ll_aerial_detection})
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ll_aerial_detection:
                this.llAerialDetection.setVisibility(View.GONE);
                return true;
            default:
                return true;
        }
    }

    /**
     * When collapsed, it lifts the line limit and relabels the button as collapse. When expanded,
     * it caps the text at 3 lines with an end ellipsis and relabels the button as show all.
     * setInitData also calls it right after setting isExpanding to true, to force the collapsed
     * state.
     */
    public void toggle() {
        if (!this.isExpanding) {
            this.isExpanding = true;
            this.mDetailDetail.setMaxLines(this.maxLine);
            this.tvShowAll.setText("收起");
            return;
        }
        this.mDetailDetail.setMaxLines(3);
        this.mDetailDetail.setEllipsize(TextUtils.TruncateAt.END);
        this.tvShowAll.setText("显示全部");
        this.isExpanding = false;
    }

    /**
     * Opens the panorama page in WebViewGiftAct with the intent's venue name as title and
     * needLogin set to 0. With no panorama in the response, nothing opens.
     */
    private void doPanorama() {
        TVenuePanoramaVo venuePanoramaVo = this.venueDetailVo.getTVenuePanoramaVo();
        if (venuePanoramaVo != null) {
            Intent intent = new Intent(this, WebViewGiftAct.class);
            PassInfo passInfo = new PassInfo();
            passInfo.title = this.venueName;
            passInfo.value = venuePanoramaVo.getUrl();
            passInfo.needLogin = 0;
            intent.putExtra("PassInfo", passInfo);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initReceiver, which runs on every creation.
        unregisterReceiver(this.refreshReceiver);
    }

    /**
     * Inner class, so it holds the activity and calls loadData on it directly. Reloading shows
     * progress, requests the detail again and re-applies it through setInitData.
     */
    class RefreshReceiver extends BroadcastReceiver {
        RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(VenueDetailAct.RECEIVER_TAG)) {
                // Only type 0 triggers a reload; every other type value is received and ignored.
                switch (intent.getIntExtra("type", 0)) {
                    case 0:
                        VenueDetailAct.this.loadData();
                        return;
                    default:
                        return;
                }
            }
        }
    }

    @Override
    public Integer setCustomerViewId() {
        // Layout resource supplied to the base activity for this screen.
        return Integer.valueOf(R.layout.activity_venue_detail);
    }

    @Override
    public LToolBar setToolBar() {
        // The right icon here is the share button whose click init routes to share.
        return new LToolBar(this, R.mipmap.arrow_back, "场馆详情", R.mipmap.venues_btn_share_nor);
    }

    /**
     * Requests the tickets of one sport type for this venue. Action id 10 routes the reply to
     * Success, which replaces the ticket list; it is called when a category in the sport-type row
     * is tapped.
     */
    public void requestStick(String id) {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(false);
        pa.put(_venueID, this.venueID + "");
        pa.put("sportType", id);
        this.okHttpActionHelper.get(10, ParamsUtils.requestKemuSticketById, pa, this);
    }
}
