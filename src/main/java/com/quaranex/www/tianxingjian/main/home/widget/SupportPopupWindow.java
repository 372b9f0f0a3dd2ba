package com.quaranex.www.tianxingjian.main.home.widget;

import android.view.View;

import com.android.base.lhr.base.widget.FixPopupWindow;

/**
 * The app's name for the base library's FixPopupWindow: a popup whose showAsDropDown opens under
 * the anchor on Android 7 and later as well.
 */
public class SupportPopupWindow extends FixPopupWindow {

    /** Sized 0 x 0 until set, as PopupWindow(View) is. */
    public SupportPopupWindow(View contentView) {
        super(contentView, 0, 0);
    }

    public SupportPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public SupportPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
