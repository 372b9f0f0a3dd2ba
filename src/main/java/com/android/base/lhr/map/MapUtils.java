package com.android.base.lhr.map;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;

/**
 * Hands routes and searches to the Baidu and Gaode map apps, which are other programs reached
 * by their URI intents.
 */
public class MapUtils {
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String GAODE_PACKAGE = "com.autonavi.minimap";

    /**
     * Entry 0 is Baidu, entry 1 Gaode, each telling whether it is installed.
     */
    public static ArrayList<MapAppInfo> getMapApps(Context context) {
        ArrayList<MapAppInfo> apps = new ArrayList<>();
        apps.add(new MapAppInfo("百度地图", BAIDU_PACKAGE, isInstalled(context, BAIDU_PACKAGE)));
        apps.add(new MapAppInfo("高德地图", GAODE_PACKAGE, isInstalled(context, GAODE_PACKAGE)));
        return apps;
    }

    static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    static String enc(String s) {
        return Uri.encode(s == null ? "" : s);
    }

    static void open(Context context, String uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Baidu route from the start to the end point (BD-09).
     */
    public static void openBaiduDrectionMap(Context context, MapInfo info) {
        Location from = info.getFromBaiduLocation(), to = info.getToBaiduLocation();
        open(context, "baidumap://map/direction?origin=latlng:" + from.getLat() + "," + from.getLon()
                + "|name:" + enc(info.getFromName()) + "&destination=latlng:" + to.getLat() + "," + to.getLon()
                + "|name:" + enc(info.getToName()) + "&mode=driving&src=" + enc(info.getAppName()), BAIDU_PACKAGE);
    }

    /**
     * Baidu search for the end name around the end point.
     */
    public static void openBaiduSearchKeyWord(Context context, MapInfo info) {
        Location to = info.getToBaiduLocation();
        open(context, "baidumap://map/place/search?query=" + enc(info.getToName())
                + (to == null ? "" : "&location=" + to.getLat() + "," + to.getLon())
                + "&src=" + enc(info.getAppName()), BAIDU_PACKAGE);
    }

    /**
     * Gaode route from the start to the end point (GCJ-02).
     */
    public static void openGaodeRouteMap(Context context, MapInfo info) {
        Location from = info.getFromGaodeLocation(), to = info.getToGaodeLocation();
        open(context, "androidamap://route?sourceApplication=" + enc(info.getAppName())
                + "&slat=" + from.getLat() + "&slon=" + from.getLon() + "&sname=" + enc(info.getFromName())
                + "&dlat=" + to.getLat() + "&dlon=" + to.getLon() + "&dname=" + enc(info.getToName())
                + "&dev=0&t=0", GAODE_PACKAGE);
    }

    /**
     * Gaode search for the end name.
     */
    public static void openGaodeSearchKeyWord(Context context, MapInfo info) {
        open(context, "androidamap://poi?sourceApplication=" + enc(info.getAppName())
                + "&keywords=" + enc(info.getToName()) + "&dev=0", GAODE_PACKAGE);
    }
}
