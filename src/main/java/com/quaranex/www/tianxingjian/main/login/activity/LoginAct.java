/*
 * Runs the phone-and-password login screen and turns a successful login into the app-wide user
 * session. On creation it reads launch extras, registers a close/refill broadcast receiver, binds
 * the views and fills the phone field from the "UserInfo_Tel" preferences. Text changes in either
 * field enable or disable the login button. Tapping login checks the input and posts to
 * "user/login" with tag 1. Success copies the response into a home-package UserInfo held by
 * MyApplication, calls StrUtil.setLogin, broadcasts the login and saves the phone number for the
 * next visit.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiverUtils;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.HashMap;

/**
 * 登录界面
 */
public class LoginAct extends NetWorkBaseAct implements TextWatcher, View.OnFocusChangeListener, View.OnClickListener {


    /**
     * Intent extra key read in onCreate; when true, a successful login also sends one extra
     * broadcast.
     */
    public static final String _isMain = "isMain";
    /**
     * Action that RefreshReceiver listens for; a broadcast with it closes this screen or reloads
     * the saved phone number.
     */
    public static final String receiver_tag = "LoginActCloseReceiver";
    /**
     * Int extra in that broadcast (0 closes, 1 refills the phone field); it is the same key string
     * as PayCodeAct.receiver_type.
     */
    public static final String receiver_type = "PayCode_type";


    /**
     * Defaults to 1 and is replaced by the "login_umeng" launch extra when one is present.
     */
    int login_umeng = 1;
    /**
     * Replaced by the "login_to_register" extra; a value of 1 makes onCreate open registration as
     * soon as the views are set up.
     */
    int login_to_register = 0;

    private boolean isMain;

    /**
     * 密码
     */
    EditText passwordEt;
    /**
     * 手机
     */
    EditText phoneEt;


    /**
     * 手机显示图标
     */
    ImageView phoneIv;

    /**
     * 密码显示图标
     */
    ImageView passwordIv;

    /**
     * 登录文字
     */
    TextView loginTv;

    /**
     * 注册按钮
     */
    TextView registerTv;

