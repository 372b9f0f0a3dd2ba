package com.android.base.lhr.base.widget;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose showAsDropDown opens right under the anchor on Android 7 and later too,
 * where a full-height popup would otherwise cover the whole screen from the top.
 */
public class FixPopupWindow extends PopupWindow {

    public FixPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public FixPopupWindow(View contentView, int width, int height, boolean focusable) {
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

    void fitUnder(View anchor) {
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            if (h > 0) setHeight(h);
        }
    }
}
