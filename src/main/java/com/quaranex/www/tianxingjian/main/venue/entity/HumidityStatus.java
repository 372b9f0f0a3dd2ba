/*
 * Maps the humidity level codes 0, 1 and 2 to a color resource and a display label;
 * getStatusByLevel turns a stored code back into its constant.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.R;

public enum HumidityStatus {
    /**
     * 0-29 舒适 绿色 #629e73
     * 30-59 一般 黄色 #e5c271
     * 60-99 不适宜 紫色 #c4748a
     */
    COMFORTABLE(0, R.color._629e73, "舒适"),
    NORMAL(1, R.color._e5c271, "一般"),
    DISCOMFORTABLE(2, R.color._c4748a, "不适"),
    ;

    /**
     * The lookup key for getStatusByLevel; each constant has a distinct value.
     */
    Integer level;
    Integer colorRes;
    String label;

    public String getLabel() {
        return label;
    }

    /**
     * Enum constants are single shared instances, so any of these setters changes the value for
     * every user of that constant.
     */
    public void setLabel(String label) {
        this.label = label;
    }


    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }


    public Integer getColorRes() {
        return colorRes;
    }

    public void setColorRes(Integer colorRes) {
        this.colorRes = colorRes;
    }

    HumidityStatus(Integer level, Integer colorRes, String label) {
        this.level = level;
        this.colorRes = colorRes;
        this.label = label;
    }

    /**
     * Scans values() for the constant whose level matches. A null argument or a code with no
     * match, such as 3, gives COMFORTABLE, so the result is never null.
     */
    public static HumidityStatus getStatusByLevel(Integer lv) {
        if (null != lv) {
            for (HumidityStatus obj : HumidityStatus.values()) {
                if (obj.level == lv) {
                    return obj;
                }
            }

        } else {
            return COMFORTABLE;
        }
        return COMFORTABLE;
    }
}
