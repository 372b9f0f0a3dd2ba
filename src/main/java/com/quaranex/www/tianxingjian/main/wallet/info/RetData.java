/*
 * Base for parsed server responses. init reads the common envelope fields (code, status, message,
 * time) from a JSON string and keeps the infobean object. Subclasses can then read their own
 * fields from infobean after calling super.init. init does not touch arg1, arg2 or reqCode; the
 * caller fills those.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

import android.text.TextUtils;

import com.quaranex.www.tianxingjian.main.home.entity.REQCODE;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据基类
 */

public abstract class RetData {
    public int code;//0：成功，否则是失败code
    public int arg1;//接收广播传进的arg1参数
    public String arg2 = "";//接收广播传进的arg2参数
    public REQCODE reqCode;//请求的类别
    public int status;//0：没登陆，1：登陆成功
    public String message = "";//code != 0：提示信息
    public long time;//当前时间 时间戳（秒）
    protected JSONObject infobean;//子类直接解析数据

    public void init(String json) throws JSONException {
        JSONObject jsobj = new JSONObject(json);
        // optInt and optLong give 0 for missing keys, so a response without a code reads as
        // success. Only input that is not a JSON object makes the JSONObject constructor throw
        // JSONException.
        code = jsobj.optInt("code");
        status = jsobj.optInt("status");
        message = optJSONString(jsobj, "message");
        infobean = jsobj.optJSONObject("infobean");
        time = jsobj.optLong("time");
    }

    /**
     * 查询json属性，为空时返回空字符串
     */
    public static String optJSONString(JSONObject jsonObj, String key) {
        String temp = jsonObj.optString(key);
        // TextUtils.isEmpty treats both null and "" as empty, so this method never returns null.
        return TextUtils.isEmpty(temp) ? "" : temp;
    }
}
