/*
 * Lets the logged-in user reset the wallet payment password: request an SMS or voice verification
 * code, type a new password and the code, and submit. Each request goes through okHttpActionHelper
 * with an action id (1 SMS code, 2 reset, 3 voice code), and replies come back to Success by that
 * id. A 450 status opens SecurityCodeAct with the current smsType, and its result starts the same
 * countdown a direct success would. Countdowns come from a Handler that re-posts itself every
 * second and reads request timestamps kept in SettingHelper rather than in fields.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.MD5Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

/**
 * 功        能：支付密码
 */
public class PayPwdAct extends NetWorkBaseAct implements View.OnClickListener {
    /**
     * Request code for SecurityCodeAct, checked again in onActivityResult to pick out its result.
     */
    public static Integer RESULT_ACTIVITY = 1000;
    EditText etPwd;
    EditText etValcode;
    TextView tvGetValcode;
    int getValCodeTime = 60;// 验证码秒数
    TextView tvGetValcodeTime;
    Button btnOK;
    /**
     * Sent as the "code" extra so SecurityCodeAct is told this is the payment-password flow.
     */
    public static int PAYPWD = 3;
    int restultType;
    String securityCode;
    /**
     * Set just before each code request, so statusOf450 forwards whichever kind was asked for
     * last.
     */
    int smsType ;//短信验证码的类型
    TextView languageSmsTv;//语音短信验证码

