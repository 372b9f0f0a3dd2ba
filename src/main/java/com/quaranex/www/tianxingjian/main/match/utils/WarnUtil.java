/*
 * Shows a confirmation dialog with the given message. The confirm button runs the caller's
 * listener, and the cancel button only closes the dialog.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class WarnUtil {
    public static void Warn(Context context, String msage, DialogInterface.OnClickListener e) {
        //创建窗口提示
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msage).
                setPositiveButton("确定", e)
                .setNegativeButton("取消", null);
        AlertDialog ad = builder.create();
        ad.show();
    }

}
