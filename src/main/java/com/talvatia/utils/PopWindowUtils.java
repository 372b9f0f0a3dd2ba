/*
 * Shows PopupWindows that take focus and ignore outside touches, after setting the host activity
 * window's alpha to 0.4 with FLAG_DIM_BEHIND.
 */
package com.talvatia.utils;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtils {
    public static PopupWindow showPopWindow(Activity activity, View view, int width, int height, int gravity, int marginBottom) {
        PopupWindow popupWindow = new PopupWindow(view, width, height);
        darkenBackgroud(activity, 0.4f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // marginBottom is given in dp and becomes a pixel y offset from the gravity edge.
        popupWindow.showAtLocation(view, gravity, 0, DensityUtils.dip2px(activity, marginBottom));
        return popupWindow;
    }

    public static PopupWindow showPopWindowAsDropDown(Activity activity, View source, View dropDownView, int width, int height) {
        // Here source is the popup's content, and dropDownView is only its anchor.
        PopupWindow popupWindow = new PopupWindow(source, width, height);
        darkenBackgroud(activity, 0.4f);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(dropDownView);
        return popupWindow;
    }

    /**
     * Neither show method restores the window, so the change lasts until this is called again with
     * a higher alpha such as 1f. A null alpha throws on unboxing.
     */
    public static void darkenBackgroud(Activity activity, Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
