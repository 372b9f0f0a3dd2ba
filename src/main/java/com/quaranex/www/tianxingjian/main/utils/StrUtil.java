package com.quaranex.www.tianxingjian.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.entity.UserInfo;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 字符串、时间和登录状态的工具
 */
public class StrUtil {

    /**
     * Keys of the booking grid's columns: column 0 is the site name, then one column per hour
     * ("h" + hour, the form GymnasiumOrder2Act keys the grid cells with).
     */
    public static final String[] col_from = {"name", "h0", "h1", "h2", "h3", "h4", "h5", "h6", "h7", "h8", "h9", "h10", "h11",
            "h12", "h13", "h14", "h15", "h16", "h17", "h18", "h19", "h20", "h21", "h22", "h23"};
    /**
     * The views of item_gymnasium_time that show the col_from columns, in the same order:
     * item_title, then item_data0 to item_data23.
     */
    public static final int[] col_to = new int[col_from.length];

    static {
        Context context = MyApplication.getInstance();
        for (int i = 0; i < col_to.length; i++) {
            col_to[i] = context.getResources().getIdentifier(i == 0 ? "item_title" : "item_data" + (i - 1), "id", context.getPackageName());
        }
    }

    private static final String LOGIN_ACT = "com.quaranex.www.tianxingjian.main.login.activity.LoginAct";
    private static final String KEY_LOGIN_TIME = "Key_LoginTime";
    private static final String KEY_UP_VERSION = "Key_UpVersion";
    /**
     * Mainland mobile numbers: 11 digits, 1 then 3-9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null, "" and blank text, and the text "null", count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Compares two texts with null counting as "", the text an empty field gives.
     */
    public static boolean sameText(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles.trim()).matches();
    }

    /**
     * The value of key as text: "" when it is missing or JSON null.
     */
    public static String optJSONString(JSONObject obj, String key) {
        if (obj == null || obj.isNull(key)) return "";
        return obj.optString(key, "");
    }

    /**
     * An amount without trailing zeros, at most two decimals: 12.0 gives "12", 12.5 gives "12.5",
     * 12.345 gives "12.35". Null gives "0".
     */
    public static String getDoubleStr(Number value) {
        if (value == null) return "0";
        return new DecimalFormat("0.##").format(value.doubleValue());
    }

    public static String getFloatStr(float value) {
        return getDoubleStr(Double.valueOf(Float.toString(value)));
    }

    /**
     * Now in seconds, the unit the server's timestamps and the code-resend timers use.
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * A server timestamp in seconds, formatted with format in the device's zone.
     */
    public static String getTimeStrByTimestamp(long timestamp, String format) {
        return new SimpleDateFormat(format).format(new Date(timestamp * 1000));
    }

    /**
     * The text time parsed with format, in seconds; 0 when it does not parse.
     */
    public static long getTimestamp(String time, String format) {
        Date date = strToDate(time, format);
        return date == null ? 0 : date.getTime() / 1000;
    }

    public static Date strToDate(String time, String format) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            return new SimpleDateFormat(format).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDate(String format) {
        return getDate(format, new Date());
    }

    public static String getDate(String format, Date date) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * type 0 gives "星期一" ... "星期日", any other type the short "周一" ... "周日".
     */
    public static String getWeekOfDate(Date date, int type) {
        String[] names = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String name = names[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        return (type == 0 ? "星期" : "周") + name;
    }

    /**
     * An address from the server as a page address: trimmed, and "http://" put in front when it
     * has no scheme.
     */
    public static String dealUrlStr(String url) {
        if (url == null) return "";
        url = url.trim();
        if (url.length() > 0 && !url.contains("://")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * The file name at the end of a path.
     */
    public static String getLastName(String path) {
        if (path == null) return "";
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The rotation of a photo from its EXIF data, in degrees.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Makes userInfo the logged-in user and keeps it for the next start.
     */
    public static void setLogin(UserInfo userInfo) {
        MyApplication.getInstance().userInfo = userInfo;
        SettingHelper.setString(SettingHelper.Key_UserInfo, JSON.toJSONString(userInfo));
    }

    /**
     * Fills userInfo with the user kept by setLogin, if one is kept; at start this restores the
     * login.
     */
    public static void setUserInfo(UserInfo userInfo) {
        String saved = SettingHelper.getString(SettingHelper.Key_UserInfo, "");
        if (userInfo == null || TextUtils.isEmpty(saved)) return;
        UserInfo stored = JSON.parseObject(saved, UserInfo.class);
        try {
            for (Field field : UserInfo.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(userInfo, field.get(stored));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forgets the logged-in user (the server said the login is no longer valid) and opens the
     * login screen.
     */
    public static void setLogOut(Context context) {
        SettingHelper.remove(SettingHelper.Key_UserInfo);
        UserInfo userInfo = new UserInfo();
        userInfo.userid = -2000;
        MyApplication.getInstance().userInfo = userInfo;
        if (context != null) {
            Intent intent = new Intent().setClassName(context, LOGIN_ACT);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void setLogOut(Fragment fragment) {
        setLogOut(fragment.getActivity());
    }

    /**
     * When the user last put off an update, in milliseconds.
     */
    public static long getLoginTime() {
        return SettingHelper.getLong(KEY_LOGIN_TIME, 0L);
    }

    public static void setLoginTime(long time) {
        SettingHelper.setLong(KEY_LOGIN_TIME, time);
    }

    /**
     * The app version whose update the user put off.
     */
    public static String getUpVersion() {
        return SettingHelper.getString(KEY_UP_VERSION, "");
    }

    public static void setUpVersion(String version) {
        SettingHelper.setString(KEY_UP_VERSION, version);
    }
}
