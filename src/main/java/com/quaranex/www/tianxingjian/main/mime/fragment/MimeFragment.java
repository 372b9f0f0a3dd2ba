/*
 * Drives the personal-center tab: it shows either the logged-out panel with login and register
 * links or the logged-in panel with nick name and avatar, and turns taps into screen launches or
 * network requests. Login state comes from MyApplication and is re-read in onCreateView and on
 * every onResume, which also requests the concern, fans and dynamic counts. Requests go through
 * the shared MainHttpHelper with this fragment as callback. Success tells replies apart by action
 * id, 31 for the coach verification status and 32 for the counts. onActionSuccess checks each
 * reply for status 1100 and then clears the local session.
 */
package com.quaranex.www.tianxingjian.main.mime.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.NetWorkFrg;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.act.CollectionListAct;
import com.quaranex.www.tianxingjian.main.healthy_tree.activity.HealthyMainActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.login.activity.RegisterAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchOfMineListAct;
import com.quaranex.www.tianxingjian.main.message.activity.MessageListAct;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.activity.CoachAuthenticationAct;
import com.quaranex.www.tianxingjian.main.mime.activity.SettingAct;
import com.quaranex.www.tianxingjian.main.mime.activity.SocialGuideAct;
import com.quaranex.www.tianxingjian.main.mime.activity.UserInfoAct;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.sport.activity.MyFansListActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.MyFollowListActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.MySportCircleInfoActivity;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;

import java.util.HashMap;

