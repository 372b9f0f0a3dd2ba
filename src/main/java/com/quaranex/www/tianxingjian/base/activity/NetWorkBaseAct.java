package com.quaranex.www.tianxingjian.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

/**
 * A screen that talks to the server. Every reply comes back through OnActionListener and is
 * handed on by its status: 200 to Success, 300 (refused, with a message) to statusOf300, 450 (a
 * picture code is needed) to statusOf450, 503 (maintenance) and 505 (forced update) are handled
 * here, 1100 (not logged in) logs out. A reply that fails goes to Failed, one that never came to
 * Exception. After a login every open screen reloads through reloadData.
 */
public abstract class NetWorkBaseAct extends BaseAct implements OnActionListener {
    /**
     * LoginAct sends a refresh under this tag after a login.
     */
    public static final String RECEIVER_TAG = "NetWorkBaseActReceiver";

    public OkHttpActionHelper okHttpActionHelper;
    BaseReceiver netWorkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        netWorkReceiver = LUtil.initReceiver(this, RECEIVER_TAG);
    }

    @Override
    protected void onDestroy() {
        if (netWorkReceiver != null) {
            unregisterReceiver(netWorkReceiver);
            netWorkReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActionSuccess(int actionId, String ret) {
        stopProgress();
        JSONObject object = envelope(ret);
        if (object == null) {
            failInit();
            Exception(actionId, ret);
            return;
        }
        int status = object.getInteger("status");
        successInit(status);
        switch (status) {
            case 200:
                Success(actionId, object);
                break;
            case 300:
                statusOf300(actionId, object);
                break;
            case 450:
                statusOf450(object);
                break;
            case 503:
                doServerMaintenance(this, object);
                break;
            case 505:
                LUtil.downFile(this, object);
                break;
            case 1100:
                showMessage(object);
                StrUtil.setLogOut(this);
                break;
            default:
                showMessage(object);
                break;
        }
    }

    /**
     * The reply's envelope, or null when the body is no JSON object with a status.
     */
    public static JSONObject envelope(String ret) {
        try {
            JSONObject object = JSON.parseObject(ret);
            return object == null || object.getInteger("status") == null ? null : object;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void onActionFailed(int actionId, int httpStatus) {
        stopProgress();
        failInit();
        Failed(actionId, httpStatus);
    }

    @Override
    public void onActionException(int actionId, String exception) {
        stopProgress();
        failInit();
        Exception(actionId, exception);
    }

    /**
     * The server refused the request; shows its message.
     */
    protected void statusOf300(int actionId, JSONObject object) {
        showMessage(object);
    }

    /**
     * The server wants a picture code first; infobean holds it. Screens that send codes override
     * this.
     */
    protected void statusOf450(JSONObject object) {
    }

    /**
     * Called for every reply that came back, with its status, before it is handed on.
     */
    public void successInit(int serverCode) {
    }

    /**
     * Called when a request failed or got no reply.
     */
    public void failInit() {
    }

    /**
     * A picture upload failed: ends the progress and shows message. The upload reports from its
     * own thread, so this runs on the UI thread.
     */
    protected void pictureUploadFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stopProgress();
                Util.ToastUtils.showToast(NetWorkBaseAct.this, message);
            }
        });
    }

    void showMessage(JSONObject object) {
        String message = object.getString("message");
        if (!TextUtils.isEmpty(message)) {
            Util.ToastUtils.showToast(this, message);
        }
    }

    /**
     * The platform is under maintenance: shows the server's notice; closing it closes the screen.
     */
    public static void doServerMaintenance(final Activity activity, JSONObject object) {
        if (activity == null || activity.isFinishing()) return;
        String message = object.getString("message");
        new AlertDialog.Builder(activity)
                .setTitle("平台维护")
                .setMessage(TextUtils.isEmpty(message) ? "平台维护中，请稍后再试" : message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }

    protected abstract void Success(int actionId, JSONObject object);

    protected abstract void Failed(int actionId, int httpStatus);

    protected abstract void Exception(int actionId, String exception);

    /**
     * Loads the screen's data again (after a login, or on a refresh broadcast).
     */
    public abstract void reloadData();
}
