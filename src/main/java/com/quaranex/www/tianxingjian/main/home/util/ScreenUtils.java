package com.quaranex.www.tianxingjian.main.home.util;

import android.content.Context;

/**
 * Screen size helpers.
 */
public class ScreenUtils {
    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
