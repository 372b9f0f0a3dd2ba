/*
 * Application subclass that, on creation, publishes itself as a static singleton, reads the app's
 * version code, version name and package name, and records the default display's size in pixels.
 * It also keeps a list of activities that callers register with addAct. removeAct drops one
 * activity from the list and finishes it, while clearAct finishes every listed activity and then
 * kills the process. The getters and the public size fields hold only defaults until onCreate has
 * run.
 */
package com.android.base.lhr.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.android.base.lhr.okhttps.OkHttpActionBase;

import java.util.ArrayList;

public class LApplication extends Application {
    private int versionCode;
    private String versionName, pkgName;
    public int widthPX, heightPX;

    public String getRelease() {
        return Build.MODEL;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    /**
     * If the package lookup fails, the stack trace is printed and the fields keep their previous
     * values, which are zero and null on a first run.
     */
    public final void setVersionInfo() {
        PackageInfo pi = null;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pi.versionCode;
            versionName = pi.versionName;
            pkgName = pi.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static LApplication lApplication;

    public static LApplication getInstance() {
        return lApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpActionBase.setDebug(true);
        // Assigned before the list and the fields are filled, so getInstance already returns this
        // object during the rest of onCreate.
        lApplication = this;
        // The list must exist before any addAct call, because add on a null list would throw a
        // NullPointerException.
        activities = new ArrayList<>();
        setVersionInfo();
        getScreenWH();
    }

    private void getScreenWH() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowMgr = (WindowManager) getApplicationContext().getSystemService(
                Context.WINDOW_SERVICE);
        windowMgr.getDefaultDisplay().getMetrics(dm);
        widthPX = dm.widthPixels;
        heightPX = dm.heightPixels;
    }

    ArrayList<Activity> activities;

    public final void addAct(Activity act) {
        activities.add(act);
    }

    public final void removeAct(Activity act) {
        activities.remove(act);
        if (act != null) {
            act.finish();
        }
    }

    public final void clearAct() {
        for (Activity act : activities) {
            if (act != null) {
                act.finish();
            }
        }
        activities.clear();
        // Ends the whole app process once the activities are finished, so code after a clearAct
        // call should not be expected to run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
