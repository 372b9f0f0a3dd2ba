/*
 * Shows an image verification code that the user must type in before an SMS verification code is
 * requested. initView reads the flow code, the image data, the SMS type and the phone number from
 * the launching Intent, and renders the image with MyHelpUtils.setSecurityView. Tapping the change
 * area sends request 1 to fetch a new image. Confirm sends request 2 to one of three endpoints,
 * chosen by which flow constant the code matches. Success routes each reply by action id, and a
 * successful request 2 returns RESULT_OK with the SMS type and hands the activity to
 * MyApplication.removeAct.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;

import java.util.HashMap;

public class SecurityCodeAct extends NetWorkBaseAct implements TextWatcher,
        View.OnClickListener {

    @BindView(R.id.changeCodeLayout)
    LinearLayout changeCodeLayout;
    @BindView(R.id.securityCodeEt)
    EditText securityCodeEt;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.securityCodeIv)
    ImageView securityCodeIv;
    @BindView(R.id.changeTv)
    TextView changeTv;

    /**
     * Image data handed to MyHelpUtils.setSecurityView; it is replaced from the "infobean" field
     * on a refresh reply or a 450 status.
     */
    String securityStr;
    /**
     * Flow selector from the Intent, defaulting to 0; if it equals none of REGISTER, FINDPWD or
     * PAYPWD, confirm sends no request.
     */
    int code;
    String securityCode;
    /**
     * Sent to the server as a decimal string and echoed back to the caller in the result extra.
     */
    int smsType;
    String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which dereferences every bound field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.security_code;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this,
                R.mipmap.arrow_back,
                "验证", "");
        return lToolBar;
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void initView() {
        // The helper must be assigned before changeCode or onClick run, since both send requests
        // through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        code = getIntent().getIntExtra("code", 0);
        securityStr = getIntent().getStringExtra("securityStr");
        smsType = getIntent().getIntExtra("smsType", 0);
        tel = getIntent().getStringExtra("tel");


        MyHelpUtils.setSecurityView(securityStr, securityCodeIv);
        changeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        changeTv.getPaint().setAntiAlias(true); // 抗锯齿
        securityCodeEt.addTextChangedListener(this);
        changeCodeLayout.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    private void changeCode(){

        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // Action id 1 routes the reply to the image-refresh case in Success.
        okHttpActionHelper.get(1, "security/sc", map, this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.changeCodeLayout) {
            changeCode();
        } else if (v.getId() == R.id.confirmTv) {
            securityCode = securityCodeEt.getText().toString();
            // An empty entry only shows a toast, and no request is sent.
            if (TextUtils.isEmpty(securityCode)) {
                Util.ToastUtils.showToast(this, "请输入图片验证码");
            } else {
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("tel", tel);
                map.put("smsType", smsType + "");
                map.put("securityCode", securityCode);

                // Registration uses GET, while both password-reset flows use POST; all three use
                // action id 2, so they share one success path.
                if (code == RegisterAct.REGISTER) {
                    okHttpActionHelper.get(2, "user/sms_verify_code", map, this);
                } else if (code == FindpwdAct.FINDPWD) {
                    okHttpActionHelper.post(2, "user/getSmsVerifyCodeForResetPwd", map, this);
                } else if (code == PayPwdAct.PAYPWD) {
                    okHttpActionHelper.post(2, "user/getSmsVerifyCodeForResetWalletPwd", map, this);
                }
            }
        }
    }


    @Override
    protected void statusOf450(JSONObject object) {
        super.statusOf450(object);
        // A 450 status carries a new image in "infobean"; clearing the input also fires
        // afterTextChanged, which disables confirm until new text is typed.
        securityStr = object.getString("infobean");
        MyHelpUtils.setSecurityView(securityStr, securityCodeIv);
        securityCodeEt.setText("");
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1: //更换验证图片
                securityStr = object.getString("infobean");
                MyHelpUtils.setSecurityView(securityStr, securityCodeIv);
                break;
            case 2://获取短信验证码

                // The caller must read the extra under this exact key spelling, "restultType".
                setResult(RESULT_OK, new Intent().putExtra("restultType", smsType));
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    /**
     * Failures and exceptions are ignored here, so the screen stays as it was with no message.
     */
    @Override
    protected void Failed(int actionId, int errorCode) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Confirm is enabled and coloured as active only while the field holds at least one
        // character, whitespace included.
        if (!TextUtils.isEmpty(securityCodeEt.getText().toString())) {
            confirmTv.setEnabled(true);
            confirmTv.setBackgroundResource(R.drawable.bg_security_code_after);
            confirmTv.setTextColor(getResources().getColor(R.color._1d9df4));
        } else {
            confirmTv.setEnabled(false);
            confirmTv.setBackgroundResource(R.drawable.bg_security_code_before);
            confirmTv.setTextColor(getResources().getColor(R.color._939393));
        }
    }
}