public class MimeFragment extends NetWorkFrg {

    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_match)
    LinearLayout llMatch;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_reginster)
    TextView tvReginster;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.ll_logined)
    LinearLayout llLogined;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.iv_healthy_tree)
    ImageView ivHealthyTree;
    @BindView(R.id.ll_concern)
    LinearLayout llConcern;
    @BindView(R.id.tv_concern)
    TextView tvConcern;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.tv_dynamic)
    TextView tvDynamic;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    /**
     * The bindings must exist before initView touches any bound view, so ButterKnife.bind runs
     * first.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Exactly one of the two panels is visible. Logged out, it shows the login panel and the
     * default avatar. Logged in, it shows the nick name and loads the avatar from the stored user
     * info, falling back to the same default image.
     */
    private void initView() {
        if (!MyApplication.getInstance().isLogin()) {
            llLogined.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            ivHead.setImageResource(R.mipmap.personal_center_bg_default_avatat);
        } else {
            llLogin.setVisibility(View.GONE);
            llLogined.setVisibility(View.VISIBLE);
            tvNick.setText(MyApplication.getInstance().userInfo.username);
            ImageLoadHelper.loadPic(getActivity(), MyApplication.getInstance().userInfo.img, ivHead, R.mipmap.personal_center_bg_default_avatat);
        }
    }

    /**
     * Register opens whatever the login state. Any other tap while logged out goes to the login
     * screen instead of its target, so every entry below the login check runs only for a logged-in
     * user.
     */
    @OnClick({R.id.tv_login, R.id.tv_reginster, R.id.iv_head, R.id.ll_certification, R.id.iv_message, R.id.iv_healthy_tree, R.id.ll_concern, R.id.ll_fans, R.id.ll_dynamic, R.id.tv_nick, R.id.ll_collection, R.id.ll_wallet, R.id.ll_order, R.id.ll_match, R.id.ll_setting})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reginster) {
            startActivity(new Intent(getActivity(), RegisterAct.class));
        } else {
            if (!MyApplication.getInstance().isLogin()) {
                startActivity(new Intent(getActivity(), LoginAct.class));
            } else {
                switch (view.getId()) {
                    case R.id.iv_message:
                        startActivity(new Intent(getActivity(), MessageListAct.class));
                        break;
                    case R.id.tv_login:
                        startActivity(new Intent(getActivity(), LoginAct.class));
                        break;
                    case R.id.tv_reginster:
                        startActivity(new Intent(getActivity(), RegisterAct.class));
                        break;
                    case R.id.ll_collection:
                        startActivity(new Intent(getActivity(), CollectionListAct.class));
                        break;
                    case R.id.ll_wallet:
                        startActivity(new Intent(getActivity(), Wallet2Act.class));
                        break;
                    case R.id.ll_order:
                        startActivity(new Intent(getActivity(), OrderListAct.class));
                        break;
                    case R.id.ll_match:
                        startActivity(new Intent(getActivity(), MatchOfMineListAct.class));
                        break;
                    case R.id.tv_nick:
                    case R.id.iv_head:
                        startActivity(new Intent(getActivity(), UserInfoAct.class));
                        break;
                    case R.id.iv_healthy_tree:
                        startActivity(new Intent(getActivity(), HealthyMainActivity.class));
                        break;
                    case R.id.ll_concern:
                        startActivity(new Intent(getActivity(), MyFollowListActivity.class));
                        break;
                    case R.id.ll_fans:
                        startActivity(new Intent(getActivity(), MyFansListActivity.class));
                        break;
                    case R.id.ll_dynamic:
                        startActivity(new Intent(getActivity(), MySportCircleInfoActivity.class));
                        break;
                    case R.id.ll_setting:
                        startActivity(new Intent(getActivity(), SettingAct.class));
                        break;

                    // Certification does not open a screen directly. It asks the server for the
                    // coach verification status under action id 31, and Success picks the screen
                    // from the reply.
                    case R.id.ll_certification://跳转到认证
                        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                        mainHttpHelper.get(31, NetAddressUtils.coachVerifyStatus, map, this);
                        break;
                }
            }
        }
    }

    /**
     * Runs on each return to the tab, so a login or logout done in another screen updates the
     * panels, and the counts are fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
        refreshData();
    }

    /**
     * Same singleton used by onClick and refreshData. Action ids passed with it are what Success
     * and the other callbacks switch on.
     */
    MainHttpHelper mainHttpHelper = MainHttpHelper.getInstance();

    /**
     * Requests the user-center counts under action id 32. Its reply fills the dynamic, fans and
     * concern texts in Success.
     */
    public void refreshData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        mainHttpHelper.get(32, NetAddressUtils.userCenter, map, this);
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void Exception(int actionId, String exception) {

    }

    /**
     * The action id equals the number given to mainHttpHelper.get, so each case must match the
     * request that used it.
     */
    @Override
    public void Success(int actionId, JSONObject result) {
        switch (actionId) {
            case 31:
                // Expects infobean to hold an integer status. For example, 3 opens SocialGuideAct.
                // Any other value, such as 1, opens CoachAuthenticationAct with that value passed
                // as the "coachVerifyStatus" extra.
                Integer coachVerifyStatus = result.getInteger("infobean");
                if (coachVerifyStatus == 3) {
                    startActivity(new Intent(getActivity(), SocialGuideAct.class));
                } else {
                    Intent intent = new Intent(getActivity(), CoachAuthenticationAct.class);
                    intent.putExtra("coachVerifyStatus", coachVerifyStatus);
                    startActivity(intent);
                }
                break;
            case 32:
                // infobean is an object here, unlike the integer in case 31. Each count is read as
                // a string and shown as is.
                tvDynamic.setText(result.getJSONObject("infobean").getString("dynamicNum"));
                tvFans.setText(result.getJSONObject("infobean").getString("fansNum"));
                tvConcern.setText(result.getJSONObject("infobean").getString("concernNum"));

                break;
        }
    }

    @Override
    public void Failed(int actionId, int errorcode) {

    }

    /**
     * The base handling runs first. Then the reply's "status" is read as an int, so the reply is
     * expected to carry that field.
     */
    @Override
    public void onActionSuccess(int actionId, String result) {
        super.onActionSuccess(actionId, result);

        int statusecode = JSONObject.parseObject(result).getInteger("status");
        switch (statusecode) {
            case 1100://表示未登录
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                // okHttpActionHelper is not declared in this class, so it is an inherited field.
                // It is pointed at the shared helper before posting the logout under action id
                // 10096.
                okHttpActionHelper = MainHttpHelper.getInstance();
                okHttpActionHelper.post(10096, NetAddressUtils.userLogout, map, this);
                //本地清除
                SettingHelper.remove("Key_UserInfo");
                MyApplication.getInstance().userInfo = null;
                // Leaves a fresh UserInfo with userid -2000 in place of the cleared one, so
                // userInfo itself stays non-null after the local session is removed.
                MyApplication.getInstance().userInfo = new UserInfo();
                MyApplication.getInstance().userInfo.userid = -2000;
                // Redraws the panels from the changed user info, and the counts are reset to "0"
                // since they belonged to the old session.
                initView();
                tvDynamic.setText("0");
                tvFans.setText("0");
                tvConcern.setText("0");
                break;

        }
    }
}
