package com.quaranex.www.tianxingjian.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.android.base.lhr.base.LApplication;
import com.quaranex.www.tianxingjian.base.entity.LocInfo;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.home.util.OssConfig;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;

/**
 * The application: login state, the chosen city and the device location, shared by all screens.
 */
public class MyApplication extends LApplication {
    /**
     * Client for picture uploads; made on first use by initOSS.
     */
    public static OSS oss;

    public UserInfo userInfo;
    /**
     * The city the screens show and send as cityID; a pick in the city list replaces it.
     */
    public CityLevel myCityInfo;
    /**
     * True once the user picked a city other than the located one.
     */
    public boolean isChangeLoc = false;
    public LocInfo locInfo;
    public Location aMapLocation;

    public static MyApplication getInstance() {
        return (MyApplication) lApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userInfo = new UserInfo();
        // No location service runs here, so the device location starts at the default city's
        // centre (杭州市, the city the venue list also opens on).
        myCityInfo = new CityLevel("330100", 999, "杭州市", "0571", "H", 2, 0, 30.274, 120.155);
        locInfo = new LocInfo(myCityInfo.getLongitude(), myCityInfo.getLatitude(), myCityInfo.getCityName(), myCityInfo.getCitycode());
        aMapLocation = new Location("default");
        aMapLocation.setLongitude(locInfo.getLon());
        aMapLocation.setLatitude(locInfo.getLat());
        // The dictionaries and city lists of the last app/init reply, until LoadActivity gets a new one.
        SettingHelper.loadAppInit();
    }

    public boolean isLogin() {
        return userInfo != null && userInfo.userid > 0;
    }

    /**
     * Whether a user is logged in; if not, opens the login screen from context.
     */
    public boolean isLogin(Context context) {
        if (isLogin()) return true;
        Intent intent = new Intent().setClassName(context, "com.quaranex.www.tianxingjian.main.login.activity.LoginAct");
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    /**
     * Identifies this device to the server at login and registration.
     */
    public String getDeviceToken() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public void initOSS() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(OssConfig.getAccessKeyId(), OssConfig.getAccessKeySecret());
        oss = new OSSClient(getApplicationContext(), OssConfig.getOssEndpoint(), credentialProvider);
    }
}
