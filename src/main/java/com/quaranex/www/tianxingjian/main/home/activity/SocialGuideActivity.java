/*
 * Coach hub screen with three parts: a horizontal strip of top coaches for the user's city, a
 * container that switches between all questions and the user's own questions, and a toolbar button
 * that checks coach verification status. onCreate binds the views, wires the toolbar and then runs
 * initiate. initiate sets up the strip, requests its data with action 31 and places the fragment
 * for the current tab. Success dispatches on the action id: 31 fills the strip, and 32 routes to a
 * coach screen depending on the returned status. The code field records which tab is shown and
 * decides which fragment reloads after a question is asked.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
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
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachListActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.adapter.HorrecyclerViewadapter;
import com.quaranex.www.tianxingjian.main.home.entity.GuideInfo;
import com.quaranex.www.tianxingjian.main.home.fragment.AllAskFragment;
import com.quaranex.www.tianxingjian.main.home.fragment.MyAskFragment;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.activity.CoachAuthenticationAct;
import com.quaranex.www.tianxingjian.main.mime.activity.SocialGuideAct;

import java.util.ArrayList;
import java.util.HashMap;

public class SocialGuideActivity extends NetWorkBaseAct {
    /**
     * Used to start AskQuestionActivity and matched in onActivityResult to refresh the visible
     * question list.
     */
    public static final int REQUEST_CODE_SOCIAL = 20;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_social_guide;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "运动教练", "教练认证");
    }

    @BindView(R.id.iv_askquestion)
    ImageView ivAskquestion;
    @BindView(R.id.tv_seeall)
    TextView tvSeeall;
    @BindView(R.id.rlv_hor)
    RecyclerView rlvHor;
    HorrecyclerViewadapter viewadapter;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.my_ask)
    TextView myAsk;//我的提问
    @BindView(R.id.all_ask)
    TextView allAsk;//全部提问

    private AllAskFragment allaskfragment;
    private MyAskFragment myAskFragment;

    @Override
    protected void Success(int actionId, JSONObject result) {
        // The infobean array is parsed by fastjson into GuideInfo objects, which replace all the
        // strip's current items.
        if (actionId == 31) {
            ArrayList<GuideInfo> result1 = new ArrayList<>();
            ArrayList<GuideInfo> guideinfos = (ArrayList<GuideInfo>) JSONObject.parseArray(
                    result.getJSONArray("infobean").toJSONString(), GuideInfo.class);
            viewadapter.setNewData(guideinfos);
        }
        if (actionId == 32) {
            // Status 3 opens SocialGuideAct. Any other value opens CoachAuthenticationAct and
            // passes the value as coachVerifyStatus.
            Integer status = result.getInteger("infobean");
            if (status == 3) {
                Intent intent = new Intent(this, SocialGuideAct.class);
                startActivity(intent);
            }else{
                Intent intent = new Intent(this, CoachAuthenticationAct.class);
                intent.putExtra("coachVerifyStatus", status);
                startActivity(intent);
            }
        }


    }

    /**
     * Starts at 1, so the screen first shows all questions; the my_ask and all_ask clicks switch
     * it.
     */
    private int code = 1;//1为全部提问，0为我的提问

    @Override
    protected void Exception(int actionId, String msg) {

    }

    @Override
    protected void Failed(int actionId, int msg) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initiate, which uses rlvHor and places fragments into
        // ll_container.
        ButterKnife.bind(this);
        toolBar.setRightClickListener(getToolbarRightListener());
        initiate();
    }

    private void initiate() {
        initHeadView();
        initHeadData();

        // Both fragments are built up front. myAskFragment is reused on every switch, but
        // changFragment builds a fresh AllAskFragment each time.
        allaskfragment = new AllAskFragment(this);
        myAskFragment = new MyAskFragment(this);
        changFragment(code);
    }

    /**
     * Chooses the fragment from the field this.code, not from the parameter, so callers set the
     * field before calling.
     */
    private void changFragment(int code) {
        // Reassigning the field keeps allaskfragment pointing at the instance in the container,
        // which onActivityResult then refreshes.
        allaskfragment = new AllAskFragment(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (this.code == 1) {
            // replace removes whichever fragment is in the container first, so only one tab's list
            // is ever attached.
            transaction.replace(R.id.ll_container, allaskfragment);
        } else {
            transaction.replace(R.id.ll_container, myAskFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void initHeadData() {
        MainHttpHelper helper = MainHttpHelper.getInstance();
        HashMap hashMap = LUtil.getLoginRequestMap(true);
        // Sends the current city's id so the server returns top coaches for that city; action 31
        // is handled in Success.
        hashMap.put("cityID", "" + MyApplication.getInstance().myCityInfo.getCityID());
        helper.get(31, ParamsUtils.GET_COACH_TOP, hashMap, this);
    }

    private void initHeadView() {
        //设置recyclerView布局方式
        LinearLayoutManager newsGalleryManager = new LinearLayoutManager(SocialGuideActivity.this);
        // Horizontal orientation makes the coach strip scroll sideways.
        newsGalleryManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvHor.setLayoutManager(newsGalleryManager);

        //添加间隔
        rlvHor.addItemDecoration(new SpacesItemDecoration(10));

        //加入适配器
        viewadapter = new HorrecyclerViewadapter(this);
        rlvHor.setAdapter(viewadapter);
        viewadapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SocialGuideActivity.this, CoachDetailActivity.class);
                // Looks up the clicked GuideInfo by adapter position and passes its user id as
                // coachId.
                intent.putExtra("coachId",
                        ((GuideInfo) ((HorrecyclerViewadapter) adapter).getData().get(position)).getUserID());
                startActivity(intent);
            }
        });
    }

    /**
     * 添加recycleView的间隔
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets 10 px left, right and bottom and no top, so neighbouring items end up
            // 20 px apart.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    @OnClick({R.id.iv_askquestion, R.id.tv_seeall, R.id.my_ask, R.id.all_ask, R.id.my_expert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_askquestion://提问
                Intent intent = new Intent(this, AskQuestionActivity.class);
                // Started for a result so that a new question shows up in whichever tab is visible
                // on return.
                startActivityForResult(intent, REQUEST_CODE_SOCIAL);
                break;
            case R.id.tv_seeall:
                Intent intent1 = new Intent(this, CoachListActivity.class);
                startActivity(intent1);
                break;
            case R.id.my_ask:
                // My questions needs a login; a guest is sent to LoginAct and the tab does not
                // change. The button for the other tab is shown and the current tab's button is
                // hidden.
                if (MyApplication.getInstance().isLogin()) {
                    code = 0;
                    allAsk.setVisibility(View.VISIBLE);
                    myAsk.setVisibility(View.GONE);
                    changFragment(code);
                } else {
                    Intent intent2 = new Intent(this, LoginAct.class);
                    startActivity(intent2);
                }
                break;
            case R.id.all_ask:
                // All questions needs no login; the button visibility is set the other way round
                // from the my_ask case.
                code = 1;
                myAsk.setVisibility(View.VISIBLE);
                allAsk.setVisibility(View.GONE);
                changFragment(code);
                break;
        }
    }

    //申请教练认证
    @NonNull
    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server for the user's verification status with action 32; Success then
                // chooses which screen to open.
                MainHttpHelper helper = MainHttpHelper.getInstance();
                HashMap hashMap = LUtil.getLoginRequestMap(true);
                helper.get(32, NetAddressUtils.coachVerifyStatus, hashMap,
                        SocialGuideActivity.this);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SOCIAL:
                    // Only the fragment for the current tab is told to reload.
                    if (code == 1) {
                        if (allaskfragment != null) {
                            allaskfragment.initData();
                        }
                    } else {
                        if (myAskFragment != null) {
                            myAskFragment.initData();
                        }
                    }
                    break;
            }
        }
    }
}
