/*
 * Turns OkHttpActionHelper callbacks into the fragment's own handlers. A callback is dropped once
 * the fragment has no activity. Otherwise a reply is unwrapped with NetWorkBaseAct.envelope and
 * its status picks the path: 200 goes to Success, 300 to statusOf300, 503 and 505 to the shared
 * activity helpers, and any other status toasts the server message. Failed requests and unreadable
 * replies call failInit before Failed or Exception; parsed replies call successInit first, so
 * subclasses can reset loading state in one place.
 */
package com.quaranex.www.tianxingjian.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

/**
 * A fragment that talks to the server; replies are handed on by status as in NetWorkBaseAct.
 */
public abstract class NetWorkFrg extends Fragment implements OnActionListener {
    public OkHttpActionHelper okHttpActionHelper;
    public LMessageAlert messageAlert;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageAlert = new LMessageAlert(getActivity());
    }

    @Override
    public void onActionSuccess(int actionId, String ret) {
        // A reply that arrives after the fragment lost its activity is ignored, because the toasts
        // and handlers below need getActivity().
        if (getActivity() == null) return;
        JSONObject object = NetWorkBaseAct.envelope(ret);
        // An unreadable envelope counts as a failure: failInit runs, then Exception gets the raw
        // reply text.
        if (object == null) {
            failInit();
            Exception(actionId, ret);
            return;
        }
        int status = object.getInteger("status");
        // Runs for every parsed reply before dispatch, so ListFrg stops its refresh spinners
        // whatever the status.
        successInit(status);
        switch (status) {
            case 200:
                Success(actionId, object);
                break;
            case 300:
                statusOf300(actionId, object);
                break;
            case 503:
                NetWorkBaseAct.doServerMaintenance(getActivity(), object);
                break;
            case 505:
                LUtil.downFile(getActivity(), object);
                break;
            // Shows the server message, then calls StrUtil.setLogOut with this fragment.
            case 1100:
                showMessage(object);
                StrUtil.setLogOut(this);
                break;
            default:
                showMessage(object);
                break;
        }
    }

    @Override
    public void onActionFailed(int actionId, int httpStatus) {
        if (getActivity() == null) return;
        failInit();
        Failed(actionId, httpStatus);
    }

    @Override
    public void onActionException(int actionId, String exception) {
        if (getActivity() == null) return;
        failInit();
        Exception(actionId, exception);
    }

    /**
     * The server refused the request; shows its message.
     */
    protected void statusOf300(int actionId, JSONObject object) {
        showMessage(object);
    }

    void showMessage(JSONObject object) {
        String message = object.getString("message");
        // An empty or absent message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            Util.ToastUtils.showToast(getActivity(), message);
        }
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
     * Registers the fragment's receiver for broadcasts under tag; fragments that listen override it.
     */
    protected void initReceiver(String tag) {
    }

    public abstract void Success(int actionId, JSONObject object);

    public abstract void Failed(int actionId, int httpStatus);

    public abstract void Exception(int actionId, String exception);

    public abstract void reloadData();
}
