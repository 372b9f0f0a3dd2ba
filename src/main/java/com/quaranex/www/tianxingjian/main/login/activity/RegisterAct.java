/*
 * Runs the phone-number registration screen: the user enters a phone number, asks for a text or
 * voice verification code, sets a password and an optional invite code, and submits. Requests go
 * through okHttpActionHelper with action ids 1 (text code), 2 (register) and 3 (voice code), and
 * replies come back to Success keyed by the same id. A status-450 reply instead opens
 * SecurityCodeAct, and its result in onActivityResult starts the same cooldowns Success would.
 * Handler messages 101 and 107 drive these cooldowns, re-posting every second against timestamps
 * saved in SettingHelper. Registration needs READ_PHONE_STATE, so a submit may finish in
 * onRequestPermissionsResult, using the fields onClick saved.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.MD5Util;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.widget.ResizeLayout;
import com.quaranex.www.tianxingjian.main.login.entity.LocalUserInfoCacheUtils;
import com.quaranex.www.tianxingjian.main.login.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;
import com.quaranex.www.tianxingjian.main.utils.SettingHelper;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

/**
 * The activity is its own text, focus, layout and click listener, so each callback below tells its
 * sources apart by view id.
 */
public class RegisterAct extends NetWorkBaseAct implements TextWatcher, View.OnFocusChangeListener,  View.OnLayoutChangeListener,View.OnClickListener {

    LinearLayout vPage;
    ResizeLayout resizeLayout;
    ImageView     phoneIv, valcodeIv, passwordIv, invitecodeIv,showpwdIv;
    TextView       nextTv, tvGetValcode, tvGetValcodeTime,languageSmsTv;

    /**
     * Filled from the inputs on submit; the permission callback rebuilds the register request from
     * these, so they must still hold the values of the click that asked for permission.
     */
    String tel, introducer,smsVerifyCode, pwd;
    EditText   phoneEt, valcodeEt, passwordEt, invitecodeEt;
    /**
     * Request code that ties the permission prompt in onClick to its answer in
     * onRequestPermissionsResult.
     */
    int REQUEST_PHONE_STATE = 0x665;


    /**
     * Passed to SecurityCodeAct as the "code" extra when a security challenge comes from this
     * screen.
     */
    public static int REGISTER = 1;
    int smsType;//0:验证码1：语音验证码
    /**
     * Request code for SecurityCodeAct; onActivityResult only acts on results carrying it.
     */
    public static Integer RESULT_ACTIVITY = 1000;
    int restultType;//0:验证码1：语音验证码


