/*
 * Shows the wallet payment code as text and as a 640×640 QR image, with the window at full
 * brightness. The code is fetched from "wallet/qrcode" on creation, when the refresh area is
 * tapped, and when a PayCode broadcast carries type 1. After each successful fetch the time is
 * stored under "Key_WalletPayCode". A Handler loop on message 101 then checks once per second and
 * fetches again once 60 units of StrUtil.getCurrentTime have passed. Failed fetches restart that
 * one-second loop, and onDestroy removes pending messages and unregisters the receiver.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.BarcodeUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.google.zxing.WriterException;

import java.util.HashMap;

/**
 * 余额 支付码
 */
public class PayCodeAct extends NetWorkBaseAct implements View.OnClickListener {

    LToolBar vTool;

    /**
     * 支付码
     */
    TextView payCodeTv;
    /**
     * 支付二维码
     */
    ImageView payErCodeIv;

    LinearLayout refreshLayout;


    /**
     * Holds the latest code string from a successful fetch; QRCodeView renders it.
     */
    private String erCode = "";

    public static final String receiver_tag = "PayCode";
    /**
     * Same key string as LoginAct.receiver_type; 0 closes this screen and 1 fetches a fresh code.
     */
    public static final String receiver_type = "PayCode_type";

    PayCodeReceiver payCodeReceiver;

    private void initReceiver() {
        payCodeReceiver = new PayCodeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(receiver_tag);
        registerReceiver(payCodeReceiver, intentFilter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 1 is the top of the 0–1 brightness range; it applies only to this activity's window.
        lp.screenBrightness = 1;
        getWindow().setAttributes(lp);


        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
        initData();
        initReceiver();

    }

    @Override
    public void Close() {
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        vTool = (LToolBar) findViewById(R.id.v_tool);
        vTool.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow closes the screen through MyApplication's activity list, as Close
                // does.
                MyApplication.getInstance().removeAct(PayCodeAct.this);
            }
        });

        payCodeTv = (TextView) findViewById(R.id.payCodeTv);
        payErCodeIv = (ImageView) findViewById(R.id.payErCodeIv);

        refreshLayout = (LinearLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnClickListener(this);

    }

    protected void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Tag 1 sends the reply to case 1 of Success, or to Failed or Exception with tag 1.
        okHttpActionHelper.post(1, "wallet/qrcode", map, this);
    }

    protected void QRCodeView(String erCode) {
        payCodeTv.setText(erCode);
        try {
            // On WriterException the stack trace is printed and the previous image stays, even
            // though the text above has already changed to the new code.
            Bitmap bmQr = BarcodeUtil.writeQR(erCode, "utf-8", 640, 640);
            payErCodeIv.setImageBitmap(bmQr);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    /**
     * 距上次获取满 60 后重新获取支付码，否则每秒再检查一次
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                // The 0L default makes the first check fetch at once when no time has been stored.
                if (StrUtil.getCurrentTime() - SettingHelper.getLong("Key_WalletPayCode", 0L) >= 60) {
                    initData();
                } else {
                    handler.sendEmptyMessageDelayed(101, 1000);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.refreshLayout) {
            // Removing pending messages first keeps a single polling chain; otherwise the old
            // message and the one posted by Success would both keep looping.
            handler.removeMessages(101);
            initData();
        }
    }

    @Override
    protected void Success(int tag, JSONObject object) {
        switch (tag) {
            case 1:
                erCode = object.getString("infobean");
                QRCodeView(erCode);
                // The time is stored before 101 is posted, so the first check sees a difference
                // near 0 and keeps waiting.
                SettingHelper.setLong("Key_WalletPayCode", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(101);
                break;

            default:
                break;
        }

    }

    @Override
    protected void Exception(int tag, String error) {
        // Exceptions take the same retry path as failures, with error code 0.
        Failed(tag, 0);
    }

    @Override
    protected void Failed(int tag, int error) {
        if (tag == 1) {
            handler.removeMessages(101);
            // Remove-then-post keeps at most one pending 101. A retry only calls initData once 60
            // units have passed since the last stored success; until then it keeps checking every
            // second.
            handler.sendEmptyMessageDelayed(101, 1000);
        }
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.wallet_pay_code;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the pending message stops the handler from calling initData after the activity
        // is destroyed.
        handler.removeMessages(101);
        unregisterReceiver(payCodeReceiver);

    }

    class PayCodeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(receiver_tag)) {
                // A broadcast without the extra reads as 0 and closes this screen.
                int extra = intent.getIntExtra(receiver_type, 0);
                switch (extra) {
                    case 0:
                        MyApplication.getInstance().removeAct(PayCodeAct.this);
                        break;

                    case 1:
                        initData();
                        break;
                }
            }

        }

    }

}
