/*
 * Maps the air-quality codes 0 to 5, the same codes PMLabel uses, to a label, a color resource and
 * a background image resource. getPmStatusByLevel turns a stored code back into its constant.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.R;

public enum PMStatus {

    /**
     * 0-50 优 绿色 #629e73
     * 51-100 良 黄色 #e5c271
     * 101-200 轻度 橙色 #efa58e
     * 201-300 中度 红色 #c4748a
     * 301-500 重度 紫色 #9f66a8
     * 501-≧黑色 #5b3d55
     */
    GOOD(0, "优", R.color._629e73, R.mipmap.venues_bg_pm_good),
    FINE(1, "良", R.color._e5c271, R.mipmap.venues_bg_pm_fine),
    MILD(2, "轻度", R.color._efa58e, R.mipmap.venues_bg_pm_mild),
    MIDDLE(3, "中度", R.color._c4748a, R.mipmap.venues_bg_pm_middle),
    SERIOUS(4, "重度", R.color._9f66a8, R.mipmap.venues_bg_pm_serious),
    POISONOUS(5, "有毒", R.color._5b3d55, R.mipmap.venues_bg_pm_poisonous),
    ;


    /**
     * The lookup key for getPmStatusByLevel; each constant has a distinct value.
     */
    Integer level;
    String label;
    Integer colorRes;
    Integer iconRes;

    public String getLabel() {
        return label;
    }

    /**
     * Enum constants are shared instances, so any of these setters changes the value for every
     * user of that constant.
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

    public Integer getIconRes() {
        return iconRes;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    PMStatus(Integer level, String label, Integer colorRes, Integer iconRes) {
        this.level = level;
        this.label = label;
        this.colorRes = colorRes;
        this.iconRes = iconRes;
    }

    /**
     * Returns the constant whose level equals the given code. null, or an unknown code such as 6,
     * gives GOOD, so callers always get a non-null status.
     */
    public static PMStatus getPmStatusByLevel(Integer lv) {
        if (null != lv) {
            for (PMStatus obj : PMStatus.values()) {
                if (obj.level == lv) {
                    return obj;
                }
            }

        } else {
            return GOOD;
        }
        return GOOD;
    }
}