    /**
     * Built anew on every keyboard show or hide in onLayoutChange.
     */
    TranslateAnimation showAnim;
    TranslateAnimation hideAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.refactoring_register;
    }


    @Override
    public LToolBar setToolBar() {
        // Back-arrow toolbar with the registration title and an empty right-hand label.
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "注册", "");
        return lToolBar;
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        // Must be set before any click can fire, since every request in this class goes through
        // this helper.
        this.okHttpActionHelper = MainHttpHelper.getInstance();
        vPage = ((LinearLayout) this.findViewById(R.id.vPage));
        resizeLayout = ((ResizeLayout) this.findViewById(R.id.resizeLayout));
        phoneEt = ((EditText) this.findViewById(R.id.phoneEt));
        phoneIv = ((ImageView) this.findViewById(R.id.phoneIv));
        valcodeEt = ((EditText) this.findViewById(R.id.valcodeEt));
        valcodeIv = ((ImageView) this.findViewById(R.id.valcodeIv));
        tvGetValcode = ((TextView) this.findViewById(R.id.tvGetValcode));
        tvGetValcodeTime = ((TextView) this.findViewById(R.id.tvGetValcodeTime));
        passwordEt = ((EditText) this.findViewById(R.id.passwordEt));
        passwordIv = ((ImageView) this.findViewById(R.id.passwordIv));
        invitecodeEt = ((EditText) this.findViewById(R.id.invitecodeEt));
        invitecodeIv = ((ImageView) this.findViewById(R.id.invitecodeIv));
        languageSmsTv = ((TextView) this.findViewById(R.id.languageSmsTv));

        nextTv = ((TextView) this.findViewById(R.id.nextTv));
        showpwdIv = ((ImageView) this.findViewById(R.id.showpwdIv));

        languageSmsTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        languageSmsTv.getPaint().setAntiAlias(true);//抗锯齿

        passwordEt.setTypeface(Typeface.DEFAULT);
        passwordEt.setTransformationMethod(new PasswordTransformationMethod());
        // The countdown label stays hidden until a code has been sent; Success or onActivityResult
        // swaps it in for tvGetValcode.
        tvGetValcodeTime.setVisibility(View.GONE);
        tvGetValcode.setOnClickListener(this);

        // All four fields share afterTextChanged, which re-checks the whole form on every edit.
        phoneEt.addTextChangedListener(this);
        valcodeEt.addTextChangedListener(this);
        passwordEt.addTextChangedListener(this);
        invitecodeEt.addTextChangedListener(this);

        phoneEt.setOnFocusChangeListener(this);
        valcodeEt.setOnFocusChangeListener(this);
        passwordEt.setOnFocusChangeListener(this);
        invitecodeEt.setOnFocusChangeListener(this);


        languageSmsTv.setOnClickListener(this);
        nextTv.setOnClickListener(this);
        showpwdIv.setOnClickListener(this);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Keyboard detection starts once the screen is visible; onLayoutChange compares each new
        // bottom edge of resizeLayout with the previous one.
        resizeLayout.addOnLayoutChangeListener(this);
    }


    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度
    /**
     * True while the password is shown as plain text; flipped by each showpwdIv click.
     */
    private boolean isShowPad = false;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {


        // A drop in the layout's bottom edge larger than keyHeight is taken as the keyboard
        // opening. Example: on a 1920-pixel screen keyHeight is 640, so a bottom moving from 1920
        // to 1100 (a drop of 820) slides the form up 200 pixels over 2000 ms; zero edges are
        // ignored.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {

            showAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -200.0f);
            showAnim.setInterpolator(new OvershootInterpolator());
            showAnim.setDuration(2000);
            // fillAfter keeps the layout at the shifted position after the animation ends instead
            // of snapping back.
            showAnim.setFillAfter(true);
            resizeLayout.startAnimation(showAnim);


        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {

            // The reverse case: the bottom grows by more than keyHeight, so the form slides from
            // -200 back to its resting place.
            hideAnim = new TranslateAnimation(0.0f, 0.0f, -200.0f, 0.0f);
            hideAnim.setInterpolator(new OvershootInterpolator());
            hideAnim.setDuration(2000);
            hideAnim.setFillAfter(true);
            resizeLayout.startAnimation(hideAnim);


        }

    }

    @Override
    public void onClick(View v) {

        // Text-code request: checks the number for empty, then for format, and sends it with
        // smsType 0 under action 1; smsType is kept in the field so a 450 reply can tell
        // SecurityCodeAct which kind of code was asked for.
        if (v.getId() == R.id.tvGetValcode) {
            tel = this.phoneEt.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                Util.ToastUtils.showToast(this, R.string.need_phone_put_in);
            } else if (!StrUtil.isMobileNO(tel)) {
                Util.ToastUtils.showToast(this, R.string.not_phone_put_in);
            } else {
                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                smsType=0;
                map.put("tel", this.tel+"");
                map.put("smsType", smsType+"");
                this.okHttpActionHelper.get(1, "user/sms_verify_code", map, this);
            }

        } else if (v.getId() == R.id.nextTv) {

            // Submit: trimmed values are checked in order phone empty, phone format, code,
            // password empty, password under six characters; the invite code is optional and sent
            // as typed.
            tel = phoneEt.getText().toString().trim();
            smsVerifyCode=  valcodeEt.getText().toString().trim();

            pwd = passwordEt.getText().toString().trim();
            introducer = invitecodeEt.getText().toString().trim();

            if (TextUtils.isEmpty(tel)) {
                Util.ToastUtils.showToast(this, R.string.need_phone_put_in);
            } else if (!StrUtil.isMobileNO(tel)) {
                Util.ToastUtils.showToast(this, R.string.not_phone_put_in);

            } else if (TextUtils.isEmpty(smsVerifyCode)) {
                Util.ToastUtils.showToast(this, "请输入验证码!");
            } else if (TextUtils.isEmpty(pwd)) {
                Util.ToastUtils.showToast(this, "请输入密码!");
            } else if (pwd.length() < 6) {
                Util.ToastUtils.showToast(this, "密码长度不少于6个字符!");
            } else {
                TelephonyManager tm =  (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE); //获取系统服务



                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                map.put("tel", tel);
                // Only the MD5 hash of the trimmed password goes into the request.
                map.put("pwd", MD5Util.getMD5(pwd));
                map.put("deviceType", "0");
                map.put("deviceToken", MyApplication.getInstance().getDeviceToken());

                // When permission is missing, the map built above is dropped;
                // onRequestPermissionsResult builds the request again from the tel, pwd,
                // smsVerifyCode and introducer fields once the user grants it.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    // 请求权限，授权后在onRequestPermissionsResult中提交注册

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            REQUEST_PHONE_STATE);
                } else {
                    TelephonyManager systemService = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

                    //getDeviceId 获取手机设备的唯一标识 IMEI(15位)
                    String deviceId = systemService.getDeviceId();

                    // The device ID read above is sent under the "IMEI" key with the code and
                    // invite code; these keys must stay in step with the copy in
                    // onRequestPermissionsResult.
                    map.put("IMEI", deviceId);
                    map.put("smsVerifyCode", smsVerifyCode);
                    map.put("introducer", introducer);


                    this.okHttpActionHelper.post(2, "user/register", map, this);
                }


            }
        } else if (v.getId() == R.id.showpwdIv) {
            // Read before the toggle so the cursor can be placed after the trimmed text once the
            // transformation changes.
            pwd = passwordEt.getText().toString().trim();
            if (!isShowPad) {
                showpwdIv.setImageResource(R.mipmap.login_btn_password_show_hig);

                // HideReturnsTransformationMethod shows the characters; switching back uses the
                // shared PasswordTransformationMethod instance.
                passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                isShowPad = true;
            } else if (isShowPad) {
                showpwdIv.setImageResource(R.mipmap.login_btn_password_show_nor);
                passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                isShowPad = false;
            }
            //切换后将EditText光标置于末尾
            passwordEt.setSelection(pwd.length());

        }  else if (v.getId() == R.id.languageSmsTv) {

            // Showing and then hiding the soft input forces the keyboard closed before the
            // confirmation dialog appears.
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

            // No dialog is built when isFastDoubleClick reports a repeated tap, so quick taps do
            // not stack dialogs.
            if (!MyHelpUtils.isFastDoubleClick()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("天行健将给您拨打电话,通过语音播报验证码,请认真接听,谢谢!");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a confirmed dialog sends the voice-code request; the cancel button
                        // just closes it.
                        getLanguageSms();

                    }
                });
                builder.setNegativeButton("取消", null);

                builder.create().show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PHONE_STATE) {
            // One permission was requested, so a single granted entry means approval; an empty
            // array from a cancelled prompt, or a denial, falls to the toast and nothing is sent.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager systemService = (TelephonyManager) this.getSystemService(this.TELEPHONY_SERVICE);

                //getDeviceId 获取手机设备的唯一标识 IMEI(15位)
                String deviceId = systemService.getDeviceId();

                TelephonyManager tm =  (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE); //获取系统服务


                // Same keys and values as the direct branch in onClick, taken from the fields that
                // click stored.
                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                map.put("tel", tel);
                map.put("pwd", MD5Util.getMD5(pwd));
                map.put("deviceType", "0");
                map.put("deviceToken", MyApplication.getInstance().getDeviceToken());
                map.put("IMEI", deviceId);
                map.put("smsVerifyCode", smsVerifyCode);
                map.put("introducer", introducer);

                this.okHttpActionHelper.post(2, "user/register", map, this);
            } else {
                Util.ToastUtils.showToast(this, "需要授予读取手机状态权限才能完成注册!");
            }
        }
    }

    /**
     * Voice-code request: re-reads the phone field, sets smsType to 1 and sends under action 3, so
     * Success starts the 107 cooldown rather than the text-code countdown.
     */
    private void getLanguageSms() {

        tel = this.phoneEt.getText().toString().trim();
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);

        smsType=1;
        map.put("tel", tel+"");
        map.put("smsType", smsType+"");
        this.okHttpActionHelper.get(3, "user/sms_verify_code", map, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code RESULT_ACTIVITY is handled; the "restultType"
        // extra picks the cooldown to start, matching Success cases 1 and 3.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_ACTIVITY) {
                restultType = (int) data.getExtras().get("restultType");
                if(restultType==0){

                    tvGetValcode.setVisibility(View.GONE);
                    tvGetValcodeTime.setVisibility(View.VISIBLE);
                    SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(101);
                }else if(restultType==1){
                     //语音短信
                    SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(107);
                }


            }
        }
    }

    @Override
    protected void statusOf450(JSONObject result) {
        super.statusOf450(result);
        // The "infobean" string goes unchanged to SecurityCodeAct as securityStr, along with the
        // phone number and the smsType of the request that was last sent.
        String securityStr =  result.getString("infobean");
        Intent intent = new Intent(this, SecurityCodeAct.class);
        intent.putExtra("code", REGISTER);
        intent.putExtra("securityStr", securityStr);//安全验证码

        intent.putExtra("smsType", smsType);//验证码类型
        intent.putExtra("tel", tel);

        startActivityForResult(intent,RESULT_ACTIVITY);
    }

    @Override
    protected void Success(int actionId, JSONObject result) {
        // Action ids match those passed to get and post in this class: 1 text code sent, 2 account
        // created, 3 voice code requested.
        switch (actionId) {
            case 1:
                // Hides the send button, shows the countdown, stamps the time and starts the 101
                // loop, which then re-posts itself each second.
                tvGetValcode.setVisibility(View.GONE);
                tvGetValcodeTime.setVisibility(View.VISIBLE);
                SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(101);
                break;
            case 2:
                // The new account arrives as "infobean"; it is parsed into UserInfo, cached
                // locally and announced with the IF_Login broadcast before its phone number is
                // saved.
                JSONObject infobean =  result.getJSONObject("infobean");
                UserInfo userInfo= JSON.parseObject(infobean.toJSONString(), UserInfo.class);

                LocalUserInfoCacheUtils.setUserInfoCache(userInfo);

                sendBroadcast(new Intent("IF_Login"));

                SharedPreferences sp = this.getSharedPreferences("UserInfo_Tel", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed =  sp.edit();
                ed.putString("tel", userInfo.tel);
                // commit writes synchronously, so the number is stored before the next screen
                // starts.
                ed.commit();

                // Broadcasts LoginActCloseReceiver with PayCode_type 1, then passes the UserInfo
                // to CompleteOneAct as a Serializable extra.
                sendBroadcast(new Intent("LoginActCloseReceiver").putExtra("PayCode_type",1));

                Intent intentCompleteOne = new Intent(this, CompleteOneAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intentCompleteOne.putExtras(bundle);

                startActivity(intentCompleteOne);


                // Only after the next screen is started is this activity removed from the
                // application's list and NetWorkFragmentReceiver sent.
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("NetWorkFragmentReceiver"));
                break;
            case 3:
                // The voice-code cooldown counts from now; message 107 keeps languageSmsTv
                // disabled until it runs out.
                SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(107);
                break;

        }
    }

    /**
     * Nothing is done here for errors of any action, and Failed below likewise leaves the form as
     * it is.
     */
    @Override
    protected void Exception(int actionId, String msg) {

    }

    @Override
    protected void Failed(int actionId, int statusCode) {

    }


    /**
     * Both loops take elapsed time as the current time minus a stored timestamp rather than
     * counting ticks, so a restarted loop still shows the right remaining time.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 101) {
                // Example: 15 units after the stamp the label reads 60 - 15 = 45 and the voice
                // link shows, since 15 exceeds 10; at 60 or more the loop stops re-posting and the
                // send button returns.
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetValCode", 0);
                if (getValCodeTime >= 60) {
                    tvGetValcodeTime.setVisibility(View.GONE);
                    tvGetValcode.setVisibility(View.VISIBLE);
                } else {
                    tvGetValcodeTime.setText(getResources().getString(R.string.get_valcode_time, 60 - getValCodeTime));
                    // Re-posting only in the unfinished branch is what ends the loop; apart from
                    // that, only onDestroy stops it.
                    handler.sendEmptyMessageDelayed(101, 1000);
                    //超出10秒显示语音验证码
                    if(getValCodeTime>10){
                        languageSmsTv.setVisibility(View.VISIBLE);
                    }else{
                        languageSmsTv.setVisibility(View.INVISIBLE);
                    }
                }
            }else if (msg.what == 107) {
                // Same pattern for voice codes: below 60 languageSmsTv stays greyed and disabled;
                // from 60 on it gets its normal colour, accepts taps again, and the loop ends.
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
        // Drops any pending 101 or 107 messages so the loops stop touching views once the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each field shows its selected icon while focused and its normal icon once focus leaves.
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
        } else if (v.getId() == R.id.invitecodeEt) {
            if (hasFocus) {
                invitecodeIv.setImageResource(R.mipmap.login_btn_invite_code_sel);

            } else {
                invitecodeIv.setImageResource(R.mipmap.login_btn_invite_code_nor);
            }
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Runs for every field; the invite code is not required here, and the text is not trimmed,
        // so whitespace counts as input while onClick re-checks trimmed values.
        String phone = phoneEt.getText().toString();
        String valcode = valcodeEt.getText().toString();
        String password = passwordEt.getText().toString();

        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(valcode) && !TextUtils.isEmpty(password)) {
            // Enabled state, background and text colour change together, so the button looks
            // pressable only when it is.
            nextTv.setEnabled(true);
            nextTv.setBackgroundResource(R.drawable.next_bg_sel);
            nextTv.setTextColor(getResources().getColor(R.color.langyalist_title));
        } else {
            nextTv.setEnabled(false);
            nextTv.setBackgroundResource(R.drawable.login_bg_nor);
            nextTv.setTextColor(getResources().getColor(R.color.langyalist_btnbg));
        }

    }
}
