/*
 * Collects the basic profile of a new account (avatar, nickname, gender, birthday) and sends it to
 * the server before moving on to CompleteTwoAct. Clicks on the page's views go to onClick; the
 * photo pop-up and onActivityResult produce a cropped image whose saved path is kept in filePath.
 * On "next" the image, if any, is uploaded first and its object key is stored in img. The upload
 * callbacks post messages to the handler, which stops the dialog and then calls doCreateActHttp.
 * Success caches the returned user and hands it to the next page.
 */
package com.quaranex.www.tianxingjian.main.login.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.entity.LocalUserInfoCacheUtils;
import com.quaranex.www.tianxingjian.main.login.entity.UserInfo;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Description: 创建账户页面
 */
public class CompleteOneAct extends NetWorkBaseAct implements TextWatcher, View.OnClickListener {

    /**
     * Message codes for handler; H_CREATEACT also equals the action id 1 that doCreateActHttp
     * posts with and that Success switches on.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;

    LinearLayout vPage;
    TextView jumpTv;                          //跳过
    LinearLayout llHeader;                    //上传头像
    LinearLayout llMale;                      //性别（男）
    LinearLayout llFemale;                    //性别（女）
    ImageView headerIv;                       //头像
    TextView headerTv;                        //点击上传头像
    ImageView maleSelectedIv, maleUnselectedIv, femaleSelectedIv, femaleUnselectedIv;    //选择性别
    EditText usernameEt;                      //昵称
    EditText birthdayEt;                      //生日
    TextView nextTv;                          //下一步

    PopUtil popUtil;
    /**
     * Target path for a camera photo, set on each avatar click before the picker opens and read
     * back when request 1002 returns.
     */
    String fileName = "";
    /**
     * Path of the cropped avatar saved locally; empty means no avatar was chosen, so "next" skips
     * the upload.
     */
    String filePath = "";
    /**
     * Uploaded avatar object key with its "app/" part removed; stays empty when no image is
     * uploaded.
     */
    String img = "";
    String userName = "";
    /**
     * Gender sent to the server: 1 for male, 0 for female, starting at 1.
     */
    int sex = 1;
    /**
     * Birthday as seconds since the epoch at local midnight of the chosen date; this, not the
     * text, is what the request sends.
     */
    long birth;
    String birthday = "";
    Calendar calendar;
    private UserInfo userInfo;       //用户信息
    String[] birthStr;
    /**
     * Created on the thread that builds the activity, so messages from the upload callbacks run
     * dialog, toast and request work on that thread's looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == H_CREATEACT) {
                doCreateActHttp();
            } else if (msg.what == H_STOPDIALOG) {
                stopProgress();
            } else if (msg.what == H_SHOWFAILEDTOAST) {
                Util.ToastUtils.showToast(CompleteOneAct.this, "图片上传失败，请稍候重试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.refactoring_complete_one);
        // Can be null if the caller passed no extra; it is replaced by the server's copy in
        // Success.
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Default birthday is today, e.g. "2020-03-05"; removing dashes gives "20200305", and
        // parsing that sets calendar to midnight so birth holds no time of day.
        birthday = df.format(new Date());
        String dateTime = birthday.replaceAll("-", "");
        try {
            calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(dateTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        birth = calendar.getTimeInMillis() / 1000;
        initView();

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
    public void reloadData() {

    }

    protected void initView() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        popUtil = new PopUtil(this, getLayoutInflater());
        vPage = (LinearLayout) findViewById(R.id.vPage);
        jumpTv = (TextView) findViewById(R.id.jumpTv);
        llHeader = (LinearLayout) findViewById(R.id.llHeader);
        headerIv = (ImageView) findViewById(R.id.headerIv);
        headerTv = (TextView) findViewById(R.id.headerTv);
        llMale = (LinearLayout) findViewById(R.id.llMale);
        maleSelectedIv = (ImageView) findViewById(R.id.maleSelectedIv);
        maleUnselectedIv = (ImageView) findViewById(R.id.maleUnselectedIv);
        llFemale = (LinearLayout) findViewById(R.id.llFeMale);
        femaleSelectedIv = (ImageView) findViewById(R.id.femaleSelectedIv);
        femaleUnselectedIv = (ImageView) findViewById(R.id.femaleUnselectedIv);
        usernameEt = (EditText) findViewById(R.id.usernameEt);
        birthdayEt = (EditText) findViewById(R.id.birthdayEt);
        nextTv = (TextView) findViewById(R.id.nextTv);

        usernameEt.addTextChangedListener(this);
        setBirthEtText(birthday);
        birthdayEt.setInputType(InputType.TYPE_NULL);
        // Replaces the calendar built in onCreate with one at the current time; onDateSet sets the
        // date fields and then reparses, so the time part is dropped again.
        calendar = Calendar.getInstance();

        jumpTv.setOnClickListener(this);
        llHeader.setOnClickListener(this);
        llMale.setOnClickListener(this);
        llFemale.setOnClickListener(this);
        birthdayEt.setOnClickListener(this);
        nextTv.setOnClickListener(this);
    }

    /**
     * Builds the login request map and adds the four profile fields; the action id 1 routes the
     * server reply to the H_CREATEACT case in Success.
     */
    public void doCreateActHttp() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("img",img);
        map.put("userName",userName);
        map.put("gender", sex + "");
        map.put("birthday",birth + "");
        okHttpActionHelper.post(1, "user/saveBaseInfo", map, this);
    }

    void uploadFile() {
        // With no saved avatar nothing happens here, which is why onClick calls doCreateActHttp
        // directly in that case.
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onUploadProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("tag", "onSuccess objectKey=" + request.getObjectKey());
                    // The dialog is stopped before the request message is queued, so the two
                    // messages are handled in that order.
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = request.getObjectKey();
                    // Removes every "app/" in the key, e.g. "app/a.png" becomes "a.png".
                    img = img.replace("app/","");
                    handler.sendEmptyMessage(H_CREATEACT);
                }

                @Override
                public void onFailed() {
                    // On failure no request is sent; the user stays on the page and can press
                    // "next" again.
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // A camera photo is rotation-checked first, and the crop starts from the path that
            // checkRotate returns.
            if (requestCode == 1002) {// 当选择拍照时调用
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), CompleteOneAct.this);

            } else if (requestCode == 1003) {// 当选择从本地获取图片时
                ImgUtil.toCrop(data.getData(), CompleteOneAct.this);
            } else if (requestCode == 1004) {// 裁剪完成

                Bitmap bitmap = null;
                // ImgUtil.isPhone picks the source: read the image from ImgUtil.fileUri, or take
                // the "data" bitmap from the crop result.
                if (ImgUtil.isPhone()) {

                    if (ImgUtil.fileUri != null) {
                        Uri uri = ImgUtil.fileUri;
                        try (InputStream in = CompleteOneAct.this.getContentResolver().openInputStream(uri)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    bitmap = data.getParcelableExtra("data");
                }

                headerIv.setImageBitmap(bitmap);
                // The saved path drives the "next" button: a non-empty filePath triggers an upload
                // before the request.
                filePath = ImgUtil.saveImg(bitmap);
                headerTv.setVisibility(View.GONE);

            }
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case H_CREATEACT:
                // The reply's "infobean" object is turned into UserInfo, stored in the local cache
                // and passed as the "userInfo" extra, the same key onCreate reads.
                JSONObject json = object.getJSONObject("infobean");
                UserInfo userInfo = JSON.parseObject(json.toJSONString(), UserInfo.class);
                LocalUserInfoCacheUtils.setUserInfoCache(userInfo);
                Intent intent = new Intent(CompleteOneAct.this, CompleteTwoAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("userInfo", userInfo);
                intent.putExtras(bundle);
                startActivity(intent);
                // The activity is removed from the application's list only after the next page has
                // been started.
                MyApplication.getInstance().removeAct(this);

                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jumpTv) {                                                                     //跳过
            MyApplication.getInstance().removeAct(this);
            Intent intent = new Intent();
            // The "LoginActCloseReceiver" broadcast tells its receivers to close; this page does
            // not send the profile request.
            intent.setAction("LoginActCloseReceiver");
            sendBroadcast(intent);

        } else if(v.getId() == R.id.llHeader){                                                      //上传头像
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The soft keyboard is shown and then hidden for the clicked view, so it is closed
            // before the photo pop-up opens.
            imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
            // A millisecond timestamp gives each capture its own file name, e.g. PHOTO_PATH +
            // "20200305143015123.png".
            fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
            popUtil.showGetPhotoView(vPage, fileName);

        } else if (v.getId() == R.id.llMale) {                                                              //选择性别（男=1）
            sex = 1;
            maleSelectedIv.setVisibility(View.VISIBLE);
            maleUnselectedIv.setVisibility(View.GONE);
            femaleSelectedIv.setVisibility(View.GONE);
            femaleUnselectedIv.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.llFeMale) {                                                            //选择性别（女=0）
            sex = 0;
            maleSelectedIv.setVisibility(View.GONE);
            maleUnselectedIv.setVisibility(View.VISIBLE);
            femaleSelectedIv.setVisibility(View.VISIBLE);
            femaleUnselectedIv.setVisibility(View.GONE);

        } else if (v.getId() == R.id.birthdayEt) {                            //选择生日
            // The picker opens on year 1988, month index 10 and day 1; DatePicker months are
            // zero-based, so this is 1 November 1988.
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, DateSet, 1988, 10, 01);
            datePickerDialog.show();
        } else if (v.getId() == R.id.nextTv) {                                                             //下一步
            // Name checks come first: an empty trimmed nickname shows a toast; otherwise the
            // request is sent directly when there is no avatar, or after the upload when there is
            // one.
            userName = usernameEt.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                Util.ToastUtils.showToast(this, "昵称不能为空!");
            } else if (StrUtil.isEmpty(filePath)){
                doCreateActHttp();
            }
            else {
                uploadFile();
            }
        }
    }

    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            datePicker.clearFocus();
            // The month from the picker is zero-based, as Calendar.MONTH expects, so it is stored
            // without change.
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // Formatting and reparsing the chosen date sets the time to midnight, e.g. 1988-11-01
            // at 00:00 local, and birth becomes that instant in seconds.
            birthday = (DateFormat.format("yyyy-MM-dd", calendar)).toString();
            String dateTime = birthday.replaceAll("-", "");
            try {
                calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(dateTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            birth = calendar.getTimeInMillis() / 1000;
            setBirthEtText(birthday);
        }
    };

    /**
     * Needs a "yyyy-MM-dd" string; with fewer than three dash-separated parts the array access at
     * index 1 or 2 throws.
     */
    public void setBirthEtText(String birthday) {
        birthStr = birthday.split("-");
        // "1988-11-01" becomes "1988  -  11  -  01", 18 characters: year 0-4, separator 4-9, month
        // 9-11, separator 11-16, day 16-18, which the spans below use.
        String str = birthStr[0] + "  -  " + birthStr[1] + "  -  " + birthStr[2];
        SpannableString ss = new SpannableString(str);
        // Year, month and day get one colour and the two separators another; the fixed offsets
        // only fit a four-digit year and two-digit month and day.
        ss.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color._1d9df4)), 0, 4
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color._c4c3c2)), 4, 9
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color._1d9df4)), 9, 11
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color._c4c3c2)), 11, 16
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(
                        getResources().getColor(R.color._1d9df4)), 16, 18
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        birthdayEt.setText(ss);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // "next" is enabled and styled as active while the nickname field has text, and disabled
        // with the inactive style when it is empty.
        if (!TextUtils.isEmpty(usernameEt.getText().toString()) && !TextUtils.isEmpty(usernameEt.getText().toString())) {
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
