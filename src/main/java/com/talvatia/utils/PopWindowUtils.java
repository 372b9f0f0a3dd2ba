package com.talvatia.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtils {
    public static PopupWindow showPopWindow(Activity activity, View view, int weight, int height, int gravity, int marginBottom) {
        PopupWindow popupWindow = new PopupWindow(view, weight, height);
        darkenBackgroud(activity, 0.4f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, gravity, 0, DensityUtils.dip2px(activity, marginBottom));
        return popupWindow;
    }

    public static PopupWindow showPopWindowAsDropDown(Activity activity, View source, View dropDownView, int weight, int height) {
        PopupWindow popupWindow = new PopupWindow(source, weight, height);
        darkenBackgroud(activity, 0.4f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(dropDownView);
        return popupWindow;
    }

    public static void darkenBackgroud(Activity activity, Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
