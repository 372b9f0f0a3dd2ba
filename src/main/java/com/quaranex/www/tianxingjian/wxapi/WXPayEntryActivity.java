/*
 * Receives the result of a WeChat payment. On creation and on each new intent, it hands the intent
 * to the WeChat SDK through WXPayUtil, which calls back onResp with this activity as handler. A
 * successful payment removes this activity from the application's list, broadcasts three refresh
 * signals and opens the order list. Any other result shows a failure toast.
 */
package com.quaranex.www.tianxingjian.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;
import com.quaranex.www.tianxingjian.wxpay.WXPayUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseAct implements IWXAPIEventHandler {
    WXPayUtil wxPayUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base activity's
        // onCreate runs.
        needSetVew = false;
        super.onCreate(savedInstanceState);
        wxPayUtil = new WXPayUtil(this);
        wxPayUtil.handleIntent(getIntent(), this);

    }

    @Override
    public Integer setCustomerViewId() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the new payment
        // result rather than the launching one.
        setIntent(intent);
        wxPayUtil.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled; any other response type passes through with no
        // effect.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            //0:正常返回，-1:错误，-2：取消
            if (baseResp.errCode == 0) {
                // Error code 0 is success; -1 (error) and -2 (cancel) both go to the failure
                // branch.
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("IF_Finish"));//需关闭的界面
                sendBroadcast(new Intent("IF_OrderListRefresh"));//订单列表
                sendBroadcast(new Intent("IF_Deposit_Suc"));//充值成功（场馆付款也更新）
                Intent intent = new Intent(WXPayEntryActivity.this, OrderListAct.class);
                startActivity(intent);
            } else {
                Util.ToastUtils.showToast(this, "支付失败");
                MyApplication.getInstance().removeAct(this);
            }
        }
    }
}
