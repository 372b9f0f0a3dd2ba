/*
 * Static helpers for network state, request login parameters, receiver registration, asset text,
 * app updates, time text and small UI tasks. The update flow has several steps. downFile with a
 * JSONObject reads appName, url and fileLength, after an optional prompt. The four-argument
 * downFile opens the installer for a file already in the cache dir, or else calls doDownFile.
 * doDownFile downloads the file on a new thread with a progress dialog, then opens the installer.
 * The time helpers share the text form "yyyy年M月d日 H:m:s": server seconds are formatted into it and
 * then parsed back.
 */
package com.quaranex.www.tianxingjian.base.utils;

import android.app.ProgressDialog;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import com.android.base.lhr.base.widget.FixPopupWindow;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.LApplication;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Extends Util, so unqualified calls such as getCacheDir and keep2Double(double) resolve to Util's
 * static methods.
 */
public class LUtil extends Util {
    /**
     * Below API 21 this asks for the mobile network's state even when another network is active.
     * From 21 on it is true only when the active network is mobile and connected.
     */
    public static boolean isDataConnected(Context context) {
        boolean isDataConnected = true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < 21) {
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            isDataConnected = info != null && info.isConnected();
        } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            isDataConnected = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected();
        }
        return isDataConnected;
    }

    /**
     * Gives an empty map when hasLogin is false or nobody is logged in; otherwise it holds userID
     * and sessionToken, each turned into text by appending "".
     */
    public static HashMap<String, String> getLoginRequestMap(boolean hasLogin) {
        HashMap<String, String> params = new HashMap<>();
        MyApplication mApplication = MyApplication.getInstance();
        if (hasLogin && mApplication.isLogin()) {
            params.put("userID", mApplication.userInfo.userid + "");
            params.put("sessionToken", mApplication.userInfo.token + "");
        }

        return params;
    }

    /**
     * The caller owns the returned receiver and must unregister it from the same context, or it
     * stays registered after that context is gone.
     */
    public static BaseReceiver initReceiver(Context mContext, String broadCastTag) {
        BaseReceiver refreshReceiver = new BaseReceiver(mContext, broadCastTag);
        IntentFilter filter = new IntentFilter();
        filter.addAction(broadCastTag);
        mContext.registerReceiver(refreshReceiver, filter);

        return refreshReceiver;
    }

    /**
     * 获取assets里的文本
     *
     * @param path assets中的文件名
     */
    public static String getAsset(String path) {
        // readLine strips line endings, so lines are joined with nothing between them; e.g. "a\nb"
        // gives "ab". A missing asset or any read error gives "".
        String text = "";
        try (InputStreamReader inputReader = new InputStreamReader(MyApplication.getInstance().getResources().getAssets().open(path));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                text += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }

        return text;
    }

    /**
     * 下载文件
     */
    public static void downFile(final Context context, JSONObject msg) {
        // Always shows the update prompt first.
        downFile(context, msg, true);
    }

    /**
     * With isCheck, the fields are read from the nested "infobean" object and a two-button dialog
     * uses its title and content. The left button ("马上更新") starts the download and the right one
     * does nothing. Without isCheck, appName, url and fileLength are read from msg itself.
     * fileLength is text parsed to a long, so a non-numeric value throws NumberFormatException;
     * with isCheck it only throws when the button is tapped.
     */
    public static void downFile(final Context context, JSONObject msg, boolean isCheck) {
        if (isCheck) {
            final JSONObject infobean = msg.getJSONObject("infobean");
            final LMessageAlert messageAlert = new LMessageAlert(context);
            messageAlert.showDialog(null, LMessageAlert.showMessage(infobean.getString("title"), infobean.getString("content"),
                    "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    String appName = infobean.getString("appName");
                    String url = infobean.getString("url");
                    long length = Long.parseLong(infobean.getString("fileLength"));

                    downFile(context, url, appName, length);
                }

                @Override
                public void right() {

                }
            }, 2, true, Gravity.LEFT, null);
        } else {
            String appName = msg.getString("appName");
            String url = msg.getString("url");
            long length = Long.parseLong(msg.getString("fileLength"));

            downFile(context, url, appName, length);
        }
    }

    public static void downFile(final Context context, final String url, final String apkName, final long length) {
        // The download target is the cache dir plus apkName, the same path doDownFile writes to
        // and onError deletes.
        final File file = new File(getCacheDir(context) + "/" + apkName);
        // Rejects names that resolve outside the cache dir, e.g. "../x.apk", and returns without
        // any message.
        if (!isInDir(getCacheDir(context), file)) {
            return;
        }
        // A file already present is handed to the installer without downloading it again.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context, "com.quaranex.www.tianxingjian.fileProvider", file);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // After the installer is started, clearAct is called on LApplication.
            LApplication.getInstance().clearAct();
        } else {
            doDownFile(context, url, apkName, length);
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks. The appended separator stops a sibling folder
     * from matching by prefix: with base /a/cache, the file /a/cache2/x.apk fails.
     */
    private static boolean isInDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each call makes a new dialog and a new thread, so the retry from onError starts a fresh
     * download.
     */
    private static void doDownFile(final Context context, final String url, final String apkName, final long length) {
        final LMessageAlert messageAlert = new LMessageAlert(context);

        final ProgressDialog pBar = new ProgressDialog(context, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);  // 进度条，在下载的时候实时更新进度
        pBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pBar.setTitle("正在下载");
        pBar.setMessage("请稍候...");
        pBar.setProgress(0);
        // The dialog cannot be dismissed by the user; only onError or onResponse closes it.
        pBar.setCancelable(false);
        pBar.setMax(100);
        pBar.show();

        final String fileDir = getCacheDir(context).getAbsolutePath();
        new Thread() {
            @Override
            public void run() {
                // Connect, read and write timeouts are each 10 seconds, and FileCallBack saves the
                // response as fileDir/apkName.
                final RequestCall build = OkHttpUtils.get().url(url).build();
                build.writeTimeOut(10000)
                        .connTimeOut(10000)
                        .readTimeOut(10000)
                        .execute(new FileCallBack(fileDir, apkName) {
                            @Override
                            public void inProgress(float progress) {
                                // progress is a fraction from 0 to 1, and the byte label uses
                                // length from the server rather than from the response. E.g.
                                // progress 0.25 with length 4,000,000 sets the bar to 25 and the
                                // label to formatSize of 1,000,000 and of 4,000,000.
                                pBar.setProgress((int) (100 * progress));
                                pBar.setProgressNumberFormat(Util.formatSize(context, (int) (length * progress)) + "/" + Util.formatSize(context, length));
                            }

                            @Override
                            public void onError(Request request, Exception e) {
                                // The left button ("再试一次") restarts the download; the right one
                                // calls clearAct.
                                messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", context.getString(R.string.netError),
                                        "再试一次", "取消"), new LDialogAlert.TwoBtnListener() {
                                    @Override
                                    public void left() {
                                        doDownFile(context, url, apkName, length);
                                    }

                                    @Override
                                    public void right() {
                                        LApplication.getInstance().clearAct();
                                    }
                                }, 2);

                                build.cancel();
                                pBar.cancel();
                                // The partial file is deleted so that a later downFile call does
                                // not find it and send it to the installer.
                                File theFile = new File(getCacheDir(context) + "/" + apkName);
                                if (theFile.exists()) {
                                    theFile.delete();
                                }
                            }

                            @Override
                            public void onResponse(File file) {
                                pBar.cancel();

                                // Builds the same install intent as downFile, but for the file
                                // passed in by the callback.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    Uri contentUri = FileProvider.getUriForFile(context, "com.quaranex.www.tianxingjian.fileProvider", file);
                                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                                } else {
                                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                                context.startActivity(intent);
                                LApplication.getInstance().clearAct();
                            }
                        });
            }
        }.start();
    }

    /**
     * Returns "今天" when the time falls after local midnight today, and also for any future time,
     * since timex is then negative. Otherwise it gives "M月d日" for the current year and "yyyy年M月d日"
     * for other years. E.g. at 10:00, yesterday 23:00 gives cha 36,000,000 and timex 39,600,000,
     * so the date form is used. Text that does not parse is returned unchanged.
     */
    public static String initTime(String str_time) {
        String returnTime = str_time;

        try {
            SimpleDateFormat s = new SimpleDateFormat("yyyy年M月d日 H:m:s");
            Date date = s.parse(str_time);
            long longTime = date.getTime();

            Date currentDate = new Date(System.currentTimeMillis());
            SimpleDateFormat formatc = new SimpleDateFormat("yyyy-MM-dd");
            String CurrentFormat = formatc.format(currentDate);
            // Formatting and parsing back with a date-only pattern gives today's local midnight,
            // so cha is the milliseconds elapsed today.
            Date parse = formatc.parse(CurrentFormat);
            long cha = currentDate.getTime() - parse.getTime();
            long timex = System.currentTimeMillis() - longTime;

            returnTime = "";
            if (timex < cha) {
                returnTime = "今天";
            } else {
                long day = (parse.getTime() - longTime) / 1000 / 60 / 60;
                if (date.getYear() == currentDate.getYear()) {
                    returnTime = new SimpleDateFormat("M月d日").format(longTime);
                } else {
                    returnTime = new SimpleDateFormat("yyyy年M月d日").format(longTime);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return returnTime;
    }

    /**
     * seconds × 1000 gives milliseconds. The zero-padded pattern's output still parses with the
     * single-letter pattern initTime uses.
     */
    public static String initTime(Long longTime) {
        // 时间格式转换
        return initTime(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(longTime * 1000));
    }

    public static boolean isMobile(String tel) {
        return StrUtil.isMobileNO(tel);
    }

    /**
     * True for any connected active network, whatever its type.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Gives 0 when the package cannot be found.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whether the status bar can be see-through, so content draws under it (API 19 on, as
     * BaseAct sets it).
     */
    public static boolean isCanChenjin() {
        return Build.VERSION.SDK_INT >= 19;
    }

    /**
     * Looks up the platform's status_bar_height dimen by name; an id of 0 means it is not defined,
     * and 0 is returned.
     */
    public static int getStatusBarHeight2(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Opens the dialer with tel filled in.
     */
    public static void callPhone(Context context, String tel) {
        if (TextUtils.isEmpty(tel)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * close.
     */
    public static void HideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A popup showing contentView, width and height in pixels (null: the screen width, the
     * content's height); a touch outside closes it.
     */
    public static FixPopupWindow getPopupWindow(View contentView, Integer width, Integer height) {
        FixPopupWindow popupWindow = new FixPopupWindow(contentView,
                width == null ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                height == null ? ViewGroup.LayoutParams.WRAP_CONTENT : height, true);
        // Older Android versions only close a popup on an outside touch when it has a background
        // drawable, so a transparent one is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * A server time (seconds) formatted with format; "" when there is none.
     */
    public static String getTime(Long seconds, String format) {
        return seconds == null ? "" : new SimpleDateFormat(format).format(new Date(seconds * 1000));
    }

    /**
     * Same as getTime with the arguments swapped.
     */
    public static String timeFormat(String format, Long seconds) {
        return getTime(seconds, format);
    }

    /**
     * How long ago a time in the form "yyyy年M月d日 H:m:s" was: "刚刚" within a minute, then
     * "N分钟前" and "N小时前" within the day, else as initTime gives it.
     */
    public static String timeChangeShort(String strTime) {
        try {
            long then = new SimpleDateFormat("yyyy年M月d日 H:m:s").parse(strTime).getTime();
            long diff = System.currentTimeMillis() - then;
            // A negative diff (a future time) skips all three checks and falls through to
            // initTime, which gives "今天". E.g. 90 minutes ago is diff 5,400,000, past the minute
            // check; integer division by 3,600,000 gives "1小时前".
            if (diff >= 0 && diff < 60 * 1000L) return "刚刚";
            if (diff >= 0 && diff < 60 * 60 * 1000L) return diff / (60 * 1000L) + "分钟前";
            if (diff >= 0 && diff < 24 * 60 * 60 * 1000L) return diff / (60 * 60 * 1000L) + "小时前";
        } catch (ParseException | NullPointerException e) {
            return strTime;
        }
        return initTime(strTime);
    }

    public static String timeChangeShort(Long seconds) {
        // The Long is unboxed below, so null is caught here first.
        if (seconds == null) return "";
        return timeChangeShort(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(seconds * 1000));
    }

    /**
     * text as HTML in the colour color (e.g. "#f95e00"), for Html.fromHtml.
     */
    public static String getHtmlString(String color, String text) {
        return "<font color='" + color + "'>" + (text == null ? "" : text) + "</font>";
    }

    /**
     * value rounded to digits decimals, e.g. keepDouble(1.26, 1) gives "1.3".
     */
    public static String keepDouble(double value, int digits) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 1.005 with 2 digits
        // rounds HALF_UP to "1.01". toPlainString avoids exponent notation.
        return java.math.BigDecimal.valueOf(value).setScale(digits, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The text time parsed with format, as a server time in seconds; null when it does not parse.
     */
    public static Long dateFormate(String time, String format) {
        Date date = StrUtil.strToDate(time, format);
        // Integer division drops the milliseconds, e.g. 1,500 ms gives 1.
        return date == null ? null : date.getTime() / 1000;
    }

    /**
     * A count (Integer, Long) as it is, e.g. 3 gives "3"; other numbers with two decimals as
     * Util.keep2Double gives them. Null gives "0".
     */
    public static String keep2Double(Number value) {
        if (value == null) return "0";
        if (value instanceof Integer || value instanceof Long) return String.valueOf(value);
        return keep2Double(value.doubleValue());
    }
}
