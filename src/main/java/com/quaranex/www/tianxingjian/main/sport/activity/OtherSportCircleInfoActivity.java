/*
 * Shows another user's sports-circle profile and lets the signed-in viewer follow that user. The
 * target id comes from the launching intent and is sent with action 1. The reply fills the header,
 * the follow icon and the sport-type list, and is kept in currVo. Tapping the follow icon posts
 * action 4; on success the change is broadcast and currVo is marked followed, so the button stops
 * sending. An OtherSportCircleInfoFragment, built with this activity, fills the container below
 * the header.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.SportTypeAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.sport.fragment.OtherSportCircleInfoFragment;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.HashMap;

public class OtherSportCircleInfoActivity extends NetWorkBaseAct {

    /**
     * Read from the intent's userId extra in initiate. It is -1 when the extra is absent and stays
     * null if getIntent returns null.
     */
    public Integer userId;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.rv_sport_type)
    RecyclerView rvSportType;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_gender)
    ImageView ivGender;

    SportTypeAdapter sportTypeAdapter;
    OtherSportCircleInfoFragment fragment;
    /**
     * Holds the last profile reply and is set only by setHeadData for a non-null bean. Both the
     * follow click and its success handler read it.
     */
    SportCircleInfoVo currVo;

    @Override
    public void Close() {
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }

    @OnClick({R.id.iv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_follow:
                if(MyApplication.getInstance().isLogin()){
                    // Nothing is sent before the profile has loaded or once the user is already
                    // followed (isConcern 1). A null isConcern counts as not followed.
                    if (currVo == null || (currVo.getIsConcern()!=null && currVo.getIsConcern()==1)) {
                        return;
                    }

                    HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                    // The id to follow is taken from the loaded profile, not from the userId
                    // extra.
                    requestMap.put("concernUserID", currVo.getUserID() + "");
                    okHttpActionHelper.post(4, ParamsUtils.communityConcernInsert, requestMap, this);
                }else{
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action 1 is the profile load from initData, and action 4 is the follow post from
        // onViewClicked.
        switch (actionId) {
            case 1:
                SportCircleInfoVo infobean = object.getObject("infobean", SportCircleInfoVo.class);
                setHeadData(infobean);
                break;

            case 4:
                Intent intent = new Intent();
                // Broadcasts type 1 with the followed user's id to SportCircleFragmentReceiver
                // receivers; a second broadcast with no extras follows for
                // SportCircleDetailActivityTag.
                intent.setAction("SportCircleFragmentReceiver");
                intent.putExtra("type", 1);
                intent.putExtra("userId", currVo.getUserID());
                sendBroadcast(intent);

                Intent intent4 = new Intent();
                intent4.setAction("SportCircleDetailActivityTag");
                sendBroadcast(intent4);

                // Marking currVo as followed makes later taps return early without a new request.
                currVo.setIsConcern(1);
                ivFollow.setImageResource(R.mipmap.sports_circle_ic_followed);
                break;
        }
    }

    private void setHeadData(SportCircleInfoVo infobean) {
        if (infobean != null) {
            currVo = infobean;
            if (!TextUtils.isEmpty(infobean.getDynamicImg())) {
                ImageLoadHelper.loadPic(this, infobean.getDynamicImg(), ivBg);
            }

            ImageLoadHelper.loadPicWithHead(this, infobean.getImg(), ivHead);

            if (infobean.getGender() != null && infobean.getGender() == 0) {
                ivGender.setImageResource(R.mipmap.personal_homepage_ic_female);
            } else {
                ivGender.setImageResource(R.mipmap.personal_homepage_ic_male);
            }

            // Only an isConcern of exactly 1 shows the followed icon; null, 0 or any other value
            // shows the follow prompt.
            if (infobean.getIsConcern()!=null && infobean.getIsConcern()==1) {
                ivFollow.setImageResource(R.mipmap.sports_circle_ic_followed);
            } else {
                ivFollow.setImageResource(R.mipmap.sports_circle_ic_attention);
            }


            tvName.setText(infobean.getUserName());

            if (TextUtils.isEmpty(infobean.getCityName())) {
                llCity.setVisibility(View.GONE);
            } else {
                llCity.setVisibility(View.VISIBLE);
            }
            tvCityName.setText(infobean.getCityName());
            tvSign.setText(TextUtils.isEmpty(infobean.getSignature()) ? "" : infobean.getSignature());

            // Concatenating with "" hands setText a string rather than an int, which it would read
            // as a resource id.
            tvFanNum.setText("" + infobean.getFansNum());
            tvFollowNum.setText("" + infobean.getConcernNum());


            sportTypeAdapter.setNewData(infobean.getSportsHobbyListVos());

        }


    }

    @Override
    protected void Exception(int actionId, String exception) {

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
        if (null != intent) {
            // Defaults to -1 when the extra is missing, and that value is still sent as
            // personalUserID.
            userId = intent.getIntExtra("userId", -1);
        }

        okHttpActionHelper = CommunityHttpHelper.getInstance();

        initRv();
        initData();

        // Reuses the fragment that the fragment manager restored after recreation instead of
        // adding another one.
        fragment = (OtherSportCircleInfoFragment) getSupportFragmentManager().findFragmentById(llContainer.getId());
        if (fragment == null) {
            fragment = new OtherSportCircleInfoFragment(this);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(llContainer.getId(), fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }


    }


    private void initRv() {
        rvSportType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sportTypeAdapter = new SportTypeAdapter(this);
        rvSportType.addItemDecoration(new HorizontalItemDe(this, 0, 9));
        rvSportType.setAdapter(sportTypeAdapter);
    }

    private void initData() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        // The viewed user's id goes into personalUserID alongside the login fields, and the reply
        // arrives in Success as action 1.
        requestMap.put("personalUserID", userId+"");
        okHttpActionHelper.get(1, ParamsUtils.communityDynamicPersonalList, requestMap, this);

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_other_sport_cicle_info;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "个人主页", "");
    }

    @Override
    public void reloadData() {

    }

}
