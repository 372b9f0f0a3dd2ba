/*
 * Lets a user reset a password with a phone number, an SMS or voice verification code and a new
 * password. Clicks build request maps from LUtil.getLoginRequestMap and post them through
 * MainHttpHelper under action ids 1 (text code), 2 (reset) and 3 (voice code), and Success
 * dispatches on the same ids. A self-reposting Handler drives two 60-unit cooldowns whose start
 * times are kept in SettingHelper, so the countdown is measured from the stored start time rather
 * than from a local counter. When the server asks for an extra security check, SecurityCodeAct is
 * started for result, and its result restarts the same cooldowns that Success would.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class FindpwdAct extends NetWorkBaseAct implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {
    /**
     * Request code for SecurityCodeAct, checked again in onActivityResult to recognise its result.
     */
    public static Integer RESULT_ACTIVITY = 1000;
    /**
     * Tracks whether the password is shown in clear text; starts false to match the masking
     * applied in initView.
     */
    private boolean isShowPad = false;
    /**
     * Sent to SecurityCodeAct as the "code" extra.
     */
    public static int FINDPWD = 2;
    /**
     * Which code request SecurityCodeAct finished: 0 for a text code and 1 for a voice code, as
     * handled in onActivityResult.
     */
    int restultType;

    EditText phoneEt;
    ImageView phoneIv;
    EditText valcodeEt;
    ImageView valcodeIv;
    TextView tvGetValcode;
    TextView tvGetValcodeTime;
    EditText passwordEt;
    ImageView passwordIv;
    TextView confirmTv;
    ImageView showpwdIv;
    TextView languageSmsTv;

    String tel;
    /**
     * 0 when a text code was requested and 1 for a voice code; it is forwarded to SecurityCodeAct
     * so that screen learns which request triggered it.
     */
    int smsType;
    String smsVerifyCode;
    String pwd;
    String Title = "设置密码";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.refactoring_findpwd;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "", "");
        return lToolBar;
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        // Replaces the default title with the caller's "Title" extra.
        Title = getIntent().getStringExtra("Title");
        toolBar.setTitle(Title);

        //网络
        okHttpActionHelper = MainHttpHelper.getInstance();

        phoneEt = (EditText) findViewById(R.id.phoneEt);
        phoneIv = (ImageView) findViewById(R.id.phoneIv);
        valcodeEt = (EditText) findViewById(R.id.valcodeEt);
        valcodeIv = (ImageView) findViewById(R.id.valcodeIv);
        tvGetValcode = (TextView) findViewById(R.id.tvGetValcode);
        tvGetValcodeTime = (TextView) findViewById(R.id.tvGetValcodeTime);
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        passwordIv = (ImageView) findViewById(R.id.passwordIv);
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        showpwdIv = (ImageView) findViewById(R.id.showpwdIv);
        languageSmsTv = (TextView) findViewById(R.id.languageSmsTv);
        //初始化下划线
        languageSmsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        languageSmsTv.getPaint().setAntiAlias(true);

        // Sets the password field's typeface, then masks it, so the field starts hidden.
        passwordEt.setTypeface(Typeface.DEFAULT);
        passwordEt.setTransformationMethod(new PasswordTransformationMethod());

        // The countdown label stays hidden until a code request succeeds.
        tvGetValcodeTime.setVisibility(View.GONE);

        tvGetValcode.setOnClickListener(this);

        // A logged-in user can only reset the password of the number already on the account, so
        // the phone field is filled from userInfo and locked.
        if (MyApplication.getInstance().isLogin()) {
            phoneEt.setText(MyApplication.getInstance().userInfo.tel);
            phoneEt.setFocusable(false);
            phoneEt.setEnabled(false);
        }


        // One watcher serves all three fields; afterTextChanged rechecks every field whatever
        // changed.
        phoneEt.addTextChangedListener(this);
        valcodeEt.addTextChangedListener(this);
        passwordEt.addTextChangedListener(this);
        phoneEt.setOnFocusChangeListener(this);
        valcodeEt.setOnFocusChangeListener(this);
        passwordEt.setOnFocusChangeListener(this);

        confirmTv.setOnClickListener(this);
        showpwdIv.setOnClickListener(this);
        languageSmsTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Validates the phone number before requesting a text code (smsType 0, action 1); an empty
        // or malformed number only shows a toast.
        if (v.getId() == R.id.tvGetValcode) {
            tel = phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                Util.ToastUtils.showToast(FindpwdAct.this, R.string.need_phone_put_in);
            } else if (!StrUtil.isMobileNO(tel)) {
                Util.ToastUtils.showToast(FindpwdAct.this, R.string.not_phone_put_in);
            } else {
                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                this.smsType = 0;
                map.put("tel", tel);
                map.put("smsType", smsType + "");
                okHttpActionHelper.post(1, "user/getSmsVerifyCodeForResetPwd", map, this);
            }
        } else if (v.getId() == R.id.confirmTv) {
            tel = phoneEt.getText().toString().trim();
            smsVerifyCode = valcodeEt.getText().toString().trim();
            pwd = passwordEt.getText().toString().trim();

            // Checks run in this order and stop at the first failure. The length test uses trimmed
            // input, so "  abc12 " becomes "abc12" with length 5 and is rejected.
            if (TextUtils.isEmpty(tel)) {
                Util.ToastUtils.showToast(FindpwdAct.this, R.string.need_phone_put_in);
            } else if (!StrUtil.isMobileNO(tel)) {
                Util.ToastUtils.showToast(FindpwdAct.this, R.string.not_phone_put_in);
            } else if (TextUtils.isEmpty(smsVerifyCode)) {
                Util.ToastUtils.showToast(FindpwdAct.this, "请输入验证码!");
            } else if (TextUtils.isEmpty(pwd)) {
                Util.ToastUtils.showToast(FindpwdAct.this, "请输入密码!");
            } else if (pwd.length() < 6) {
                Util.ToastUtils.showToast(FindpwdAct.this, "密码长度不少于6个字符!");
            } else {
                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                map.put("tel", tel);
                // The password is hashed with MD5Util before it leaves the device; the phone
                // number and code are sent as typed after trimming.
                map.put("pwd", MD5Util.getMD5(pwd));
                map.put("smsVerifyCode", smsVerifyCode);
                okHttpActionHelper.post(2, "user/resetPWD", map, this);
            }
        } else if (v.getId() == R.id.showpwdIv) {
            pwd = passwordEt.getText().toString().trim();
            // Switches between plain and masked display and swaps the eye icon to match.
            if (!isShowPad) {
                showpwdIv.setImageResource(R.mipmap.login_btn_password_show_hig);
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isShowPad = true;
            } else if (isShowPad) {
                showpwdIv.setImageResource(R.mipmap.login_btn_password_show_nor);
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isShowPad = false;
            }
            // Puts the cursor at the length of the trimmed text, which never exceeds the real text
            // length, so the index stays valid.
            passwordEt.setSelection(pwd.length());
        } else if (v.getId() == R.id.languageSmsTv) {
            // Showing and then hiding the soft input dismisses the keyboard before the dialog
            // opens.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Skips rapid repeat taps so that only one confirmation dialog opens; the voice call
            // is requested only if the user confirms.
            if (!MyHelpUtils.isFastDoubleClick()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("示例网将给您拨打电话,通过语音播报验证码,请认真接听,谢谢!");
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

    /**
     * Requests a voice code (smsType 1, action 3) for the number currently in the field. Unlike
     * the text-code path it does not validate the number first.
     */
    private void getLanguageSms() {
        tel = phoneEt.getText().toString().trim();
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        this.smsType = 1;
        map.put("tel", tel);
        map.put("smsType", smsType + "");
        okHttpActionHelper.post(3, "user/getSmsVerifyCodeForResetPwd", map, this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.phoneEt) {
            if (hasFocus) {
                phoneIv.setImageResource(R.mipmap.login_btn_phone_sel);
            } else {
                phoneIv.setImageResource(R.mipmap.login_btn_phone_nor);
            }
        } else if (v.getId() == R.id.valcodeEt) {
            if (hasFocus) {
                valcodeIv.setImageResource(R.mipmap.login_btn_verification_code_sel);
            } else {
                valcodeIv.setImageResource(R.mipmap.login_btn_verification_code_nor);
            }
        } else if (v.getId() == R.id.passwordEt) {
            if (hasFocus) {
                passwordIv.setImageResource(R.mipmap.login_btn_password_sel);
            } else {
                passwordIv.setImageResource(R.mipmap.login_btn_password_nor);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_ACTIVITY) {
                // The extra is unboxed to int; 0 and 1 restart the same cooldowns as Success
                // actions 1 and 3, and other values do nothing.
                restultType = (int) data.getExtras().get("restultType");
                if (restultType == 0) {
                    tvGetValcode.setVisibility(View.GONE);
                    tvGetValcodeTime.setVisibility(View.VISIBLE);
                    SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(101);
                } else if (restultType == 1) {
                    SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(107);
                }
            }
        }
    }

    /**
     * Message 101 runs the text-code countdown and message 107 the voice-code cooldown. Each
     * message re-posts itself every 1000 ms until its window has passed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                // Elapsed time is recomputed from the stored start on every tick. Example: start
                // 100 and now 125 gives 25, so the label shows 35 and the voice link is visible
                // because 25 > 10. At now 160 the elapsed time is 60 and the request button
                // returns.
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetValCode", 0);
                if (getValCodeTime >= 60) {
                    tvGetValcodeTime.setVisibility(View.GONE);
                    tvGetValcode.setVisibility(View.VISIBLE);
                } else {
                    tvGetValcodeTime.setText(getResources().getString(R.string.get_valcode_time, (60 - getValCodeTime)));
                    // Re-posts only while inside the window, so the loop stops by itself once 60
                    // is reached.
                    handler.sendEmptyMessageDelayed(101, 1000);
                    // The voice-code link appears only after more than 10 units of the text-code
                    // countdown have passed.
                    if (getValCodeTime > 10) {
                        languageSmsTv.setVisibility(View.VISIBLE);
                    } else {
                        languageSmsTv.setVisibility(View.INVISIBLE);

                    }
                }
            } else if (msg.what == 107) {
                // Keeps the voice link greyed out and disabled for 60 units after a voice code was
                // requested.
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetLanguageSms", 0);
                if (getValCodeTime >= 60) {
                    languageSmsTv.setTextColor(getResources().getColor(R.color._c4c3c2));
                    languageSmsTv.setEnabled(true);
                } else {
                    handler.sendEmptyMessageDelayed(107, 1000);
                    languageSmsTv.setTextColor(getResources().getColor(R.color._e7e7e7));
                    languageSmsTv.setEnabled(false);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending 101/107 messages so the self-reposting loop does not keep touching views
        // after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void statusOf450(JSONObject object) {
        super.statusOf450(object);
        // Reads "infobean" from the response and passes it with FINDPWD, the current smsType and
        // tel; the result returns to onActivityResult under RESULT_ACTIVITY.
        String securityStr = object.getString("infobean");
        Intent intent = new Intent(this, SecurityCodeAct.class);
        intent.putExtra("code", FINDPWD);
        intent.putExtra("securityStr", securityStr);
        intent.putExtra("smsType", smsType);
        intent.putExtra("tel", tel);
        startActivityForResult(intent, RESULT_ACTIVITY);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The message is read before the switch but is only shown after a successful reset.
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                // The text code was sent: swaps the button for the countdown label, records the
                // start time and starts the 101 loop.
                tvGetValcode.setVisibility(View.GONE);
                tvGetValcodeTime.setVisibility(View.VISIBLE);
                SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(101);
                break;
            case 2:
                // After a reset, stores the phone number in the "UserInfo_Tel" preferences and
                // broadcasts "LoginActCloseReceiver" with PayCode_type 1 before removing this
                // screen.
                SharedPreferences settings = getSharedPreferences("UserInfo_Tel", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("tel", tel);
                editor.commit();
                //通知关闭LoginAct
                sendBroadcast(new Intent("LoginActCloseReceiver").putExtra("PayCode_type", 1));
                Util.ToastUtils.showToast(this, msg);
                MyApplication.getInstance().removeAct(FindpwdAct.this);
                break;
            case 3:
                // The voice code was requested: records its start time and starts the 107 cooldown
                // loop.
                SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(107);
                break;
            default:

        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The confirm button is enabled only while all three fields are non-empty. Untrimmed text
        // is checked here, so whitespace-only input enables it, and onClick then rejects that
        // input after trimming.
        if (TextUtils.isEmpty(phoneEt.getText().toString()) || TextUtils.isEmpty(valcodeEt.getText().toString()) || TextUtils.isEmpty(passwordEt.getText().toString())) {
            confirmTv.setEnabled(false);
            confirmTv.setBackgroundResource(R.drawable.login_bg_nor);
            confirmTv.setTextColor(getResources().getColor(R.color.langyalist_btnbg));
        } else {
            confirmTv.setEnabled(true);
            confirmTv.setBackgroundResource(R.drawable.next_bg_sel);
            confirmTv.setTextColor(getResources().getColor(R.color.langyalist_title));
        }
    }
}
