/*
 * Shows one discounted time-slot venue offer fetched by id, plus a list of related offers that
 * opens collapsed to two entries and can be expanded. onCreate binds views, reads the id from the
 * intent, sets up the related list and sends a GET (action 1). Success hands the "infobean"
 * payload to setInitData, which fills every label and the list. Tapping a related offer swaps
 * shareSiteId, clears shareSiteDetailVo and reloads, so until the reply arrives the buttons that
 * need venue data are ignored. The bottom buttons buy, open the venue, navigate, call or comment,
 * and buying and commenting send logged-out users to LoginAct.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.ChangeTopNestScrollView;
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
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.venue.adapter.ShareSiteAdapter;
import com.quaranex.www.tianxingjian.main.venue.entity.ShareSiteDetailVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareSiteDetailActivity extends NetWorkBaseAct {
    /**
     * Intent extra key for the offer id; it is also used to pass the id on to
     * ShareSiteOrderPreviewActivity.
     */
    public static final String SHARE_SITE_ID = "shareSiteId";
    /**
     * Sent as idleID; it is -1 when the intent lacks the extra, and it is replaced by the id of
     * any related offer the user taps.
     */
    public Long shareSiteId;
    @BindView(R.id.iv_img)
    ImageView ivImg;      //封面
    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;      //场馆名称
    @BindView(R.id.tv_venue_address)
    TextView tvVenueAddress;      //场馆位置
    @BindView(R.id.tv_name)
    TextView tvName;      //名称
    @BindView(R.id.tv_time)
    TextView tvTime;      //时间
    @BindView(R.id.tv_price)
    TextView tvPrice;      //金额
    @BindView(R.id.tv_time_limit)
    TextView tvTimeLimit;      //时间限制 有效期日期
    @BindView(R.id.tv_rule)
    TextView tvRule;      //使用规则
    @BindView(R.id.rv_share_site)
    RecyclerView rvShareSite;      //相关场地
    @BindView(R.id.ll_venue)
    LinearLayout llVenue;      //场馆主页
    @BindView(R.id.ll_navigation)
    LinearLayout llNavigation;      //导航
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;      //电话
    @BindView(R.id.ll_do_comment)
    LinearLayout llDoComment;      //评论
    @BindView(R.id.iv_venue_img)
    ImageView ivVenueImg;      //场馆图片
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_ll_share_site_more)
    TextView tvLlShareSiteMore;
    @BindView(R.id.ll_other)
    LinearLayout llOther;

    /**
     * Last loaded detail; unlike shareSiteDetailVo it is not cleared on reload, and
     * getShareSiteTop and the expand toggle read their list from it.
     */
    ShareSiteDetailVo vo;
    @BindView(R.id.sv_scroll)
    ChangeTopNestScrollView svScroll;
    ShareSiteAdapter shareSiteAdapter;
    /**
     * Null until a detail arrives and again while a tapped related offer loads; onViewClicked
     * treats null as "not loaded".
     */
    ShareSiteDetailVo shareSiteDetailVo;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected void Success(int actionId, com.alibaba.fastjson.JSONObject objects) {
        switch (actionId) {
            case 1:
                // The payload is read straight from the "infobean" key into ShareSiteDetailVo.
                ShareSiteDetailVo vo = objects.getObject("infobean", ShareSiteDetailVo.class);
                setInitData(vo);
                break;
        }
    }

    private void setInitData(ShareSiteDetailVo vo) {
        // A null payload leaves the screen as it was.
        if (vo!=null){
            this.vo = vo;
            // Queues a scroll to y=1 on the nested scroll view 10 ms later, after the label and
            // list updates below have been applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    svScroll.smoothScrollTo(0,1);
                }
            },10);
            shareSiteDetailVo = vo;
            tvHint.setText(vo.getReminder());
            ImageLoadHelper.loadPic(this,vo.getImg(),ivImg);
            ImageLoadHelper.loadPic(this,vo.getVenueImg(),ivVenueImg);
            tvName.setText(vo.getTitle());
            tvVenueName.setText(vo.getVenueName());
            tvVenueAddress.setText(vo.getVenueAddress());
            tvTime.setText("优惠时段:"+vo.getPreferentialHour());
            tvPrice.setText("￥"+LUtil.keep2Double(vo.getPrice()));
            // Shows the validity as start and end dates in yyyy-MM-dd, joined by "至".
            tvTimeLimit.setText(LUtil.timeFormat("yyyy-MM-dd",vo.getStartTime())
                    +"至"+LUtil.timeFormat("yyyy-MM-dd",vo.getEndTime()));
            tvRule.setText(vo.getUseRule());
            // A null related list hides the section; a non-null but empty list still shows it with
            // no rows.
            if (vo.getTVenueIdleListVos()!=null){
                llOther.setVisibility(View.VISIBLE);
                // Each new detail starts collapsed, with at most two related offers.
                shareSiteAdapter.setNewData(getShareSiteTop());
                tvLlShareSiteMore.setText("显示全部");
                // The toggle is offered only when there is something to expand, that is, more than
                // two related offers.
                if (vo.getTVenueIdleListVos().size()>2) {
                    tvLlShareSiteMore.setVisibility(View.VISIBLE);
                }else {
                    tvLlShareSiteMore.setVisibility(View.GONE);
                }
            }else {
                llOther.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void Exception(int actionId, String exceptionStr) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        Intent intent = getIntent();
        if (intent!=null){
            shareSiteId = intent.getLongExtra(SHARE_SITE_ID,-1);
        }
        okHttpActionHelper = MainHttpHelper.getInstance();
        initRv();
        // initRv must run before initData, because setInitData fills shareSiteAdapter when the
        // reply arrives.
        initData();
    }

    private void initData() {
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("idleID",""+shareSiteId);
        // Action id 1 routes the reply to Success; the login parameters come from LUtil, with
        // idleID added.
        okHttpActionHelper.get(1, ParamsUtils.venueIdleDetail,map,this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initRv() {
        rvShareSite.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shareSiteAdapter = new ShareSiteAdapter(this);
        rvShareSite.addItemDecoration(new VerticalItemDe(this, 0, 7));
        rvShareSite.setAdapter(shareSiteAdapter);
        shareSiteAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Reuses this screen for the tapped offer instead of opening a new one.
                ShareSiteDetailVo.TVenueIdleListVosBean vosBean = shareSiteAdapter.getItem(i);
                shareSiteId = vosBean.getIdleID();
                shareSiteDetailVo = null;
                initData();
            }
        });
    }



    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_share_site_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this,R.mipmap.arrow_back,"分时特惠","");
    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.tv_buy, R.id.tv_venue, R.id.tv_ll_share_site_more, R.id.ll_navigation, R.id.ll_phone,R.id.ll_do_comment})
    public void onViewClicked(View view) {
        // Buy and the expand toggle work before a detail is loaded, and buy sends whatever
        // shareSiteId holds; every other button needs venue data and returns early.
        if (shareSiteDetailVo == null && view.getId() != R.id.tv_buy && view.getId() != R.id.tv_ll_share_site_more) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_buy:
                if (MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(this, ShareSiteOrderPreviewActivity.class);
                    intent.putExtra(SHARE_SITE_ID, shareSiteId);
                    startActivity(intent);
                }else {
                    startActivity(new Intent(this,LoginAct.class));
                }
                break;
            case R.id.tv_venue:
                Intent intent = new Intent(this, VenueDetailAct.class);
                intent.putExtra("venueID", shareSiteDetailVo.getVenueID());
                startActivity(intent);
                break;
            case R.id.tv_ll_share_site_more:
                // More than two rows means the list is expanded, so it collapses to the first two;
                // otherwise it expands. With five related offers, 2 rows become 5 rows labelled
                // "收起", then 5 > 2 brings it back to 2 rows labelled "显示全部".
                if (shareSiteAdapter.getItemCount() > 2) {
                    shareSiteAdapter.setNewData(getShareSiteTop());
                    tvLlShareSiteMore.setText("显示全部");
                } else {
                    shareSiteAdapter.setNewData(vo.getTVenueIdleListVos());
                    tvLlShareSiteMore.setText("收起");
                }
                break;

            case R.id.ll_navigation:
                // Navigation is skipped when the venue lacks either coordinate.
                if (shareSiteDetailVo.getLongitude() == null || shareSiteDetailVo.getLatitude() == null) {
                    break;
                }
                MyApplication application = MyApplication.getInstance();
                // The user's position from the application is treated as GCJ-02: it is used as-is
                // for the Gaode start and converted to BD-09 for the Baidu start.
                Location from = new Location(application.locInfo.getLon(), application.locInfo.getLat());
                Location to = new Location(shareSiteDetailVo.getLongitude(), shareSiteDetailVo.getLatitude());
                MapInfo mapInfo = new MapInfo();
                mapInfo.setFromName(application.locInfo.getAddress());
                mapInfo.setFromBaiduLocation(LonLatUtils.gcj02_To_Bd09(from));
                mapInfo.setFromGaodeLocation(from);
                mapInfo.setToName(shareSiteDetailVo.getVenueName());
                mapInfo.setAppName("智享网");
                // The venue's coordinates are treated as BD-09: they are used as-is for Baidu and
                // converted to GCJ-02 for Gaode.
                mapInfo.setToBaiduLocation(to);
                mapInfo.setToGaodeLocation(LonLatUtils.bd09_To_Gcj02(to));
                showList(view, mapInfo, 0);
                break;
            case R.id.ll_phone:
                // The call happens only after the user confirms with the dialog's left button.
                messageAlert.showDialog(view, LMessageAlert.showMessage("温馨提示", "是否呼叫场馆负责人？"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        LUtil.callPhone(ShareSiteDetailActivity.this,shareSiteDetailVo.getTel());
                    }

                    @Override
                    public void right() {

                    }
                }, 0);
                break;
            case R.id.ll_do_comment:
                // Logged-out users go to LoginAct instead of the comment screen.
                if (!MyApplication.getInstance().isLogin()) {
                    startActivity(new Intent(this, LoginAct.class));
                    break;
                }
                Intent comment = new Intent(this, VenueCommentCreateAct.class);
                comment.putExtra("vennId", shareSiteDetailVo.getVenueID());
                startActivity(comment);
                break;
        }
    }

    /**
     * Builds the collapsed view of the related list: the first two entries, all of them when there
     * are fewer, or an empty list when vo has none. vo must already be set.
     */
    private List<ShareSiteDetailVo.TVenueIdleListVosBean> getShareSiteTop() {
        ArrayList<ShareSiteDetailVo.TVenueIdleListVosBean> results = new ArrayList<>();
        if (vo.getTVenueIdleListVos() != null) {
            if (vo.getTVenueIdleListVos().size() >= 2) {
                results.add(vo.getTVenueIdleListVos().get(0));
                results.add(vo.getTVenueIdleListVos().get(1));
            } else {
                results.addAll(vo.getTVenueIdleListVos());
            }
        }
        return results;
    }
}
