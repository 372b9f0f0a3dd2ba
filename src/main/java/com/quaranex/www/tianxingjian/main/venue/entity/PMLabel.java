/*
 * Maps the air-quality level codes 0 to 5 to a label and an icon resource. PMStatus covers the
 * same codes and adds a color.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.R;

public enum PMLabel {
    /**
     * 0-50 优 绿色 #629e73
     * 51-100 良 黄色 #e5c271
     * 101-200 轻度 橙色 #efa58e
     * 201-300 中度 红色 #c4748a
     * 301-500 重度 紫色 #9f66a8
     * 501-≧黑色 #5b3d55
     */
    GOOD(0, "优", R.mipmap.venues_ic_good),
    FINE(1, "良", R.mipmap.venues_ic_fine),
    MILD(2, "轻度", R.mipmap.venues_ic_mild),
    MIDDLE(3, "中度", R.mipmap.venues_ic_middle),
    SERIOUS(4, "重度", R.mipmap.venues_ic_serious),
    POISONOUS(5, "有毒", R.mipmap.venues_ic_poisonous),
    ;

    /**
     * The lookup key for getPmLabelByLevel; each constant has a distinct value.
     */
    Integer level;
    String label;
    Integer iconRes;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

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

    public Integer getIconRes() {
        return iconRes;
    }

    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    PMLabel(Integer level, String label, Integer iconRes) {
        this.level = level;
        this.label = label;
        this.iconRes = iconRes;
    }

    /**
     * A linear scan of values() by level. A null argument compares unequal to every constant's
     * level, so null and any unknown code, such as 6, both fall back to GOOD.
     */
    public static PMLabel getPmLabelByLevel(Integer level) {
        for (PMLabel obj : PMLabel.values()) {
            if (obj.level == level) {
                return obj;
            }
        }
        return GOOD;
    }
}
