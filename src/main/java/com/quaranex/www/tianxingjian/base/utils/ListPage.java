package com.quaranex.www.tianxingjian.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Reads one page of a list reply for the paged list bases.
 */
public class ListPage {
    /**
     * The "infobean" array of object as items of the type the list screen screenClass gives its
     * list base (RefreshListActivity&lt;CardCouponsInfo&gt; gives CardCouponsInfo), or null when
     * the reply holds no array.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parse(JSONObject object, Class<?> screenClass) {
        Object infobean = object.get("infobean");
        if (!(infobean instanceof JSONArray)) return null;
        Class<T> itemClass = (Class<T>) JSONObject.class;
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    itemClass = (Class<T>) arg;
                    break;
                }
            }
        }
        return JSON.parseArray(((JSONArray) infobean).toJSONString(), itemClass);
    }
}
