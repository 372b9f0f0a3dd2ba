/*
 * Wraps one IWXAPI and one reusable PayReq. handleIntent forwards WeChat callback intents to a
 * handler. getPayReq copies the server-issued prepay fields into the request and sends it. Because
 * the PayReq is reused, each call overwrites the fields it sets before sending.
 */
package com.quaranex.www.tianxingjian.wxpay;

import android.content.Context;
import android.content.Intent;

import com.quaranex.www.tianxingjian.main.order.entity.WechatPayResParamInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {
    Context context;
    PayReq req;
    IWXAPI msgApi;

    public WXPayUtil(Context context) {
        this.context = context;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        req = new PayReq();
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        msgApi.handleIntent(intent, handler);
    }

    /**
     * 微信支付
     */
    public void getPayReq(WechatPayResParamInfo infoBean) {

        //APPID(开放平台)
        req.appId = infoBean.getAppID();
        // The signature comes from the server response and is not computed here, so these fields
        // must reach WeChat exactly as received.
        req.partnerId = infoBean.getPartnerId();// 微信商户号
        req.prepayId = infoBean.getPrepayId();// 预付款ID
        req.packageValue = infoBean.getPackageInfo();// prepayid生成的订单支付信息，自身业务方根据字段拼接好整个参数
        req.nonceStr = infoBean.getNoncestr();// 随机字符串
        req.timeStamp = infoBean.getTimestamp();//拉取支付使用的时间戳
        req.sign = infoBean.getSign();//签名
        sendPayReq();
    }

    /**
     * 调用微信
     */
    private void sendPayReq() {
        // Registering the app ID right before each send means a payment does not depend on
        // AppRegister having run first.
        msgApi.registerApp(WXConstants.APP_ID);
        msgApi.sendReq(req);
    }

}
