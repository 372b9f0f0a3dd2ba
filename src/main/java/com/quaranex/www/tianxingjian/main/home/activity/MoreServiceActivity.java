/*
 * Shows a grid of service entries and sends each tap to a target screen. Most entries start a
 * fixed activity. Several only show a notice that the feature is still being planned. Sports
 * tourism opens a web view described by a PassInfo. Sports medicine sends logged-out users to
 * LoginAct. Otherwise it makes request 31, and its reply is handled in Success: the returned token
 * and the app's current location configure JKBConfig before EntryActivity opens.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyGuideActivity;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyTestingActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.activity.NationalInformationActivity;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.sport_town.activity.SportTownMainListAct;
import com.quaranex.www.tianxingjian.main.venue.activity.MapVenueActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;
import com.talvatia.JKBConfig;
import com.talvatia.activity.EntryActivity;

import java.util.HashMap;

public class MoreServiceActivity extends NetWorkBaseAct {
    /**
     * Only action 31, the sports-medicine request, is handled. Any other action id is ignored.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 31:
                // The infobean field is read as a plain string and used directly as the token.
                String s = object.getString("infobean");
                // Longitude and latitude come from MyApplication's stored aMapLocation, and
                // JKBConfig is set up before EntryActivity is started.
                JKBConfig.init(this)
                        .token(s)
                        .lon(MyApplication.getInstance().aMapLocation.getLongitude())
                        .lat(MyApplication.getInstance().aMapLocation.getLatitude());
                startActivity(new Intent(this, EntryActivity.class));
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    @Override
    public void reloadData() {

    }

    private void initiate() {
        // This assigns the inherited okHttpActionHelper field. The sports-medicine branch below
        // fetches MainHttpHelper.getInstance itself.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_more_service;
    }

    @Override
    public LToolBar setToolBar() {
        // The toolbar shows a back arrow with the title for "More services" and an empty
        // right-hand label.
        return new LToolBar(this, R.mipmap.arrow_back, "更多服务", "");
    }

    @OnClick({R.id.ll_fitness_venue, R.id.ll_coach, R.id.ll_information
            , R.id.ll_athletic_events, R.id.ll_activity, R.id.ll_health_guide, R.id.ll_constitution_monitoring
            , R.id.ll_service_btn_motor_recovery, R.id.ll_sports_medicine, R.id.ll_sports_town, R.id.ll_sports_tourism
            , R.id.ll_e_sports, R.id.ll_community_association})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_fitness_venue:
                startActivity(new Intent(this, MapVenueActivity.class));
                break;
            case R.id.ll_coach:
                startActivity(new Intent(this, SocialGuideActivity.class));
                break;
            case R.id.ll_information:
                startActivity(new Intent(this, NationalInformationActivity.class));
                break;
            case R.id.ll_athletic_events:
                startActivity(new Intent(this, MatchListOneAct.class));
                break;
            case R.id.ll_activity:
                showMessageDialog(view);
                break;
            case R.id.ll_health_guide:
                startActivity(new Intent(this, HealthyGuideActivity.class));
                break;
            case R.id.ll_constitution_monitoring:
                startActivity(new Intent(this, HealthyTestingActivity.class));
                break;
            case R.id.ll_service_btn_motor_recovery:
                showMessageDialog(view);
                break;
            case R.id.ll_sports_medicine:
                // The login check happens at tap time. A logged-out user goes to LoginAct and no
                // request is sent.
                if (!MyApplication.getInstance().isLogin())
                    startActivity(new Intent(this, LoginAct.class));
                else {
                    MainHttpHelper mainHttpHelper = MainHttpHelper.getInstance();
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    // GET with action id 31 and the map from getLoginRequestMap(true). This
                    // activity receives the reply, which reaches Success with id 31.
                    mainHttpHelper.get(31, NetAddressUtils.medicine, map, this);
                }
                break;
            case R.id.ll_sports_town:
                startActivity(new Intent(this, SportTownMainListAct.class));
                break;
            case R.id.ll_sports_tourism:
                // The PassInfo has needLogin set to 0, a title and a page address. It is stored in
                // the bundle under the key PassInfo for WebViewGiftAct to read.
                Intent intent = new Intent(this, WebViewGiftAct.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                PassInfo data = new PassInfo();
                data.needLogin = 0;
                data.title = "体育旅游";
                data.value = "http://api.example/index/tourism.html";
                mBundle.putParcelable("PassInfo", data);
                intent.putExtras(mBundle);
                startActivity(new Intent(intent));
                break;
            case R.id.ll_e_sports:
                showMessageDialog(view);
                break;
            case R.id.ll_community_association:
                showMessageDialog(view);
                break;
        }
    }

    /**
     * Shows a notice titled as a friendly reminder saying the feature is still being planned. Both
     * button callbacks are empty, and the trailing arguments 0 and true are passed to messageAlert
     * as given.
     */
    private void showMessageDialog(View view) {
        messageAlert.showDialog(view, LMessageAlert.showMessage("温馨提示", "功能正在努力规划中..."), new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {

            }

            @Override
            public void right() {

            }
        }, 0, true);
    }
}
