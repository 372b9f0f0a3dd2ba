/*
 * Turns connectivity broadcasts into calls on an optional NetWorkInterface listener. Below API 21
 * it checks wifi and mobile separately and reports one of four states on every broadcast. From API
 * 21 on it looks only at the active network and uses lastType to report only when the type differs
 * from the last one recorded, and to report a loss only after a connection was recorded.
 * Broadcasts that arrive with no listener are dropped, though on the newer path lastType still
 * updates.
 */
package com.quaranex.www.tianxingjian.main.venue.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

/**
 * 收听网络状态广播
 */
public class NetWorkReceiver extends BroadcastReceiver {


    /**
     * Optional; each callback site checks it for null first.
     */
    NetWorkInterface netWorkInterface;

    public NetWorkInterface getNetWorkInterface() {
        return netWorkInterface;
    }

    public void setNetWorkInterface(NetWorkInterface netWorkInterface) {
        this.netWorkInterface = netWorkInterface;
    }

    // 上一次的网络类型，-1 表示之前没有网络
    private int lastType = -1;
    @Override
    public void onReceive(Context context, Intent intent) {

        // 版本号小于21   Android5.0
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo aPNNetInfo = connMgr
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // 设备不支持的网络类型返回 null
            boolean wifiConnected = wifiNetInfo != null && wifiNetInfo.isConnected();
            boolean dataConnected = aPNNetInfo != null && aPNNetInfo.isConnected();
            // This path reports on every broadcast, even when nothing changed, picking one of four
            // states from the two flags.
            if (wifiConnected && dataConnected ) {
                if (netWorkInterface != null) {
                    netWorkInterface.onWifiAndDataThroughput();
                }
            } else if (wifiConnected && !dataConnected) {
                if (netWorkInterface != null) {
                    netWorkInterface.onWifi();
                }
            } else if (!wifiConnected && dataConnected) {
                if (netWorkInterface != null) {
                    netWorkInterface.onDataThroughput();
                }
            } else {
                if (netWorkInterface != null) {
                    netWorkInterface.onUnConnect();
                }
            }
            // 版本号大于等于21 Android 5.0
        } else {

            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();//获取正在使用的网络链接信息
            Log.d("NetWorkReceiver","activeNetworkInfo:"+activeNetwork);

            // Counted as offline when there is no active network or background data is off.
            // onUnConnect fires only if a type was recorded: wifi then offline reports once, and a
            // second offline broadcast stays silent because lastType is already -1.
            if(activeNetwork==null||!cm.getBackgroundDataSetting()){
                if(lastType!=-1&&netWorkInterface!=null){
                    netWorkInterface.onUnConnect();
                }
                lastType=-1;
            }else{

                int type=activeNetwork.getType();
                // A change of type reports at once, e.g. going from wifi to mobile calls
                // onDataThroughput with no onUnConnect in between.
                if(type!=lastType){
                    // A network that is still connecting reports nothing and is not recorded, so
                    // its later connected broadcast still reports.
                    if(activeNetwork.isConnected()){
                        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                            //说明当前是WIFI连接
                            if (netWorkInterface != null) {
                                netWorkInterface.onWifi();
                            }
                        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                            //说明当前是移动网络
                            if (netWorkInterface != null) {
                                netWorkInterface.onDataThroughput();
                            }
                        }
                    }
                    // Recorded only once connected, even when no callback fired (a type other
                    // than wifi and mobile), so a later broadcast of the same type stays silent.
                    if(activeNetwork.isConnected()){
                        lastType=type;
                    }
                }
            }
        }
    }


    /**
     * onWifiAndDataThroughput is called only on the pre-21 path.
     */
    public interface NetWorkInterface {


        /**
         * 单独的流量接通
         */
        public void onDataThroughput();

        /**
         * WIFI与流量全部接通
         */
        public void onWifiAndDataThroughput();

        /**
         * 单独Wifi
         */
        public void onWifi();

        /**
         * 网络断开
         */
        public void onUnConnect();

    }

}
