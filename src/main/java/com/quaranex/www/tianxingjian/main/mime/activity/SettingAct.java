/*
 * Shows the settings screen, where one click handler sends each row to another screen by view id
 * and the logout row ends the session. Logout builds the login parameter map, posts the logout
 * request through MainHttpHelper, and then clears the stored and in-memory user before opening the
 * login screen. The network callbacks and reloadData have no body, so nothing on this screen
 * reacts to a response.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.login.activity.FindpwdAct;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayPwdAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;

import java.util.HashMap;

/**
 * 个人-设置
 */
public class SettingAct extends NetWorkBaseAct {


    @BindView(R.id.llMsg)
    LinearLayout llMsg;
    @BindView(R.id.llPwd)
    LinearLayout llPwd;
    @BindView(R.id.llClear)
    LinearLayout llClear;
    @BindView(R.id.llUpdate)
    LinearLayout llUpdate;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.llAboutUs)
    LinearLayout llAboutUs;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.llLogout)
    LinearLayout llLogout;
    @BindView(R.id.llPayPwd)
    LinearLayout llPayPwd;

    /**
     * Left empty, so the response to the logout request, sent with action id 10096, changes
     * nothing here.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {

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
        return R.layout.acticity_setting;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "设置", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, which the base class uses to set the layout from
        // setCustomerViewId.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llMsg, R.id.llPwd, R.id.llClear, R.id.llUpdate, R.id.tvClear, R.id.llAboutUs, R.id.llFeedback,
            R.id.llLogout, R.id.llPayPwd})
    public void onClick(View view) {
        // Rows that open screens only start a new activity; this screen stays on the back stack
        // beneath them.
        switch (view.getId()) {
            case R.id.llMsg:
                startActivity(new Intent(this,UserInfoAct.class));
                break;
            case R.id.llPwd:
                startActivity(new Intent(this, FindpwdAct.class));
                break;
            case R.id.llPayPwd:
                startActivity(new Intent(this, PayPwdAct.class));
                break;
            case R.id.llAboutUs:
                startActivity(new Intent(this, AboutUsAct.class));
                break;
            case R.id.llFeedback:
                startActivity(new Intent(this, FeedbackAct.class));
                break;
            case R.id.llLogout:
                // The request map is built before the session is cleared, so whatever it includes
                // comes from the user who is logging out.
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                // Assigns the shared okHttpActionHelper field just before use, since nothing else
                // on this screen sets it.
                okHttpActionHelper = MainHttpHelper.getInstance();
                okHttpActionHelper.post(10096, NetAddressUtils.userLogout, map, this);
                // Clears the saved user under Key_UserInfo. The in-memory user is then replaced,
                // not left null, with a fresh UserInfo whose userid is -2000.
                SettingHelper.remove("Key_UserInfo");
                MyApplication.getInstance().userInfo = null;
                MyApplication.getInstance().userInfo = new UserInfo();
                MyApplication.getInstance().userInfo.userid = -2000;
                // Unregisters this screen with MyApplication, then opens the login screen.
                MyApplication.getInstance().removeAct(this);
                startActivity(new Intent(this, LoginAct.class));
                break;
        }
    }
}
