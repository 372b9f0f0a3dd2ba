/*
 * Broadcast receiver that branches on the intent's action string. It removes or finishes the
 * hosting activity, or re-broadcasts refresh intents after a login. Two of the matched actions do
 * nothing.
 */
package com.quaranex.www.tianxingjian.main.order.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quaranex.www.tianxingjian.base.MyApplication;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("IF_Finish")) {   //关闭界面
            // Only an Activity context can be removed from the application's list; any other
            // context skips this branch.
            if (context instanceof Activity) {
                MyApplication.getInstance().removeAct((Activity) context);
            }
        } else if (action.equals("IF_ToMyOrder")) {

        } else if (action.equals("IF_Login")) {  // 登录
            // Fans the login event out as two broadcasts. The match home receiver gets a type
            // extra of 2.
            if (context != null) {
                context.sendBroadcast(new Intent("NetWorkFragmentReceiver"));
                context.sendBroadcast(new Intent("MatchMainActReceiver").putExtra("type", 2));  //赛事首页刷新
            }
        } else if (action.equals("IF_Logout")) {  // 注销

        } else if (action.equals("IF_Deposit_Suc")) {  // 充值成功
            // Sets RESULT_OK before finishing so that the caller's onActivityResult sees a
            // successful deposit.
            if (context instanceof Activity) {
                ((Activity) context).setResult(Activity.RESULT_OK);
                ((Activity) context).finish();
            }
        }
    }
}
