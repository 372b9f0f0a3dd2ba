/*
 * Parses a JSON object string into the city code and city name of the user's current area.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户当前所在区域信息
 */

public class AreaInfo {
    public int citycode;
    public String cityname = "";

    public AreaInfo(String city) throws JSONException {
        // Throws JSONException when the text is not a JSON object. optInt returns 0 when citycode
        // is missing or not numeric.
        JSONObject obj = new JSONObject(city);
        citycode = obj.optInt("citycode");
        cityname = StrUtil.optJSONString(obj, "cityname");

    }
}
