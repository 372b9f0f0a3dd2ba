package com.quaranex.www.tianxingjian.main.home.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose showAsDropDown opens under the anchor on Android 7 and later as well, where a
 * full-height popup would otherwise cover the screen from its top.
 */
public class SupportPopupWindow extends PopupWindow {

    public SupportPopupWindow(View contentView) {
        super(contentView);
    }

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public SupportPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitUnder(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitUnder(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitUnder(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (h > 0) setHeight(h);
        }
    }
}