    /**
     * 忘记密码文字
     */
    TextView forgetPwdTv;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate so both values are already set while the base class's
        // onCreate runs.
        needFitWindow = false;
        statusBarColor = LColorUtil._00000000;
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addAct(this);
        isMain = getIntent().getBooleanExtra(_isMain, false);
        // The helper must be set before refreshData, which posts the login request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("login_umeng")) {
                // Bundle.get returns Object, so the cast unboxes an Integer; an extra stored as
                // another type would throw ClassCastException here.
                login_umeng = (int) bundle.get("login_umeng");
            }
            if (bundle.containsKey("login_to_register")) {
                login_to_register = (int) bundle.get("login_to_register");
            }
        }
        initView();
        if (login_to_register == 1) {
            // Runs only after initView, so this screen is fully built underneath the registration
            // screen, which is started with request code 999.
            toRegister();
        }
    }



    @Override
    public void reloadData() {

    }

    /**
     * 通知监听
     */
    private void initReceiver() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        refreshReceiver = new RefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(receiver_tag);
        registerReceiver(refreshReceiver, intentFilter);
    }


    protected void initView() {

        initReceiver();

        phoneEt = (EditText) findViewById(R.id.phoneEt);
        passwordEt = (EditText) findViewById(R.id.passwordEt);

        phoneIv = (ImageView) findViewById(R.id.phoneIv);
        passwordIv = (ImageView) findViewById(R.id.passwordIv);

        loginTv = (TextView) findViewById(R.id.loginTv);
        registerTv = (TextView) findViewById(R.id.registerTv);
        forgetPwdTv = (TextView) findViewById(R.id.forgetPwdTv);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // switched back on in the next line.
        forgetPwdTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        forgetPwdTv.getPaint().setAntiAlias(true);

        passwordEt.setTypeface(Typeface.DEFAULT);

        passwordEt.setTransformationMethod(new PasswordTransformationMethod());

        // Both fields report to this activity, so afterTextChanged re-checks the login button
        // whenever either one changes.
        phoneEt.addTextChangedListener(this);
        passwordEt.addTextChangedListener(this);

        phoneEt.setOnFocusChangeListener(this);
        passwordEt.setOnFocusChangeListener(this);


        loginTv.setOnClickListener(this);
        registerTv.setOnClickListener(this);
        forgetPwdTv.setOnClickListener(this);

        // Called after the listeners are attached, so its setText triggers afterTextChanged; the
        // button stays disabled because the password is still empty.
        setPhoneInEditText();

    }


    /**
     * 获取电话号码
     */
    public void setPhoneInEditText() {
        SharedPreferences spref = getSharedPreferences("UserInfo_Tel",
                Context.MODE_PRIVATE);
        // Falls back to "" when no number has been saved, which leaves the field empty with the
        // cursor at 0.
        String norTel = spref.getString("tel", "");
        phoneEt.setText(norTel);
        phoneEt.setSelection(norTel.length());
    }


    /**
     * Checks run in a fixed order, and only the first failure shows a toast: an empty phone, then
     * a number that fails StrUtil.isMobileNO, then an empty password, then no network. For
     * example, "1380000" is not empty but fails the format check, so only not_phone_put_in appears
     * and nothing is sent.
     */
    public void refreshData() {


        // Kept in fields because statusOf300 and Success later save tel to preferences; trimming
        // drops leading and trailing spaces.
        tel = phoneEt.getText().toString().trim();
        pwd = passwordEt.getText().toString().trim();

        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(this, R.string.need_phone_put_in);
        }  else if (!StrUtil.isMobileNO(tel)) {
            Util.ToastUtils.showToast(this, R.string.not_phone_put_in);
        } else if (TextUtils.isEmpty(pwd)) {
            Util.ToastUtils.showToast(this, R.string.need_pwd_put_in);
        } else if (LUtil.isNetworkConnected(this)) {
            showProgress();
            HashMap<String, String> map = LUtil.getLoginRequestMap(false);
            map.put("tel", tel);
            // The server receives the MD5 of the trimmed password, deviceType is always "0", and
            // tag 1 sends the reply to case 1 of Success.
            map.put("pwd", MD5Util.getMD5(pwd));
            map.put("deviceType", 0 + "");
            map.put("deviceToken", MyApplication.getInstance().getDeviceToken());
            okHttpActionHelper.post(1, "user/login", map, this);
        } else {
            Util.ToastUtils.netErrToast(this);
        }
    }


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.registerTv) {
            Intent intent = new Intent(this, RegisterAct.class);
            startActivity(intent);

        } else if (v.getId() == R.id.forgetPwdTv) {
            Intent intent = new Intent(this, FindpwdAct.class);
            intent.putExtra("Title", "找回密码");
            startActivity(intent);


        } else if (v.getId() == R.id.loginTv) {
            refreshData();
        }
    }

    private void toRegister() {
        Intent intent = new Intent(this, RegisterAct.class);
        startActivityForResult(intent, 999);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Tests the untrimmed text, so a password of only spaces enables the button; refreshData
        // then trims it to "" and shows need_pwd_put_in.
        if (!TextUtils.isEmpty(phoneEt.getText().toString()) && !TextUtils.isEmpty(passwordEt.getText().toString())) {
            loginTv.setEnabled(true);
            loginTv.setBackgroundResource(R.drawable.login_btn_bg_selector);
            loginTv.setTextColor(getResources().getColor(R.color.white));

        } else {
            loginTv.setEnabled(false);
            loginTv.setBackgroundResource(R.drawable.login_bg_nor);
            loginTv.setTextColor(getResources().getColor(R.color.langyalist_name));
        }
    }


    @Override
    protected void statusOf300(int tag, JSONObject object) {
        // On a 300 status reply, the password field is cleared and the entered phone is still
        // saved so the next visit fills it in.
        super.statusOf300(tag, object);
        passwordEt.setText("");
        SharedPreferences spref = getSharedPreferences("UserInfo_Tel",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor sped = spref.edit();
        sped.putString("tel", tel);
        sped.commit();
    }

    @Override
    protected void Success(int tag, JSONObject object) {
        switch (tag) {
            case 1:
                // Fields that may be null get defaults: userid 0, gender 1, citycode 0 and birth
                // 0L.
                UserInfo infobean = object.getObject("infobean", UserInfo.class);

                com.quaranex.www.tianxingjian.main.home.entity.UserInfo userInfo = new com.quaranex.www.tianxingjian.main.home.entity.UserInfo();
                userInfo.token = infobean.getSessionToken();
                userInfo.tel = infobean.tel;
                if (infobean.userID == null) {
                    userInfo.userid = 0;
                } else {
                    userInfo.userid = infobean.userID;
                }
                if (infobean.gender == null) {
                    userInfo.gender = 1;
                } else {
                    userInfo.gender = infobean.gender;
                }
                if (infobean.cityID == null) {
                    userInfo.citycode = 0;
                } else {
                    userInfo.citycode = infobean.cityID;
                }
                if (infobean.birthday == null) {
                    userInfo.birth = 0L;
                } else {
                    userInfo.birth = infobean.birthday;
                }
                userInfo.username = infobean.userName;
                userInfo.img = infobean.img;
                userInfo.signature = infobean.signature;
                // Published before sportTypes, imuserid and impwd are filled in; those later
                // assignments still appear through the same object reference.
                MyApplication.getInstance().userInfo = userInfo;
                if (infobean.getSportTypes() != null)
                    for (int i = 0; i < infobean.sportTypes.size(); i++) {
                        if (i == infobean.sportTypes.size() - 1) {
                            userInfo.sportTypes += String.valueOf(infobean.sportTypes.get(i));
                        } else {
                            userInfo.sportTypes += (String.valueOf(infobean.sportTypes.get(i)) + ",");
                        }
                    }

                userInfo.imuserid = infobean.imUserID;
                userInfo.impwd = infobean.imPwd;
                if (isMain) {
                    Intent intent = new Intent();
                    sendBroadcast(intent);
                }
                if (HelpUtils.popAdvertisement != null) {
                    HelpUtils.popAdvertisement.clear();
                }

                // Reports success to a caller that opened this screen with startActivityForResult.
                setResult(RESULT_OK);

                StrUtil.setLogin(userInfo);
                MyApplication.getInstance().removeAct(this);
                // The "IF_Login" action and the "NetWorkBaseActReceiver" refresh tell listening
                // screens that a user is now logged in.
                sendBroadcast(new Intent("IF_Login"));
                BaseReceiverUtils.sendFreshReceiver(this, "NetWorkBaseActReceiver");

                if (login_umeng == 1) {
                }


                // Saves the phone number that logged in, so setPhoneInEditText fills it in on the
                // next visit.
                SharedPreferences spref = getSharedPreferences("UserInfo_Tel",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor sped = spref.edit();
                sped.putString("tel", tel);
                sped.commit();
                break;

            default:
                break;
        }

    }

    @Override
    protected void Exception(int tag, String error) {

    }

    @Override
    protected void Failed(int tag, int error) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initReceiver.
        unregisterReceiver(refreshReceiver);
    }


    /**
     * 电话号码
     */
    String tel;
    /**
     * 密码
     */
    String pwd;

    private RefreshReceiver refreshReceiver;

    class RefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(receiver_tag)) {
                // getIntExtra defaults to 0, so a receiver_tag broadcast without the extra closes
                // this screen.
                int extra = intent.getIntExtra(receiver_type, 0);
                switch (extra) {
                    case 0:
                        MyApplication.getInstance().removeAct(LoginAct.this);
                        break;

                    case 1:
                        setPhoneInEditText();
                        break;
                }
            }

        }

    }

    @Override
    public LToolBar setToolBar() {
        // No toolbar is used; the screen comes entirely from the layout returned below.
        return null;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.refactoring_login;
    }
}
