/*
 * Shows a coach's own home page: the avatar and nickname of the in-memory user, a wallet balance
 * fetched from the server, and shortcuts to related screens. onCreate binds views, fills the
 * header from MyApplication's userInfo, and sends a GET to the wallet endpoint with action id 31.
 * Success matches that id and writes walletBalance from the infobean object into tvEarning. The
 * error callbacks are empty, so on failure the balance field keeps whatever it already showed.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.home.activity.GuideActivity;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.WalletMainAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.HashMap;

/**
 * 社会指导员-我的主页面
 */
public class SocialGuideAct extends NetWorkBaseAct {

    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_earning)
    TextView tvEarning;
    @BindView(R.id.ll_earning)
    LinearLayout llEarning;
    @BindView(R.id.iv_course_manager)
    ImageView ivCourseManager;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Matches the action id used in initData. walletBalance is read as a string and shown
        // without formatting.
        if (actionId == 31) {
            tvEarning.setText(object.getJSONObject("infobean").getString("walletBalance"));
        }
    }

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
        return R.layout.activity_social_guide_mine;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "教练", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView writes into tvName and ivHead.
        ButterKnife.bind(this);

        // initView reads userInfo directly, so MyApplication must already hold a user object when
        // this screen opens.
        initView();
        initData();
    }

    private void initView() {
        ImageLoadHelper.loadPic(this, MyApplication.getInstance().userInfo.img, ivHead);
        tvName.setText(MyApplication.getInstance().userInfo.nickname);
    }

    private void initData() {
        // The shared okHttpActionHelper field is set to CoachHttpHelper before the request is
        // issued, and the login map supplies the parameters.
        okHttpActionHelper = CoachHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.get(31, NetAddressUtils.wallet, map, this);
    }

    @OnClick({R.id.ll_head, R.id.ll_earning, R.id.iv_course_manager, R.id.iv_order, R.id.iv_answer, R.id.iv_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                Intent intent = new Intent(this, CoachAuthenticationAct.class);
                // Passes a fixed coachVerifyStatus of 3, not a status read from the user.
                intent.putExtra("coachVerifyStatus", 3);
                startActivity(intent);
                break;
            case R.id.ll_earning:
                startActivity(new Intent(this, WalletMainAct.class));
                break;
            case R.id.iv_course_manager:
                startActivity(new Intent(this, CourseListActivity.class));
                break;
            case R.id.iv_order:
                startActivity(new Intent(this, OrderListAct.class));
                break;
            case R.id.iv_answer:
                startActivity(new Intent(this, MyInterLocutionAct.class));
                break;
            case R.id.iv_help:
                startActivity(new Intent(this, GuideActivity.class));
                break;
        }
    }
}
