/*
 * Sends broadcasts whose action is refreshTag and whose "type" extra tells receivers what to do:
 * sendLoginReceiver puts the int 0, sendFinishReceiver 1 and sendFreshReceiver 2.
 */
package com.quaranex.www.tianxingjian.base.receiver;

import android.content.Context;
import android.content.Intent;

public class BaseReceiverUtils {
    /**
     * Here "type" is a String extra, so a receiver that reads it with getIntExtra gets its default
     * value instead.
     */
    public static void sendReceiver(Context context, String refreshTag, String type) {
        context.sendBroadcast(new Intent(refreshTag).putExtra("type", type));
    }

    public static void sendFinishReceiver(Context context, String refreshTag) {
        context.sendBroadcast(new Intent(refreshTag).putExtra("type", 1));
    }

    public static void sendFreshReceiver(Context context, String refreshTag) {
        context.sendBroadcast(new Intent(refreshTag).putExtra("type", 2));
    }

    public static void sendLoginReceiver(Context context, String refreshTag) {
        context.sendBroadcast(new Intent(refreshTag).putExtra("type", 0));
    }

}
