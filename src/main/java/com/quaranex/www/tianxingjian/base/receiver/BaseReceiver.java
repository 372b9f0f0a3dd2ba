package com.quaranex.www.tianxingjian.base.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;

/**
 * Receives the broadcasts BaseReceiverUtils sends under a screen's tag: type 1 closes the screen,
 * type 2 (refresh) and 0 (login) make it reload its data.
 */
public class BaseReceiver extends BroadcastReceiver {
    Context mContext;
    String tag;

    public BaseReceiver(Context mContext, String tag) {
        this.mContext = mContext;
        this.tag = tag;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !tag.equals(intent.getAction()) || intent.getExtras() == null) return;
        int type;
        try {
            // sendReceiver puts the type as text, the others as a number.
            type = Integer.parseInt(String.valueOf(intent.getExtras().get("type")));
        } catch (NumberFormatException e) {
            return;
        }
        switch (type) {
            case 0:
            case 2:
                if (mContext instanceof NetWorkBaseAct) ((NetWorkBaseAct) mContext).reloadData();
                break;
            case 1:
                if (mContext instanceof Activity) ((Activity) mContext).finish();
                break;
        }
    }
}
