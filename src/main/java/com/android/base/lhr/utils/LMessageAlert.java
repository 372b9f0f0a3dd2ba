package com.android.base.lhr.utils;

import android.content.Context;

/**
 * The message form of {@link LDialogAlert}: a title, a text and two buttons.
 */
public class LMessageAlert extends LDialogAlert {

    public LMessageAlert(Context context) {
        super(context);
    }

    /**
     * Buttons 确定 (left) and 取消 (right).
     */
    public static AlertMessage showMessage(String title, String message) {
        return showMessage(title, message, "确定", "取消");
    }

    public static AlertMessage showMessage(String title, String message, String left, String right) {
        AlertMessage m = new AlertMessage();
        m.title = title;
        m.message = message;
        m.leftText = left;
        m.rightText = right;
        return m;
    }
}
