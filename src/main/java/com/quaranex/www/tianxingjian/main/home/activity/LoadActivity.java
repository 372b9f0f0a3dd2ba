/*
 * Runs the launch screen. It loops a bundled video and fires two startup requests, app/init and
 * the district list. A skip button appears after a delay and opens MainActivity. Requests are sent
 * through MainHttpHelper with this activity as the listener, and replies come back to
 * onActionSuccess keyed by action id 10 or 15. mHandler's message 102 is the only thing that makes
 * tvSkip visible. It is posted two seconds after start on pre-M devices, or two seconds after the
 * permission callback on M and later.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.PermissionUtils;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.widget.CustomVideoView;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.HashMap;

public class LoadActivity extends BaseAct implements OnActionListener {
    @BindView(R.id.v_video)
    CustomVideoView vVideo;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    OkHttpActionHelper okHttpActionHelper;

    /**
     * Handles only message 102, which reveals the skip button. Any other message code is ignored.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 102:
                    tvSkip.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_load;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }


    /**
     * Both posts run right away, in parallel, and neither depends on the other's reply. Action id
     * 10 is the init call and 15 is the district call, and onActionSuccess uses these ids to tell
     * the replies apart.
     */
    private void initLeimu() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // The init request carries deviceType 0 and the current city's ID, turned into a string by
        // concatenating it with an empty string.
        pa.put("deviceType", "0");
        pa.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        okHttpActionHelper.post(10, "app/init", pa, this);

        // The second request is built from another getLoginRequestMap call, with false, and adds
        // only cityID.
        pa = LUtil.getLoginRequestMap(false);
        pa.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        okHttpActionHelper.post(15, ParamsUtils.appDistrict, pa, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These two fields are assigned before super.onCreate, so they are already set when the
        // base class's onCreate runs.
        needAuto = false;
        statusBarColor = ColorUtil._00000000;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // okHttpActionHelper must be assigned before initLeimu runs below, because initLeimu posts
        // through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        MyApplication.getInstance().addAct(this);


        // On API 23 and above the skip delay waits for the permission flow, which ends in
        // doPermission. Older devices have no runtime permissions, so the two-second timer starts
        // at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestMultiPermissions(this, mPermissionGrant);
        } else {
            mHandler.sendEmptyMessageDelayed(102, 2000);
        }

        SettingHelper.getInt(SettingHelper.Key_VersionCode, 0);
        LUtil.getAppVersionCode(this);

        // The user info is pushed into StrUtil before the requests are sent.
        StrUtil.setUserInfo(MyApplication.getInstance().userInfo);
        initLeimu();
        initVideo();
    }

    private void initVideo() {
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.start_vedio;
        vVideo.setVideoURI(Uri.parse(uri));
        vVideo.start();
        // Calling start again on completion makes the video loop until the activity is left.
        vVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                vVideo.start();
            }
        });
    }

    @Override
    public void onActionSuccess(int actionId, String ret) {
        // Only replies whose status is 200 are acted on. Any other status, and any failed or
        // exception callback, is silently ignored.
        JSONObject object = JSONObject.parseObject(ret);
        int status = object.getInteger("status");
        object.getString("message");
        if (status == 200) {
            switch (actionId) {
                case 10:
                    // The raw init JSON is stored under APPINIT before loadAppInit is called.
                    SettingHelper.setString("APPINIT", ret);
                    SettingHelper.loadAppInit();
                    break;
                case 15:
                    // The infobean array is stored in the static HelpUtils.cityDistrict before
                    // findCity is called.
                    HelpUtils.cityDistrict = object.getJSONArray("infobean");
                    HelpUtils.findCity();
                    break;
            }
        }
    }

    @Override
    public void onActionFailed(int actionId, int httpStatus) {

    }

    @Override
    public void onActionException(int actionId, String exception) {

    }

    @Override
    public void doPermission(int requestCode) {
        super.doPermission(requestCode);
        // Removing a pending 102 first means that if doPermission fires more than once, only the
        // last call's two-second timer is left to show the button.
        mHandler.removeMessages(102);
        mHandler.sendEmptyMessageDelayed(102, 2000);
    }

    @OnClick({R.id.v_video, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_video:
                break;
            // MainActivity is started before this activity is removed from the application's list.
            // Tapping the video itself does nothing.
            case R.id.tv_skip:
                startActivity(new Intent(this, MainActivity.class));
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }
}
