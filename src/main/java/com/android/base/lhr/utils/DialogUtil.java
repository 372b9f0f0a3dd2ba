package com.android.base.lhr.utils;

import android.app.Dialog;
import android.content.Context;

import com.android.base.lhr.R;

/**
 * The "loading" dialog that screens show while a request runs.
 */
public class DialogUtil {
    Dialog dialog;

    /**
     * cancelable: whether back or a touch outside closes it.
     */
    public DialogUtil(Context context, boolean cancelable) {
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.lhr_dialog_progress);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showDialog() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void stopDialog() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
