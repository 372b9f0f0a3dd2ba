/*
 * Maps integer insurance status codes to a display label and a color resource. get returns the
 * whole entry, and getInsuranceStatus returns only the label. Both scan values() and differ only
 * in what they return for a missing code.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import com.quaranex.www.tianxingjian.R;

public enum InsuranceStatusUtil {

    UnSubmit(0, "未提交投保", R.color._939393),
    SubmitSuccess(1, "投保成功", R.color._1d9df4),
    SubmitFail(2, "投保中", R.color._1d9df4),
    Surrender(3, "退保", R.color._939393);


    public final int code;

    public final String insuranceStatus;

    /**
     * Holds an R.color resource id, not a resolved color. It must be resolved through the
     * context's resources before it is applied to text.
     */
    public final Integer textColor;

    InsuranceStatusUtil(int code, String insuranceStatus, Integer textColor) {
        this.code = code;
        this.insuranceStatus = insuranceStatus;
        this.textColor = textColor;
    }

    /**
     * Returns null for a null or unknown code. For example, get(3) is Surrender and get(5) is
     * null.
     */
    public static InsuranceStatusUtil get(Integer code) {
        if (code != null) {
            for (InsuranceStatusUtil insuranceStatusUtil : InsuranceStatusUtil.values()) {
                // code is unboxed here, so the match is by numeric value.
                if (insuranceStatusUtil.code == code) {
                    return insuranceStatusUtil;
                }
            }
            return null;
        } else {
            return null;
        }
    }


    /**
     * 根据投保Code获取具体名字
     */
    public static String getInsuranceStatus(Integer code) {

        // Unlike get, a null or unknown code yields an empty string rather than null, so the
        // result can be set on a view directly.
        if (code != null) {
            for (InsuranceStatusUtil insuranceStatusUtil : InsuranceStatusUtil.values()) {
                if (insuranceStatusUtil.code == code) {
                    return insuranceStatusUtil.insuranceStatus;
                }
            }

            return "";
        } else {
            return "";
        }
    }

}
