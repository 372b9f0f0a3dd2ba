package com.quaranex.www.tianxingjian.main.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.entity.DetailCategory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The dictionaries and city lists of the app/init and app/district replies (filled by
 * SettingHelper.loadAppInit and LoadActivity), and the lookups the screens make in them.
 */
public class HelpUtils {
    /**
     * Sport types as groups with their types as children (treeDict "common:sportType").
     */
    public static ArrayList<BaseCategory> baseCategories;
    /**
     * Sport type id to name (mapDict "common:sportType").
     */
    public static JSONObject mapSportType;
    public static List<CityLevel> allCitys;
    public static List<CityLevel> hotCities;
    public static List<CityLevel> openCities;
    public static JSONArray indexBanner;
    public static JSONArray recommends;
    public static JSONArray popAdvertisement;
    public static JSONObject appVersion;
    /**
     * The districts of the current city (app/district).
     */
    public static JSONArray cityDistrict;
    /**
     * Dictionaries taken by downDict, by name: key to value.
     */
    static HashMap<String, JSONObject> dicts = new HashMap<>();

    /**
     * Takes the dictionary dictName from the last app/init reply's mapDict.
     */
    public static void downDict(String dictName) {
        String init = SettingHelper.getString(SettingHelper.APPINIT, "");
        if (TextUtils.isEmpty(init)) return;
        JSONObject infobean = JSON.parseObject(init).getJSONObject("infobean");
        JSONObject mapDict = infobean == null ? null : infobean.getJSONObject("mapDict");
        if (mapDict != null && mapDict.getJSONObject(dictName) != null) {
            dicts.put(dictName, mapDict.getJSONObject(dictName));
        }
    }

    /**
     * The values of keys in the dictionary dictName, in the order of keys; keys it lacks are
     * left out.
     */
    public static ArrayList<String> getDictValuesByKeys(String dictName, List<String> keys) {
        ArrayList<String> values = new ArrayList<>();
        if (!dicts.containsKey(dictName)) downDict(dictName);
        JSONObject dict = dicts.get(dictName);
        if (dict == null || keys == null) return values;
        for (String key : keys) {
            String value = dict.getString(key);
            if (value != null) values.add(value);
        }
        return values;
    }

    /**
     * The sport type's name, or "" when mapSportType lacks it.
     */
    public static String getMapSportTypeById(Object id) {
        if (mapSportType == null || id == null) return "";
        String name = mapSportType.getString(String.valueOf(id));
        return name == null ? "" : name;
    }

    /**
     * The sport type's name as the groups of baseCategories give it, or "".
     */
    public static String getSportTypeNameById2(String id) {
        if (baseCategories != null && id != null) {
            for (BaseCategory category : baseCategories) {
                if (category.getChildren() == null) continue;
                for (BaseCategory.ChildrenBean child : category.getChildren()) {
                    if (id.equals(child.getId())) return child.getText();
                }
            }
        }
        return "";
    }

    /**
     * The names of several sport types, given as a list of ids or as comma-separated text.
     */
    public static ArrayList<String> getSportTypeNameByStringId(Object ids) {
        ArrayList<String> names = new ArrayList<>();
        if (ids == null) return names;
        Collection<?> list;
        if (ids instanceof Collection) {
            list = (Collection<?>) ids;
        } else {
            ArrayList<String> split = new ArrayList<>();
            for (String id : String.valueOf(ids).split(",")) {
                if (id.trim().length() > 0) split.add(id.trim());
            }
            list = split;
        }
        for (Object id : list) {
            names.add(getMapSportTypeById(id));
        }
        return names;
    }

    /**
     * A category for each sport type id, named from mapSportType, none selected.
     */
    public static ArrayList<DetailCategory> getNameById(ArrayList ids) {
        ArrayList<DetailCategory> categories = new ArrayList<>();
        if (ids == null) return categories;
        for (Object id : ids) {
            categories.add(new DetailCategory(String.valueOf(id), getMapSportTypeById(id), false));
        }
        return categories;
    }

    /**
     * The city of allCitys with this cityID, or null.
     */
    public static CityLevel getCityById(Object cityId) {
        if (allCitys == null || cityId == null) return null;
        for (CityLevel city : allCitys) {
            if (String.valueOf(city.getCityID()).equals(String.valueOf(cityId))) return city;
        }
        return null;
    }

    public static CityLevel getCityInfoById(int cityId) {
        return getCityById(cityId);
    }

    /**
     * The districts of cityDistrict as one group, one child per district (id the district's
     * cityID, text its name). A new list on every call; the group is empty while no districts came.
     */
    public static List<BaseCategory> findCity() {
        List<BaseCategory> groups = new ArrayList<>();
        BaseCategory group = new BaseCategory();
        List<BaseCategory.ChildrenBean> children = new ArrayList<>();
        if (cityDistrict != null) {
            List<CityLevel> districts = JSON.parseArray(cityDistrict.toJSONString(), CityLevel.class);
            for (CityLevel district : districts) {
                children.add(new BaseCategory.ChildrenBean("" + district.getCityID(), district.getCityName()));
            }
        }
        group.setChildren(children);
        groups.add(group);
        return groups;
    }
}