    /**
     * 短信与语音验证码倒计时
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // 101 drives the SMS countdown. With an elapsed value of 25 the label shows 35 and the
            // voice link is visible; at 60 or more the loop stops and the request button returns.
            // If no timestamp is stored, the default of 0 makes the elapsed value large and
            // restores the button at once.
            if (msg.what == 101) {
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetValCode", 0);
                // 先判断上次获取验证码的时间间隔
                if (getValCodeTime >= 60) {
                    // 设置回原样子
                    tvGetValcodeTime.setVisibility(View.GONE);
                    tvGetValcode.setVisibility(View.VISIBLE);
                } else {
                    tvGetValcodeTime.setText(getResources().getString(R.string.get_valcode_time, 60 - getValCodeTime));
                    handler.sendEmptyMessageDelayed(101, 1000);
                    // The voice option shows only after more than 10 have elapsed. INVISIBLE keeps
                    // its layout space while it is hidden.
                    if (getValCodeTime > 10) {
                        languageSmsTv.setVisibility(View.VISIBLE);
                    }else {
                        languageSmsTv.setVisibility(View.INVISIBLE);
                    }
                }
            }else if (msg.what == 107){
                // 107 drives the voice cooldown: the link stays grey and disabled until 60 have
                // elapsed since the last voice request.
                long getLanguageSmsTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetLanguageSms", 0);
                // 先判断上次获取语音验证码的时间间隔
                if (getLanguageSmsTime >= 60) {
                    languageSmsTv.setTextColor(getResources().getColor(R.color._c4c3c2));
                    languageSmsTv.setEnabled(true);
                }else {
                    handler.sendEmptyMessageDelayed(107, 1000);
                    languageSmsTv.setTextColor(getResources().getColor(R.color._e7e7e7));
                    languageSmsTv.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be assigned before any click, because every request in onClick goes through this
        // helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.paypwd;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "支付密码", "");
        return toolBar;
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        etPwd = (EditText) findViewById(R.id.etPwd);
        etValcode = (EditText) findViewById(R.id.etValcode);
        tvGetValcode = (TextView) findViewById(R.id.tvGetValcode);
        tvGetValcodeTime = (TextView) findViewById(R.id.tvGetValcodeTime);
        btnOK = (Button) findViewById(R.id.btnOK);
        languageSmsTv = (TextView) findViewById(R.id.languageSmsTv);
        // setFlags replaces every paint flag with the underline alone, which is why anti-aliasing
        // is turned back on on the next line.
        languageSmsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        languageSmsTv.getPaint().setAntiAlias(true);//抗锯齿

        // The countdown label stays hidden until a code has been requested.
        tvGetValcodeTime.setVisibility(View.GONE);
        tvGetValcode.setOnClickListener(this);
        btnOK.setOnClickListener(this);
        languageSmsTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvGetValcode) {//获取验证码
            HashMap<String, String> map = LUtil.getLoginRequestMap(true);
            smsType = 0;
            map.put("tel", MyApplication.getInstance().userInfo.tel);
            map.put("smsType",""+smsType);//0:短信；1：语音

            // Action id 1 sends a successful reply to case 1 in Success, which starts the SMS
            // countdown.
            okHttpActionHelper.post(1, "user/getSmsVerifyCodeForResetWalletPwd", map,
                    this);
        } else if (v.getId() == R.id.btnOK) {//确定
            String pwd = etPwd.getText().toString().trim();
            String valcode = etValcode.getText().toString().trim();
            // Checks run in order: empty, then shorter than 6 (for example "12345" is rejected),
            // then a missing code. Longer passwords are not rejected here.
            if (TextUtils.isEmpty(pwd)) {
                Util.ToastUtils.showToast(this, R.string.need_pwd_put_in);
            } else if (pwd.length() < 6) {
                Util.ToastUtils.showToast(this, "支付密码长度为6位数");
            } else if (TextUtils.isEmpty(valcode)) {
                Util.ToastUtils.showToast(this, R.string.need_valcode_put_in);
            } else {
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("tel", MyApplication.getInstance().userInfo.tel);
                // The password is sent only as its MD5 hash, while the verification code is sent
                // as typed.
                map.put("pwdWallet", MD5Util.getMD5(pwd));
                map.put("smsVerifyCode", valcode);
                okHttpActionHelper.post(2, "user/resetWalletPwd", map, this);
            }
        }else if (v.getId() == R.id.languageSmsTv){
            //收起键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Showing and then hiding the keyboard leaves it closed before the dialog opens.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            // Skips a second tap in quick succession so two dialogs are not stacked.
            if (!MyHelpUtils.isFastDoubleClick()){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("动享网将给您拨打电话,通过语音播报验证码,请认真接听,谢谢!");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getLanguageSms();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
            }
        }
    }

    private void getLanguageSms() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // smsType 1 marks a voice request, so a 450 reply forwards the voice type to
        // SecurityCodeAct.
        smsType = 1;
        map.put("tel", MyApplication.getInstance().userInfo.tel);
        map.put("smsType",""+smsType);//0:短信；1：语音

        // Same endpoint as action 1. Only smsType and the action id (3) differ, and the id chooses
        // the voice cooldown in Success.
        okHttpActionHelper.post(3, "user/getSmsVerifyCodeForResetWalletPwd", map,
                this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from SecurityCodeAct's request code is handled. Its extras must hold
        // restultType.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_ACTIVITY){
                restultType = (Integer) data.getExtras().get("restultType");
                // restultType 0 repeats Success case 1 (SMS countdown) and 1 repeats case 3 (voice
                // cooldown). Any other value does nothing.
                if (restultType == 0){
                    tvGetValcode.setVisibility(View.GONE);
                    tvGetValcodeTime.setVisibility(View.VISIBLE);
                    // The timestamp is stored before 101 is sent, so the first tick sees an
                    // elapsed value near 0 and shows the full 60.
                    SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(101);

                }else if (restultType == 1){
                    SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());//语音验证码
                    handler.sendEmptyMessage(107);
                }
            }
        }
    }

    @Override
    protected void statusOf450(JSONObject jo) {
        super.statusOf450(jo);
        // The server's infobean string is passed unchanged to SecurityCodeAct as securityStr.
        String securityStr = jo.getString("infobean");
        Intent intent = new Intent(PayPwdAct.this, SecurityCodeAct.class);
        intent.putExtra("code", PAYPWD);
        intent.putExtra("securityStr", securityStr);
        intent.putExtra("smsType",smsType);
        intent.putExtra("tel", MyApplication.getInstance().userInfo.tel);
        startActivityForResult(intent,RESULT_ACTIVITY );
    }

    @Override
    protected void Success(int actionId, JSONObject jo) {
        // The message is read for every action but used only after a successful reset.
        String msg = jo.getString("message");
        switch (actionId) {
            case 1:
                tvGetValcode.setVisibility(View.GONE);
                tvGetValcodeTime.setVisibility(View.VISIBLE);
                SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(101);
                break;
            // 修改支付密码
            case 2:
                // A successful reset closes this screen, then shows the server's message if there
                // is one.
                MyApplication.getInstance().removeAct(this);
                if (msg != null) {
                    Util.ToastUtils.showToast(this, msg);
                }

                break;
            case 3:
                SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());//语音验证码
                handler.sendEmptyMessage(107);
                break;
            default:
                break;
        }
    }

    /**
     * Failures are not handled here, so no countdown starts and the request button stays
     * available.
     */
    @Override
    protected void Failed(int actionId, int error) {

    }

    @Override
    protected void Exception(int actionId, String msg) {

    }

    @Override
    protected void onDestroy() {
        // Pending 101 and 107 messages are dropped so the self-repeating countdown stops touching
        // views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
