/*
 * Holds WeChat payment settings; AppRegister and WXPayUtil read APP_ID to register the app with
 * WeChat.
 */
package com.quaranex.www.tianxingjian.wxpay;

/**
 * 微信支付
 */

public class WXConstants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//APPID(开放平台)
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";// 微信商户号
    public static final String API_KEY = "YOUR_WECHAT_API_KEY";// API的密钥，在商户平台设置
}
