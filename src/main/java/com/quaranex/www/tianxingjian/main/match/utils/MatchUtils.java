/*
 * Keeps a static in-memory list of major levels that is downloaded once from the "/major_level"
 * endpoint. downDict starts the request through one shared listener instance, and only while the
 * list is still null. On a successful response the "infobean" array is parsed into majorLevels.
 * getDictValuesByKeys reads that list and returns "" until the download has succeeded.
 * isCityInList is a separate lookup that shares no state with the rest.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.okhttps.OnActionListener;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.info.CityInfo;
import com.quaranex.www.tianxingjian.main.match.info.MajorLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchUtils {
    /**
     * True when city is the id of one of the cities in the list, as for a saved city.
     */
    public static boolean isCityInList(List<CityInfo> cityInfos, Integer city) {
        for (int i = 0; i < cityInfos.size(); i++) {
            // A null city never matches, so both a null city and an empty list give false.
            if (city != null && city.equals(cityInfos.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by every caller and null until a response with status 200 and a non-null infobean
     * arrives. Nothing here resets it, so once it is filled, downDict sends no more requests.
     */
    public static ArrayList<MajorLevel> majorLevels = null;
    /**
     * Returns the name of the first entry whose level equals key. Gives "" both when no entry
     * matches and when the list has not loaded yet.
     */
    public static String getDictValuesByKeys(Integer key){
        if (majorLevels!=null){
            for(MajorLevel item:majorLevels){
                if (item.getLevel() == key){
                    return item.getName();
                }
            }
        }
        return  "";
    }
    public static void downDict(){
        if (majorLevels==null){
            IActionListener.getInstacnce().start();
        }
    }
    /**
     * Receives the callbacks for the single download request. isStart lives on the one shared
     * instance, so it covers every downDict call.
     */
    static class IActionListener implements OnActionListener {

        static IActionListener actionListener;

        public static IActionListener getInstacnce() {
            // Created on first use. Later calls return the same object, so they see the same
            // isStart flag.
            if (actionListener == null) {
                actionListener = new IActionListener();
            }
            return actionListener;
        }

        public void start() {
            // isStart is set before the request goes out and cleared when it succeeds or fails, so
            // repeated downDict calls in between send nothing.
            if (!isStart) {
                isStart = true;
                HashMap<String, String> requestMap =
                        LUtil.getLoginRequestMap(false);

                MatchHttpHelper.getInstance().get(
                        1,
                        "/major_level", requestMap,this);

            }
        }

        public boolean isStart;
        @Override
        public void onActionSuccess(int actionId, String ret) {
            // status is read from the JSON body, not from the HTTP response.
            JSONObject jsonObject = JSON.parseObject(ret);
            int status = jsonObject.getIntValue("status");
            // The flag is cleared before the status check, so a non-200 body also lets the next
            // downDict call retry.
            isStart = false;
            if (status == 200) {
                switch (actionId) {
                    // Action id 1 is the one start passes with "/major_level".
                    case 1:
                        Log.d("TAG","进入了返回值");
                        JSONArray array = jsonObject.getJSONArray("infobean");
                        // With no infobean array the cache stays null, so a later downDict asks
                        // again.
                        if (array != null) {
                            majorLevels = (ArrayList<MajorLevel>) JSON.parseArray(array.toJSONString(), MajorLevel.class);
                        }
                        break;
                }
            }
        }

        @Override
        public void onActionFailed(int actionId, int httpStatus) {
            isStart = false;
        }

        @Override
        public void onActionException(int actionId, String exception) {
            isStart = false;
        }
    }
}
