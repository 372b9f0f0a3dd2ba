/*
 * Registers the app's WeChat ID with the SDK each time this receiver gets a broadcast, creating a
 * fresh IWXAPI for every call rather than keeping one.
 */
package com.quaranex.www.tianxingjian.wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该AppID注册到微信
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(WXConstants.APP_ID);
    }

}
