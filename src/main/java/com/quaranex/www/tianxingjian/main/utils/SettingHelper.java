/*
 * Keeps small cached values in one private SharedPreferences file, opened once when the class is
 * first used, behind typed get and set helpers and a set of key constants. Writes and removals go
 * through apply(), so a later get in the same process sees the new value straight away while the
 * disk write happens in the background. loadAppInit reads the JSON string stored under APPINIT and
 * copies its parts into static fields of HelpUtils. It does nothing until some caller has stored
 * that string with setString(APPINIT, ...).
 */
package com.quaranex.www.tianxingjian.main.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;

import java.util.ArrayList;

/**
 * 用于存储一些小的，用于缓存的数据
 *
 */
public class SettingHelper {

    private static final String SETTING_PREFERENCES = "enjoyor_dongxiang";
    /**
     * Built during class initialisation, so MyApplication.getInstance() must already return the
     * application before any member of this class is first touched.
     */
    private static final SharedPreferences sp = MyApplication.getInstance().getSharedPreferences(SETTING_PREFERENCES, Context.MODE_PRIVATE);
    public static String Key_VersionCode = "key_version";                    //版本号
    public final static String Key_IsFirst = "Key_IsFirst";                        //首次安装
    public final static String Key_LastGetLanguageSms = "Key_LastGetLanguageSms";  //语音验证码
    public final static String Key_LastGetValCode = "Key_LastGetValCode";          // 注册号码验证码
    public final static String Key_UserInfo = "Key_UserInfo";                      //用户资料
    public final static String Key_UserTel = "Key_UserTel";                         //用户手机号
    public final static String Key_WalletPayCode = "Key_WalletPayCode";            //钱包支付

    public static void remove(String key) {
        // A key that is not present is a no-op, so no editor is opened for it.
        if (sp.contains(key)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.remove(key);
            editor.apply();
        }
    }

    /**
     * 读取int值
     *
     * @param key
     * @param dvalue
     * @return
     */
    public static int getInt(String key, int dvalue) {
        // Returns dvalue only when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException instead.
        int ret = sp.getInt(key, dvalue);
        return ret;
    }

    public static long getLong(String key, long dvalue) {
        long ret = sp.getLong(key, dvalue);
        return ret;
    }

    public static String getString(String key, String dvalue) {
        String ret = sp.getString(key, dvalue);
        return ret;

    }

    public static final String APPINIT = "APPINIT";
    public static final String TEL = "tel";
    public static final String USERINFO_TEL = "UserInfo_Tel";
    public static final String HISTORY = "history_";//搜索条件SP（列表页）
    public static final String SEARCH_HISTORY = "Search_History";//搜索条件SP（列表页）

    public static void loadAppInit() {
        // The empty default means a missing APPINIT entry skips all parsing and leaves every
        // HelpUtils field as it was.
        String str = getString(APPINIT, "");
        if (!TextUtils.isEmpty(str)) {
            // Expects infobean to hold treeDict and mapDict objects, each with a
            // "common:sportType" entry; fastjson returns null for an absent key, so any missing
            // level ends in a NullPointerException on the next call.
            JSONObject objects = JSON.parseObject(str);
            JSONObject infoObjects = objects.getJSONObject("infobean");
            JSONObject treeObjects = infoObjects.getJSONObject("treeDict");
            JSONObject mapObjects = infoObjects.getJSONObject("mapDict");
            HelpUtils.mapSportType = mapObjects.getJSONObject("common:sportType");
            JSONArray jsonArray = treeObjects.getJSONArray("common:sportType");
            // Turns the array back into JSON text so fastjson can bind it to typed BaseCategory
            // objects; the cast depends on parseArray returning an ArrayList.
            HelpUtils.baseCategories = (ArrayList<BaseCategory>) JSON.parseArray(jsonArray.toJSONString(), BaseCategory.class);
            HelpUtils.indexBanner = infoObjects.getJSONArray("indexBanner");
            HelpUtils.recommends = infoObjects.getJSONArray("recommends");
            HelpUtils.appVersion = infoObjects.getJSONObject("appVersion");
            HelpUtils.popAdvertisement = infoObjects.getJSONArray("popAdvertisement");
            JSONArray json_hot = infoObjects.getJSONArray("hotCitys");
            // Hot and open cities are bound to CityLevel the same way; a missing hotCitys or
            // openCitys array fails at toJSONString.
            HelpUtils.hotCities = JSON.parseArray(json_hot.toJSONString(), CityLevel.class);
            JSONArray json_open = infoObjects.getJSONArray("openCitys");
            HelpUtils.openCities = JSON.parseArray(json_open.toJSONString(), CityLevel.class);
            // The city pickers list every open city.
            HelpUtils.allCitys = HelpUtils.openCities;
        }
    }

    /**
     * 写入int值
     *
     * @param key
     * @param value
     */
    public static void setInt(String key, int value) {
        // Every setter opens its own editor and applies at once, so calling several setters in a
        // row is not one atomic batch.
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setLong(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
