/*
 * Shows a grid of seven service images, and each tap either opens a screen inside the app or, for
 * sports medicine, first fetches a token. onCreateView inflates the view and ButterKnife binds it,
 * after which one click handler routes by view id. The sports medicine tap sends request 31 with
 * this fragment as listener. The reply with that id reaches Success, which sets up JKBConfig with
 * the token and the current location before opening EntryActivity. Sports tourism opens a web page
 * screen by passing a PassInfo parcel.
 */
package com.quaranex.www.tianxingjian.main.service.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.NetWorkFrg;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.activity.SocialGuideActivity;
import com.quaranex.www.tianxingjian.main.information.activity.NationalInformationActivity;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.sport_town.activity.SportTownMainListAct;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.talvatia.JKBConfig;
import com.talvatia.activity.EntryActivity;

import java.util.HashMap;

public class ServiceFragment extends NetWorkFrg {
    @BindView(R.id.iv_venue_fitness)
    ImageView ivVenueFitness;
    @BindView(R.id.iv_sports_town)
    ImageView ivSportsTown;
    @BindView(R.id.iv_social_guidance)
    ImageView ivSocialGuidance;
    @BindView(R.id.iv_sports_medicine)
    ImageView ivSportsMedicine;
    @BindView(R.id.iv_sports_tourism)
    ImageView ivSportsTourism;
    @BindView(R.id.iv_athletic_events)
    ImageView ivAthleticEvents;
    @BindView(R.id.iv_national_information)
    ImageView ivNationalInformation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself; binding here fills the seven ImageView fields.
        View v = inflater.inflate(R.layout.fragment_service, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * One handler serves the seven ids listed in the annotation; an id that appears in the layout
     * but not in this list gets no click.
     */
    @OnClick({R.id.iv_venue_fitness, R.id.iv_social_guidance, R.id.iv_athletic_events, R.id.iv_national_information,
            R.id.iv_sports_medicine, R.id.iv_sports_town, R.id.iv_sports_tourism})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_venue_fitness:
                //场馆列表
                startActivity(new Intent(getActivity(), VenueList2Activity.class));
                break;
            case R.id.iv_social_guidance:
                startActivity(new Intent(getActivity(), SocialGuideActivity.class));
                break;
            case R.id.iv_athletic_events:
                //体育赛事
                intent = new Intent(getActivity(), MatchListOneAct.class);
                startActivity(intent);
                break;
            case R.id.iv_national_information:
                intent = new Intent(getActivity(), NationalInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_sports_medicine:
                // No screen opens here: the screen starts only once the reply arrives in Success
                // under the same action id 31, and the request carries the login parameters.
                MainHttpHelper.getInstance().get(31, NetAddressUtils.medicine,
                        LUtil.getLoginRequestMap(true), this);
                break;
            case R.id.iv_sports_town:
                intent = new Intent(getActivity(), SportTownMainListAct.class);
                startActivity(intent);
                break;
            case R.id.iv_sports_tourism:
                intent = new Intent(getActivity(), WebViewGiftAct.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                PassInfo data = new PassInfo();
                data.needLogin = 0;
                data.title = "体育旅游";
                data.value = "http://api.example/index/tourism.html";
                mBundle.putParcelable("PassInfo", data);
                // This putExtras is the one that carries PassInfo, because putExtras copies the
                // bundle's entries as they stand when it is called.
                intent.putExtras(mBundle);
                startActivity(new Intent(intent));
                break;
        }
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 31:
                // The token comes from the infobean field of the reply, and JKBConfig is given it
                // along with the application's current longitude and latitude; only after that is
                // EntryActivity started.
                String token = object.getString("infobean");
                JKBConfig.init(getActivity())
                        .token(token) // 设置登录用户的token
                        .lon(MyApplication.getInstance().aMapLocation.getLongitude())
                        .lat(MyApplication.getInstance().aMapLocation.getLatitude());
                startActivity(new Intent(getActivity(), EntryActivity.class));
                break;
        }
    }

    /**
     * Errors and failed replies, including for request 31, are not acted on here.
     */
    @Override
    public void Exception(int actionId, String exception) {

    }

    @Override
    public void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }
}
