/*
 * Lets the user view and edit their match-participant profile. onCreate sets up the views, then
 * requests the certificate-type, clothes-size, level and role lookup lists and the stored profile;
 * every response comes back through Success, distinguished by its action id. The stored profile
 * fills the form and is copied into the init* fields, so isChangeMessage can warn before leaving
 * with unsaved edits. Confirming first uploads a newly cropped header image, then validates the
 * fields, compresses and uploads the gallery pictures one by one, and finally sends the profile
 * with PUT for an existing profile or POST for a new one.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LListAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.iinterface.IdtPickerOK;
import com.quaranex.www.tianxingjian.main.match.info.CertificateInfo;
import com.quaranex.www.tianxingjian.main.match.info.CityInfo;
import com.quaranex.www.tianxingjian.main.match.info.ClothesInfo;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.info.MajorLevelInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchPersonalInfo;
import com.quaranex.www.tianxingjian.main.match.info.ProvinceInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.utils.IdcardValidator;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MatchUtils;
import com.quaranex.www.tianxingjian.main.match.utils.MyUtils;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.match.view.DateTimePicker2;
import com.quaranex.www.tianxingjian.main.match.view.SpinnerPopWindow;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.SelectPictureActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MatchPersonalInfoAct extends NetWorkBaseAct implements GridPicInterface,IdtPickerOK {
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;//头像
    @BindView(R.id.ll_role)
    LinearLayout llRole;//角色
    @BindView(R.id.iv_header)
    CircularImage headerIv;//头像
    @BindView(R.id.tv_add_head)
    TextView addHeadTv;//添加头像
    @BindView(R.id.iv_button)
    ImageView btnIv;//证件类型
    @BindView(R.id.tv_card_id)
    TextView cardIDTv;//证件类型
    @BindView(R.id.ll_hide_softinput)
    LinearLayout hideSoftInput;//隐藏布局
    @BindView(R.id.tv_role)
    TextView tvRole;//角色
    @BindView(R.id.et_name)
    EditText nameEt;//name
    @BindView(R.id.et_tel)
    EditText telEt;//tel
    @BindView(R.id.et_id_card)
    EditText idCardEt;//id card
    @BindView(R.id.iv_male)
    ImageView maleIv;
    @BindView(R.id.tv_male)
    TextView maleTv;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.iv_female)
    ImageView femaleIv;
    @BindView(R.id.tv_female)
    TextView femaleTv;
    @BindView(R.id.ll_female)
    LinearLayout llFeMale;
    @BindView(R.id.et_nationality)
    EditText nationalityEt;//国籍
    @BindView(R.id.et_birthday)
    EditText birthdayEt;//出生日期
    @BindView(R.id.et_sos_name)
    EditText sosNameEt;//紧急联系人姓名
    @BindView(R.id.et_sos_tel)
    EditText sosTelEt;//紧急联系人电话
    @BindView(R.id.et_wechat)
    EditText wechatEt;//微信
    @BindView(R.id.tv_province)
    TextView provinceTv;//省份
    @BindView(R.id.tv_city)
    TextView cityTv;//城市
    @BindView(R.id.et_address)
    EditText addressEt;//地址
    @BindView(R.id.et_height)
    EditText heightEt;//身高
    @BindView(R.id.et_weight)
    EditText weightEt;//体重
    @BindView(R.id.tv_size)
    TextView sizeTv;//码数
    @BindView(R.id.tv_professional_level)
    TextView professionalLevelTv;//专业级别
    @BindView(R.id.tv_comfirm)
    TextView confirmTv;//确定
    @BindView(R.id.ll_show_card_id)
    LinearLayout showCardIDLayout;//点击事件
    @BindView(R.id.ll_show_msg)
    LinearLayout showMsgLayout;//隐藏域
    @BindView(R.id.v_pic)
    LSpreadGridView picGridView;
    @BindView(R.id.ll_show_clothe_num)
    LinearLayout showClotheNumLayout;//隐藏域
    @BindView(R.id.et_clothe_num)
    EditText clotheNumEt;
    /**
     * Working copy of the gallery items used during one save; its indexes line up with pic, so
     * pic.size() is always the index of the next item to process.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<> ();
    /**
     * Request code for the camera capture started from showListDialog; onActivityResult adds
     * cameraPath to the grid when it returns.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    /**
     * Request code for the multi-picture picker; its result carries the chosen paths under
     * "intent_selected_picture".
     */
    private int SELECT_TAG = 20;
    /**
     * Each *Infos list is paired with a *Name list filled in the same loop, so a popup position
     * pos picks the matching entry with *Infos.get(pos).
     */
    private List<CertificateInfo> cardInfos;
    private List<String> cardName;
    private List<ProvinceInfo> provinceInfos;
    private List<String> provinceName;
    private List<CityInfo> cityInfos;
    private List<String> cityName;
    private List<MajorLevelInfo> levelInfos;
    private List<String> levelName;
    private List<ClothesInfo> closeSizeInfos;
    private List<String> closeSizeName;
    private List<RoleInfo> roleInfos;//角色
    private List<String> roleName;
    /**
     * Popups by suffix: none is certificate type, 2 province, 3 city, 4 level, 5 clothes size, 6
     * role. 2 and 3 are created in Success when their lists arrive; the others are created in
     * initView.
     */
    private SpinnerPopWindow<String> mSpinerPopWindow, mSpinerPopWindow2, mSpinerPopWindow3, mSpinerPopWindow4, mSpinerPopWindow5, mSpinerPopWindow6;
    MatchHttpHelper matchHttpHelper;
    LMessageAlert messageAlert;
    /**
     * Capacity handed to the grid adapter, and the base for how many more pictures the picker may
     * return.
     */
    private static final int MAX_NUM = 5;
    /**
     * The only picker type onDateTimeOK reacts to; it matches the type argument passed in onClick
     * for the birthday field.
     */
    private static final int DTP_TIME = 0;
    DateTimePicker2 dtPicker;
    /**
     * 1 is male and 0 is female, as set by the two sex rows in onClick; for ID type 1 it is
     * overwritten from the ID number on save.
     */
    private int sex = 1;
    private AlertDialog listDialog;
    PopUtil popUtil;
    GridPicAdapter gridAdapter;
    ArrayList<String> pic;
    Calendar calendar;
    /**
     * Birthday as a "yyyy-MM-dd" string shown in birthdayEt and compared in isChangeMessage; only
     * the non-type-1 path fills it from the profile.
     */
    String birthday = "";
    /**
     * Numeric birthday sent to the server; DateSet stores it as seconds since the epoch, other
     * paths take what StrUtil or IdcardValidator return.
     */
    long birth;
    /**
     * Message codes for handler: continue the save, hide the progress dialog, or show the
     * upload-failed toast.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;
    /**
     * Target path for a header photo, regenerated on each tap of the header row and
     * rotation-corrected when request 1002 returns.
     */
    String fileName = "";
    /**
     * Set by getOutputMediaFileUri just before the camera starts, and read back when
     * TAKE_PHOTO_WITH_DATA returns.
     */
    private String cameraPath;
    /**
     * Local path of the cropped header image. While it is non-empty, confirming uploads it before
     * saving, and isChangeMessage reports a change.
     */
    String filePath = "";
    /**
     * Stored key of the header photo, with the "app/" prefix removed after upload; the display URL
     * is built by prefixing it.
     */
    String img = "";
    /**
     * Comma-separated gallery keys sent as "otherPhoto"; getPhotos rebuilds it from pic.
     */
    String otherPhoto;
    /**
     * Snapshot of the loaded profile, filled at the end of Success case 7. A new profile keeps
     * these defaults, which isChangeMessage compares against.
     */
    String initImg = "";
    String initName = "";
    String initTel = "";
    String initIdcatd = "";
    String initNationality = "";
    String initBirthday = "";
    String initSosName = "";
    String initSosTel = "";
    String initWechat = "";
    String initAddress = "";
    String initHeight = "";
    String initWeight = "";
    String initOtherPhoto = "";
    Integer initIdcardType = 1;
    Integer initSex = 1;
    Integer initProvince = 0;
    Integer initCity = 0;
    Integer initClothesSize = 0;
    Integer initLevel = 0;
    Integer roleType;//角色
    Integer initRoleType;//角色
    /**
     * Taken from the loaded profile and sent back unchanged in getPhotos.
     */
    Integer isDel;
    /**
     * Id of the loaded profile, sent as "id" only when updating an existing one.
     */
    Integer memberID = 0;
    Integer idcardType = 1;//证件类型
    Integer province = 0;
    Integer city = 0;
    String name, tel, idcard, nationality, sosTel, wechat, address, height, weight, sosName;
    Integer clothesSize = 0, level = 0;
    private MatchPersonalInfo initPersonInfo = null;//信息已存在判断是否有变化
    /**
     * A non-zero value means a profile already exists; getPhotos then adds the id and uses PUT
     * instead of POST.
     */
    private Integer initUserID = 0;//信息已存在判断是否有变化
    /**
     * Upload callbacks post these codes here, so the follow-up work runs on the looper of the
     * thread that built the activity. Messages are handled in the order sent, so H_STOPDIALOG is
     * processed before H_CREATEACT resumes the save.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resumes the save after the header image upload has stored its key in img.
            if (msg.what == H_CREATEACT) {
                doCreateActHttp();
            } else if (msg.what == H_STOPDIALOG) {
                stopProgress();
            } else if (msg.what == H_SHOWFAILEDTOAST) {
                Util.ToastUtils.showToast(MatchPersonalInfoAct.this, "图片上传失败，请稍候重试");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar back arrow hides the keyboard, then runs the same unsaved-changes check as
        // the hardware back key.
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED); // 显示输入法
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);//关闭输入法
                isCloseAct();
            }
        });
        matchHttpHelper = MatchHttpHelper.getInstance();
        // initView must run first: it creates the lists that the lookup responses from
        // initSpinnerData and the profile response append to.
        initView();
        initData();
    }

    @Override
    public void reloadData() {

    }

    /**
     * Hides the role and clothes-number rows, wires the picture grid to this activity as its
     * GridPicInterface, installs range checks on height and weight, and starts the lookup
     * requests.
     */
    protected void initView() {
        llRole.setVisibility(View.GONE);
        messageAlert = new LMessageAlert(this);
        popUtil = new PopUtil(this, getLayoutInflater());
        showClotheNumLayout.setVisibility(View.GONE);
        pic = new ArrayList<> ();
        gridAdapter = new GridPicAdapter(this, MAX_NUM);
        gridAdapter.setPicInterface(this);
        picGridView.setAdapter(gridAdapter);
        picGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // With no input type, tapping the birthday field opens the date picker from onClick
        // instead of the keyboard.
        birthdayEt.setInputType(InputType.TYPE_NULL);
        calendar = Calendar.getInstance();
        // On gaining focus, MyUtils.setNumType applies the 90 to 230 bounds with 1 as its last
        // argument. On losing focus, the text is floored and checked: "85.5" gives 85 and is
        // cleared with a toast, "230.9" gives 230 and is kept, and "0" is kept because zero is
        // excluded from the check.
        heightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    MyUtils.setNumType(heightEt, 90, 230, 1);
                } else {
                    if (heightEt.getText().toString() != null && !heightEt.getText().toString().equals("")) {
                        int num = (int) Math.floor(Double.valueOf(heightEt.getText().toString()));
                        if (num != 0 && (num > 230 || num < 90)) {
                            Util.ToastUtils.showToast(MatchPersonalInfoAct.this, "请输入有效数据");
                            heightEt.setText("");
                        }
                    }
                }
            }
        });
        // Same pattern as height with bounds 30 to 150: "150.7" floors to 150 and stays, while
        // "151" or "29" is cleared with a toast.
        weightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    MyUtils.setNumType(weightEt, 30, 150, 1);
                } else {
                    if (weightEt.getText().toString() != null && !weightEt.getText().toString().equals("")) {
                        int num = (int) Math.floor(Double.valueOf(weightEt.getText().toString()));
                        if (num != 0 && (num > 150 || num < 30)) {
                            Util.ToastUtils.showToast(MatchPersonalInfoAct.this, "请输入有效数据");
                            weightEt.setText("");
                        }
                    }
                }
            }
        });
        cardInfos = new ArrayList<> ();
        cardName = new ArrayList<> ();
        provinceInfos = new ArrayList<> ();
        provinceName = new ArrayList<> ();
        cityInfos = new ArrayList<> ();
        cityName = new ArrayList<> ();
        levelInfos = new ArrayList<> ();
        levelName = new ArrayList<> ();
        closeSizeInfos = new ArrayList<> ();
        closeSizeName = new ArrayList<> ();
        roleName = new ArrayList<> ();
        // Must come after the lists above are created, because Success appends each lookup
        // response into them.
        initSpinnerData();
        // The certificate, level, size and role popups are built now over the name lists. The
        // province and city popups are built in Success when their lists arrive.
        mSpinerPopWindow = new SpinnerPopWindow<> (this, cardName, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindow4 = new SpinnerPopWindow<> (this, levelName, itemClickListener4);
        mSpinerPopWindow4.setOnDismissListener(dismissListener4);
        mSpinerPopWindow5 = new SpinnerPopWindow<> (this, closeSizeName, itemClickListener5);
        mSpinerPopWindow5.setOnDismissListener(dismissListener5);
        mSpinerPopWindow6 = new SpinnerPopWindow<> (this, roleName, itemClickListener6);
        mSpinerPopWindow6.setOnDismissListener(dismissListener6);
        // Dates chosen in this picker come back through onDateTimeOK, which this activity
        // implements.
        dtPicker = new DateTimePicker2(this, this, toolBar);

    }
    /**
     * Loads the stored profile for the current user id as action 7, with a login header; the
     * progress dialog is shown before the request.
     */
    private void initData() {
        //获取个人信息
        showProgress();
        ArrayList<String> params = new ArrayList<> ();
        params.add(MyApplication.getInstance().userInfo.userid + "");
        HashMap<String, String> header = LUtil.getLoginRequestMap(true);
        matchHttpHelper.get(7, "person", params, header, this);
    }

    /**
     * Each lookup uses its own action id (3 certificate, 4 clothes, 5 level, 11 role) so Success
     * can tell the responses apart. These lists are appended to without clearing, and are
     * requested only from here.
     */
    private void initSpinnerData() {
        //获取证件类型
        HashMap<String, String> stringInfo = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(3, "certificate", stringInfo, this);
        //获取码数
        HashMap<String, String> clothesHash = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(4, "clothes", clothesHash, this);
        //获取专业级别
        HashMap<String, String> majorLevelHash = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(5, "major_level", majorLevelHash, this);
        //获取角色
        HashMap<String, String> roleHash = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(11, "leaderMember/role", roleHash, this);
    }

    /**
     * Dispatches on the action id given when the request was made. Each list response reads its
     * array from "infobean" and parses it with fastjson into the matching info class.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        JSONArray array;
        String message;
        switch (actionId) {
            // The province list is requested on every tap of provinceTv, so the names are cleared
            // and refilled and a fresh popup is shown at once under the field, with its width
            // matched to the field.
            case 1:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    provinceInfos = JSON.parseArray(array.toJSONString(), ProvinceInfo.class);
                    provinceName.clear();
                    for (int i = 0; i < provinceInfos.size(); i++) {
                        provinceName.add(provinceInfos.get(i).getName());
                    }
                }
                mSpinerPopWindow2 = new SpinnerPopWindow<> (this, provinceName, itemClickListener2);
                mSpinerPopWindow2.setOnDismissListener(dismissListener2);
                mSpinerPopWindow2.setWidth(provinceTv.getWidth());
                mSpinerPopWindow2.showAsDropDown(provinceTv);
                setTextImage(provinceTv, R.mipmap.btn_up_nor);
                break;
            // cityName is not cleared here. Both callers issue this request only after cityName
            // has been cleared or is still empty. The current city is kept if it is in the list,
            // otherwise the first city is selected, and an empty list leaves city null and shows
            // the placeholder.
            case 2:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    cityInfos = JSON.parseArray(array.toJSONString(), CityInfo.class);
                    for (int i = 0; i < cityInfos.size(); i++) {
                        cityName.add(cityInfos.get(i).getName());
                    }
                }
                mSpinerPopWindow3 = new SpinnerPopWindow<> (this, cityName, itemClickListener3);
                mSpinerPopWindow3.setOnDismissListener(dismissListener3);
                if (cityInfos.size() > 0 && !MatchUtils.isCityInList(cityInfos, city)) {
                    cityTv.setText(cityInfos.get(0).getName());
                    city = cityInfos.get(0).getId();
                } else if (cityInfos.size() == 0) {
                    cityTv.setText("市");
                    city = null;
                }
                break;
            // Certificate names fill cardName, which the certificate popup from initView displays.
            case 3:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    cardInfos = JSON.parseArray(array.toJSONString(), CertificateInfo.class);
                    for (int i = 0; i < cardInfos.size(); i++) {
                        cardName.add(cardInfos.get(i).getName());
                    }
                }
                break;
            case 4:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    closeSizeInfos = JSON.parseArray(array.toJSONString(), ClothesInfo.class);
                    for (int i = 0; i < closeSizeInfos.size(); i++) {
                        closeSizeName.add(closeSizeInfos.get(i).getName());
                    }
                }
                break;
            case 5:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    levelInfos
                            = JSON.parseArray(array.toJSONString(), MajorLevelInfo.class);
                    for (int i = 0; i < levelInfos.size(); i++) {
                        levelName.add(levelInfos.get(i).getName());
                    }
                }
                break;
            // Save response for both POST and PUT: any server message is toasted and the activity
            // is removed from the application's activity list.
            case 6:
                message = object.getString("message");
                if (message != null && !message.equals("")) {
                    Util.ToastUtils.showToast(this, message);
                }
                MyApplication.getInstance().removeAct(MatchPersonalInfoAct.this);
                break;
            case 7:
                // The profile is read from "infobean". When it is present, its values fill both
                // the working fields and the form, and are then copied into the init* snapshot.
                JSONObject infoOB = object.getJSONObject("infobean");
                initPersonInfo = JSON.parseObject(infoOB.toString(), MatchPersonalInfo.class);
                if (initPersonInfo != null) {
                    initUserID = initPersonInfo.getUserID();
                    memberID = initPersonInfo.getId();
                    img = initPersonInfo.getPhoto();
                    if (img != null && !img.equals("")) {
                        addHeadTv.setVisibility(View.GONE);
                    }
                    name = initPersonInfo.getName();
                    tel = initPersonInfo.getTel();
                    idcard = initPersonInfo.getIdentityCard();
                    sex = initPersonInfo.getSex();
                    nationality = initPersonInfo.getNationality();
                    birth = initPersonInfo.getBirthday();
                    sosName = initPersonInfo.getSosName();
                    sosTel = initPersonInfo.getSosTel();
                    wechat = initPersonInfo.getWeChat();
                    // Each nested object is optional; when it is missing, the field keeps its
                    // default (ID type 1, province 0, city 0, size 0) and the label keeps its
                    // layout text.
                    if (initPersonInfo.getIdCardType() != null) {
                        idcardType = initPersonInfo.getIdCardType().getCode();//id card type
                        cardIDTv.setText(initPersonInfo.getIdCardType().getName());
                    }
                    if (initPersonInfo.getProvince() != null) {
                        province = initPersonInfo.getProvince().getId();//province
                        provinceTv.setText(initPersonInfo.getProvince().getName());
                    }
                    if (initPersonInfo.getCity() != null) {
                        city = initPersonInfo.getCity().getId();//city
                        cityTv.setText(initPersonInfo.getCity().getName());
                    }
                    if (initPersonInfo.getClothesSize() != null) {
                        clothesSize = initPersonInfo.getClothesSize().getCode();
                        sizeTv.setText(initPersonInfo.getClothesSize().getName());
                    }
                    // Without a stored level, the level defaults to 2 and is shown as "业余".
                    if (initPersonInfo.getLevel() != null) {
                        level = initPersonInfo.getLevel().getLevel();
                        professionalLevelTv.setText(initPersonInfo.getLevel().getName());
                    } else {
                        level = 2;
                        professionalLevelTv.setText("业余");
                    }
                    address = initPersonInfo.getAddress();
                    height = initPersonInfo.getHeight();
                    weight = initPersonInfo.getWeight();
                    isDel = initPersonInfo.getIsDel();
                    // Whichever arrives last, the role list (case 11) or this profile, fills the
                    // role label through setRoleName.
                    roleType = initPersonInfo.getRoleType();
                    initRoleType = roleType;
                    if (initPersonInfo.getRoleType() != null) {
                        roleType = initPersonInfo.getRoleType();
                        initRoleType = roleType;
                        setRoleName();
                    }
                    otherPhoto = initPersonInfo.getOtherPhoto();
                    // The header image is displayed from the fixed base path plus the stored key.
                    ImageLoadHelper.loadPic(this, "http://photos.example/app/" + img, headerIv);
                    nameEt.setText(name);
                    telEt.setText(tel);
                    // ID type 1 hides the nationality, sex and birthday section, because on save
                    // those come from the ID number. Other types show the section and fill it, and
                    // only this branch formats birth into birthday.
                    if (idcardType==1){
                        showMsgLayout.setVisibility(View.GONE);
                    }else {
                        showMsgLayout.setVisibility(View.VISIBLE);
                        MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                        nationalityEt.setText(nationality);
                        birthday = StrUtil.getTimeStrByTimestamp(birth, "yyyy-MM-dd");
                        birthdayEt.setText(birthday);
                    }
                    idCardEt.setText(idcard);
                    sosNameEt.setText(sosName);
                    sosTelEt.setText(sosTel);
                    wechatEt.setText(wechat);
                    addressEt.setText(address);
                    heightEt.setText(height);
                    weightEt.setText(weight);
                    //获取城市信息
                    if (province != null && province != 0 && !province.equals("")) {
                        // Requests the cities of the stored province (action 2); case 2 then keeps
                        // the stored city if it appears in that list.
                        ArrayList<String> params0 = new ArrayList<> ();
                        params0.add(province + "");
                        HashMap<String, String> hashMap = LUtil.getLoginRequestMap(false);
                        matchHttpHelper.get(2, "province/city/list", params0, hashMap, MatchPersonalInfoAct.this);
                    }
                    // Stored gallery keys are comma-separated. "a.jpg,b.jpg" becomes two grid
                    // items flagged as network images, so the save reuses them without
                    // re-uploading, and pic starts as [a.jpg, b.jpg].
                    String showImages = initPersonInfo.getOtherPhoto();
                    if (showImages != null && !showImages.equals("")) {
                        ArrayList<ImageUri> imgs = new ArrayList<> ();
                        String[] split = showImages.split(",");
                        for (String s : split) {
                            imgs.add(new ImageUri(s, null, true));
                            pic.add(s);
                        }
                        gridAdapter.setDa(imgs);
                    }
                    // The snapshot is taken last, after birthday has been derived and the fields
                    // set, so an unedited form compares equal in isChangeMessage.
                    initImg = img;
                    initName = name;
                    initTel = tel;
                    initIdcatd = idcard;
                    initNationality = nationality;
                    initBirthday = birthday;
                    initSosName = sosName;
                    initSosTel = sosTel;
                    initWechat = wechat;
                    initAddress = address;
                    initHeight = height;
                    initWeight = weight;
                    initOtherPhoto = showImages;
                    initIdcardType = idcardType;
                    initSex = sex;
                    initProvince = province;
                    initCity = city;
                    initClothesSize = clothesSize;
                    initLevel = level;
                }
                break;
            // Role names fill roleName for popup 6, then the label is updated in case the
            // profile's role arrived first.
            case 11:
                array = object.getJSONArray("infobean");
                if (array != null) {
                    roleInfos = JSON.parseArray(array.toJSONString(), RoleInfo.class);
                    for (int i = 0; i < roleInfos.size(); i++) {
                        roleName.add(roleInfos.get(i).getName());
                    }
                }
                setRoleName();
                break;
            default:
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
    public Integer setCustomerViewId() {
        return R.layout.match_edit_member_info;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this,
                R.mipmap.arrow_back,
                "个人信息",
                "");
        return toolBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A camera result adds the file written to cameraPath as a single local grid item.
        if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
            ArrayList<ImageUri> d = new ArrayList<> ();
            d.add(new ImageUri(cameraPath, null));
            gridAdapter.addDa(d);
        }
        // Picker results add each selected path as a local grid item.
        if (requestCode == SELECT_TAG && data != null) {
            ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
            ArrayList<ImageUri> d = new ArrayList<> ();
            for (int i = 0; i < da.size(); i++) {
                d.add(new ImageUri(da.get(i), null));
            }
            gridAdapter.addDa(d);
        }

        // Header flow: 1002 fixes the rotation of the photo at fileName and crops it; 1003 crops
        // the returned content URI; 1004 is the crop result.
        if (requestCode == 1002) {
            fileName =ImgUtil.checkRotate(fileName);
            ImgUtil.toCrop(Uri.parse("file://" + fileName),this);
        } else if (requestCode == 1003) {
            ImgUtil.toCrop(data.getData(),this);
        } else if (requestCode == 1004) {
            // The crop output is read from ImgUtil.fileUri when ImgUtil.isPhone() is true,
            // otherwise from the "data" extra of the result.
            Bitmap bitmap = null;
            if (ImgUtil.isPhone()) {
                if (ImgUtil.fileUri != null) {
                    Uri fileUri = ImgUtil.fileUri;
                    try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                bitmap = (Bitmap) data.getParcelableExtra("data");
            }
            // Saving the bitmap sets filePath, so the next confirm uploads the header first and
            // isChangeMessage counts it as a change.
            headerIv.setImageBitmap(bitmap);
            filePath = ImgUtil.saveImg(bitmap);
            addHeadTv.setVisibility(View.GONE);
        }
    }

    /**
     * Uploads the cropped header image; the save continues only from the success callback, through
     * the handler.
     */
    void uploadFile() {
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("tag", "onSuccess objectKey=" + request.getObjectKey());
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    // The returned object key has "app/" removed, so "app/x.png" is stored as
                    // "x.png", matching the form that is prefixed for display.
                    img = request.getObjectKey();
                    img = img.replace("app/", "");
                    // Validation and the gallery upload run after this, on the handler's thread.
                    handler.sendEmptyMessage(H_CREATEACT);
                }

                @Override
                public void onUploadProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onFailed() {
                    // On failure the save stops; filePath is kept, so the next confirm retries the
                    // header upload.
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }
            });
        }
    }

    /**
     * Copies the form into the working fields; used before saving and by isChangeMessage. ID type
     * 1 forces the nationality to "中国" because its field is hidden.
     */
    private void getTextOfEditText(){
        name = nameEt.getText().toString();
        tel = telEt.getText().toString();
        // The nationality source depends on the ID type.
        if (idcardType==1){
            nationality="中国";
        }else {
            nationality = nationalityEt.getText().toString();
        }
        idcard = idCardEt.getText().toString();
        sosName = sosNameEt.getText().toString();
        sosTel = sosTelEt.getText().toString();
        wechat = wechatEt.getText().toString();
        address = addressEt.getText().toString();
        height = heightEt.getText().toString();
        weight = weightEt.getText().toString();
    }
    /**
     * Validation stops at the first failed rule with a toast and sends nothing. The checks run in
     * order: name, phone presence and format, then the ID number.
     */
    void doCreateActHttp() {
        getTextOfEditText();
        // Order of checks: name, phone presence and format, ID number, type-specific fields, then
        // the emergency phone.
        if (TextUtils.isEmpty(name)) {
            Util.ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(this, "请输入手机号码");
            return;
        } else if (!LUtil.isMobile(tel)) {
            Util.ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }

        if (TextUtils.isEmpty(idcard)) {
            Util.ToastUtils.showToast(this, "请输入证件号码");
            return;
        }else {
            // For ID type 1 the number must pass the full ID check; sex and birth are then taken
            // from the number, overriding any selection in the form.
            IdcardValidator idcardValidator = new IdcardValidator();
            if (idcardType==1){
                if (!idcardValidator.isValidatedAllIdcard(idcard)){
                    Util.ToastUtils.showToast(this, "请输入合法身份证");
                    return;
                }else {
                    // Sex and birthday come from the ID number itself.
                    sex = idcardValidator.getSexByIdCard(idcard);
                    birth=idcardValidator.getBirthdayByIdCard(idcard);
                }
            }else {
                // Other ID types require the nationality and the birthday chosen in the picker.
                if (TextUtils.isEmpty(nationality)){
                    Util.ToastUtils.showToast(this, "请输入国籍");
                    return;
                }
                if (TextUtils.isEmpty(birthday)){
                    Util.ToastUtils.showToast(this, "请输入出生日期");
                    return;
                }
            }
        }


        // The emergency phone is optional, but if given it must pass the same mobile check as the
        // main phone.
        if (!TextUtils.isEmpty(sosTel) && !LUtil.isMobile(sosTel)) {
            Util.ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }
        // With pictures in the grid, the items are copied into smart1Pic, local ones are
        // compressed off the main thread, and then the upload chain starts. Without pictures,
        // getPhotos sends the profile at once with an empty otherPhoto.
        if (gridAdapter.getDa() != null && gridAdapter.getDa().size() > 0) {
            pic.clear();
            smart1Pic.clear();
            ArrayList<ImageUri> da = gridAdapter.getDa();
            if (da != null) {
                smart1Pic.addAll(da);
            }
            showProgress();
            //图片处理
            new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>> () {

                @Override
                protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                    // params[0] is smart1Pic itself, so index i refers to the same item in both
                    // lists.
                    ArrayList<ImageUri> images = params[0];
                    for (int i = 0; i < images.size(); i++) {
                        if (!images.get(i).isFromNet()
                                && (images.get(i).getUriAfter() == null || images.get(i).getUriAfter().equals(""))) { //非网络图片且未被处理
                            // Only local items without an uploaded key are decoded at a 360 by 640
                            // sample size and saved at quality 100; the saved path replaces the
                            // item's uri.
                            String s = ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(images.get(i).getUri(), 360, 640), 100);
                            smart1Pic.get(i).setUri(s);
                        }
                    }
                    // Returns smart1Pic so onPostExecute can begin with its first item.
                    return smart1Pic;
                }

                @Override
                protected void onPostExecute(ArrayList<ImageUri> strings) {
                    // Starts the chain at index 0; each step appends one key to pic and moves on
                    // to smart1Pic.get(pic.size()).
                    if (strings != null && strings.size() > 0) uploadFile(strings.get(0));
                }
            }.execute(new ArrayList[]{smart1Pic});
        } else {
            // pic is cleared so getPhotos sends no leftover keys.
            pic.clear();
            getPhotos();
        }
    }

    /**
     * Turns pic into otherPhoto and sends every profile field as action 6. For pic [a, b],
     * toString gives "[a, b]", JSON quoting gives "\"[a, b]\"", and stripping the quoted brackets
     * and the spaces gives "a,b"; an empty pic ends as "".
     */
    public void getPhotos() {
        if (pic != null) {
            otherPhoto = JSON.toJSONString(pic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", "");
        }
        HashMap<String, String> header = LUtil.getLoginRequestMap(true);
        // The id is added only for an existing profile, so the server can tell which one is
        // updated.
        if (initUserID != null && initUserID != 0) header.put("id", memberID + "");
        header.put("idCardType", idcardType + "");
        header.put("identityCard", idcard);
        header.put("name", name);
        header.put("birthday", birth + "");
        header.put("sex", sex + "");
        header.put("tel", tel);
        header.put("weChat", wechat);
        header.put("map_venue_address", address);
        header.put("city", city + "");
        header.put("height", height);
        header.put("weight", weight);
        header.put("nationality", nationality);
        header.put("level", level + "");
        header.put("clothesSize", clothesSize + "");
        header.put("photo", img);
        header.put("otherPhoto", otherPhoto);
        header.put("roleType", roleType + "");
        header.put("isDel", isDel + "");
        header.put("sosName", sosName);
        header.put("sosTel", sosTel);
        header.put("province", province + "");
        // The same map goes to PUT for an existing profile or POST for a new one; both responses
        // are handled in case 6.
        if (initUserID != null && initUserID != 0) {
            matchHttpHelper.put(6, "person", header, MatchPersonalInfoAct.this);
        } else {
            matchHttpHelper.post(6, "person", header, MatchPersonalInfoAct.this);
        }
    }

    /**
     * Handles one gallery item, then calls itself for the next until pic holds as many keys as
     * smart1Pic has items. Network images and items already uploaded reuse their key, and others
     * are uploaded. For [net a, local b, local c]: a is added, b is uploaded, c is uploaded, then
     * getPhotos runs.
     */
    void uploadFile(ImageUri filePath) {
        if (!StrUtil.isEmpty(filePath.getUri())) {
            // Network images keep their existing key, so nothing is uploaded for them.
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                pic.add(filePath.getUri());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
            } else if (filePath.getUriAfter() != null && !TextUtils.isEmpty(filePath.getUriAfter())) {
                // An item uploaded by an earlier, interrupted save already has its key in
                // uriAfter, so it is reused without a second upload.
                Log.e("TAG", "本地已压缩图片：" + filePath.getUriAfter());
                pic.add(filePath.getUriAfter());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
            } else {
                // Local item: uploaded, then the chain continues from the success callback.
                PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Continues on the UI thread, so pic and smart1Pic are only changed there,
                        // like the rest of the chain.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String img = request.getObjectKey().replace("app/", "");
                                Log.e("TAG", "上传成功：" + img);
                                // Before the add, pic.size() is the index of the item just
                                // uploaded; storing its key in uriAfter lets a retry skip it.
                                smart1Pic.get(pic.size()).setUriAfter(img);//为刚刚成功的图片添加“处理后Url”
                                pic.add(img);
                                if (pic.size() >= smart1Pic.size()) {
                                    getPhotos();
                                } else {
                                    uploadFile(smart1Pic.get(pic.size()));
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onFailed() {
                        // A failed upload ends the chain without sending the profile; confirming
                        // again clears pic and restarts from the first item.
                        handler.sendEmptyMessage(H_STOPDIALOG);
                        handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                    }
                });
            }
        }
    }

    /**
     * Every handled click first hides the keyboard for the clicked view.
     */
    @OnClick({R.id.ll_header, R.id.ll_male, R.id.ll_female, R.id.ll_hide_softinput, R.id.ll_show_card_id, R.id.et_birthday, R.id.vPage, R.id.tv_comfirm, R.id.tv_province, R.id.tv_city, R.id.tv_size,R.id.tv_role, R.id.tv_professional_level})
    public void onClick(View view) {
        // The input method is asked to show and then hide, so the keyboard ends up closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED); // 显示输入法
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);//关闭输入法
        switch (view.getId()) {
            case R.id.vPage:
            case R.id.ll_hide_softinput:
                // Tapping the background or the hide area only removes focus, which also runs the
                // height and weight range checks.
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                break;
            case R.id.ll_header:
                // A fresh timestamped ".png" name under CONSTANT.PHOTO_PATH is made on each tap,
                // so each header photo gets its own file.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage,fileName);
                break;
            case R.id.ll_show_card_id:
                mSpinerPopWindow.setWidth(showCardIDLayout.getWidth());
                mSpinerPopWindow.showAsDropDown(showCardIDLayout);
                btnIv.setImageResource(R.mipmap.btn_up_nor);
                break;
            case R.id.tv_province:
                // The province list is requested on each tap (action 1); the popup opens in
                // Success when the list arrives.
                HashMap<String, String> hashMap = LUtil.getLoginRequestMap(false);
                matchHttpHelper.get(1, "province/province/list", hashMap, MatchPersonalInfoAct.this);
                break;
            case R.id.tv_city:
                // The city picker needs a chosen province; without one a notice is shown instead.
                if (province == null || province.equals("") || province == 0) {
                    messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "请先选择省份"), new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {

                        }

                        @Override
                        public void right() {

                        }
                    }, 2, true);
                    return;
                }
                // The city popup exists only after a city list has been received, so until then
                // the tap does nothing.
                if (mSpinerPopWindow3 == null) {
                    break;
                }
                mSpinerPopWindow3.setWidth(cityTv.getWidth());
                mSpinerPopWindow3.showAsDropDown(cityTv);
                setTextImage(cityTv, R.mipmap.btn_up_nor);
                break;
            case R.id.tv_size:
                mSpinerPopWindow5.setWidth(sizeTv.getWidth());
                mSpinerPopWindow5.showAsDropDown(sizeTv);
                setTextImage(sizeTv, R.mipmap.btn_up_nor);
                break;
            case R.id.tv_role:
                mSpinerPopWindow6.setWidth(tvRole.getWidth());
                mSpinerPopWindow6.showAsDropDown(tvRole);
                setTextImage(tvRole, R.mipmap.btn_up_nor);
                break;
            case R.id.tv_professional_level:
                mSpinerPopWindow4.setWidth(professionalLevelTv.getWidth());
                mSpinerPopWindow4.showAsDropDown(professionalLevelTv);
                setTextImage(professionalLevelTv, R.mipmap.btn_up_nor);
                break;
            case R.id.ll_male:
                // Sex choice: 1 for male, 0 for female; MyUtils.SetSex redraws both options.
                sex = 1;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.ll_female:
                sex = 0;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.et_birthday:
                // The current text is passed so the picker can start from the date already shown;
                // the result arrives in onDateTimeOK.
                dtPicker.dateTimePickerDialog(0, birthdayEt.getText().toString().trim(), "yyyy-MM-dd", 0);
                break;
            case R.id.tv_comfirm:
                // A pending header image goes through uploadFile first, which resumes the save via
                // H_CREATEACT; otherwise validation starts at once.
                if (StrUtil.isEmpty(filePath)) {
                    doCreateActHttp();
                } else {
                    uploadFile();
                }
                break;
        }
    }


    @Override
    public void showListDialog(View view) {
        List<String> items = new ArrayList<> ();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<> ();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera writes to the file from getOutputMediaFileUri, whose path is kept in
                // cameraPath for the result.
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null)
                    listDialog.dismiss();
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MatchPersonalInfoAct.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", MAX_NUM + 1 - gridAdapter.getCount()), SELECT_TAG);
                if (listDialog != null)
                    listDialog.dismiss();
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null)
                    listDialog.dismiss();
            }
        });
        listDialog = LListAlert.showListDialog(view, this, items, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected Uri getOutputMediaFileUri() {
        // Photos go to a "Night" folder under the public Pictures directory; if the folder can't
        // be created, null is returned and no path is recorded.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            return null;
        }
        // The name has a seconds timestamp, as in "IMG_" + yyyyMMdd_HHmmss + ".jpg", so two shots
        // within one second share a name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        // Kept so onActivityResult knows which file the camera wrote.
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }

    /**
     * Certificate choice: code 1 hides the extra section and any higher code shows it, matching
     * the rule applied when the profile loads.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow.dismiss();
            cardIDTv.setText(cardInfos.get(pos).getName());
            idcardType = cardInfos.get(pos).getCode();
            if (idcardType >1 ){
                showMsgLayout.setVisibility(View.VISIBLE);
            }else {
                showMsgLayout.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Dismiss listeners restore the down arrow on the field that opened each popup.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            btnIv.setImageResource(R.mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(provinceTv, R.mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(cityTv, R.mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener4 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(professionalLevelTv, R.mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener5 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(sizeTv, R.mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener6 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(tvRole, R.mipmap.btn_next_nor);
        }
    };

    /**
     * Puts the arrow drawable on the right side of a text field.
     */
    private void setTextImage(TextView textView,int id){
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing useful without bounds, so they are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            // A new province clears the city names and requests its cities; case 2 then resets the
            // city if the current one is not in the new list.
            mSpinerPopWindow2.dismiss();
            provinceTv.setText(provinceInfos.get(pos).getName());
            province = provinceInfos.get(pos).getId();
            // Cleared here because case 2 appends without clearing.
            cityName.clear();
            ArrayList<String> params = new ArrayList<> ();
            params.add(province + "");
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(false);
            matchHttpHelper.get(2, "province/city/list", params, hashMap, MatchPersonalInfoAct.this);
        }
    };
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow3.dismiss();
            // The city id is taken from the same position in cityInfos as the name shown.
            cityTv.setText(cityInfos.get(pos).getName());
            city = cityInfos.get(pos).getId();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow4.dismiss();
            professionalLevelTv.setText(levelInfos.get(pos).getName());
            level = levelInfos.get(pos).getLevel();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow5.dismiss();
            sizeTv.setText(closeSizeInfos.get(pos).getName());
            clothesSize = closeSizeInfos.get(pos).getCode();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener6 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow6.dismiss();
            // The role label and roleType both come from the selected entry; the changed roleType
            // is detected by isChangeMessage.
            tvRole.setText(roleInfos.get(pos).getName());
            roleType = roleInfos.get(pos).getCode();
        }
    };


    /**
     * Builds the date from the picker, then re-parses it as "yyyyMMdd" so the time of day becomes
     * midnight; 5 March 2000 gives "2000-03-05" and birth in seconds.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear,
                              int dayOfMonth) {
            datePicker.clearFocus();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            birthday = DateFormat.format("yyyy-MM-dd", calendar).toString();
            String dateTime = birthday.replaceAll("-", "");
            try {
                calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(dateTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Milliseconds divided by 1000 store the birthday in seconds.
            birth = calendar.getTimeInMillis() / 1000;
            birthdayEt.setText(birthday);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and goes through the same unsaved-changes check as the toolbar
        // arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCloseAct();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void isCloseAct() {
        // With unsaved edits, a confirm dialog is shown, and only its left button leaves;
        // otherwise the activity closes at once.
        if (isChangeMessage()) {
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "信息尚未保存，确认离开？", "确认", "取消"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    MyApplication.getInstance().removeAct(MatchPersonalInfoAct.this);
                }

                @Override
                public void right() {

                }
            }, 2);
        } else {
            MyApplication.getInstance().removeAct(MatchPersonalInfoAct.this);
        }
    }

    private boolean isChangeMessage() {
        // Refreshes the working fields from the form so the comparison sees the latest edits.
        getTextOfEditText();
        // For ID type 1, getTextOfEditText always yields "中国", so the snapshot is aligned to it
        // before comparing.
        if (initIdcardType == 1){
            initNationality = "中国";
        }
        // Reports a change if any field differs from the snapshot, a cropped header image is
        // pending, or the gallery differs.
        return !(roleType == initRoleType
                && StrUtil.isEmpty(filePath)
                && TextUtils.equals(initImg, img)
                && initName.equals(name)
                && initTel.equals(tel)
                && initIdcardType.equals(idcardType)
                && initIdcatd.equals(idcard)
                && initSex.equals(sex)
                && initNationality.equals(nationality)
                && initBirthday.equals(birthday)
                && initSosName.equals(sosName)
                && initSosTel.equals(sosTel)
                && initWechat.equals(wechat)
                && initProvince.equals(province)
                && initCity.equals(city)
                && initAddress.equals(address)
                && initHeight.equals(height)
                && initWeight.equals(weight)
                && initClothesSize.equals(clothesSize)
                && initLevel.equals(level)
                && !isChangePhoto());
    }

    private boolean isChangePhoto() {
        // Rebuilds the original gallery from the stored comma list and compares it with the grid
        // by position: a different count, or any differing uri at the same index, counts as a
        // change.
        ArrayList<ImageUri> imgs = new ArrayList<> ();
        if (initOtherPhoto != null && !initOtherPhoto.equals("")) {
            String[] split = initOtherPhoto.split(",");
            for (String s : split) {
                imgs.add(new ImageUri(s, null, true));
            }
        }
        ArrayList<ImageUri> newImgs = new ArrayList<> ();
        if (gridAdapter.getDa() != null) {
            newImgs = gridAdapter.getDa();
        }
        // Pictures in a different order also count as a change.
        if (imgs.size() == newImgs.size()) {
            for (int i = 0; i < imgs.size(); i++) {
                if (!imgs.get(i).getUri().equals(newImgs.get(i).getUri()))
                    return true;
            }
        } else {
            return true;
        }
        return false;
    }
    //设置角色名字
    private void setRoleName() {
        // Shows the name of the first role whose code equals roleType; with no role list yet, or
        // no match, the label is left as it is.
        if (roleInfos!=null){
            for (int i = 0; i < roleInfos.size(); i++) {
                // The first match wins and ends the search.
                if (roleInfos.get(i).getCode() == roleType) {
                    tvRole.setText(roleInfos.get(i).getName());
                    return;
                }
            }
        }

    }

    //获取时间回调
    @Override
    public void onDateTimeOK(Calendar c,int type) {
        // Hour and minute are padded too, but only the date parts are used below.
        String s_year;
        String s_month;
        String s_day;
        String s_hour;
        String s_minute;

        // Calendar months are zero-based, hence the +1: a March date gives 2 + 1 = 3, which is
        // padded to "03".
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        s_year = year + "";
        if (month < 10) {
            s_month = "0" + month;
        } else {
            s_month = month + "";
        }
        if (day < 10) {
            s_day = "0" + day;
        } else {
            s_day = day + "";
        }
        if (hour < 10) {
            s_hour = "0" + hour;
        } else {
            s_hour = hour + "";
        }
        if (minute < 10) {
            s_minute = "0" + minute;
        } else {
            s_minute = minute + "";
        }
        // Pads month and day to two digits, so 5 March 2000 becomes "2000-03-05". birthday,
        // birth and the displayed text are set only when the year is earlier than the current
        // one.
        if (type==DTP_TIME){
            // A date in the current year or later is rejected with a toast, and the previous
            // birthday stays.
            if (year < Calendar.getInstance().get(Calendar.YEAR)) {
                birthday = s_year + "-" + s_month + "-" +s_day;
                // birth is derived from the same string that is displayed, so both stay
                // consistent.
                birth = StrUtil.getTimestamp(birthday, "yyyy-MM-dd");
                birthdayEt.setText(birthday);
            } else {
                Util.ToastUtils.showToast(MatchPersonalInfoAct.this, "您输入的生日有误");
            }
        }
    }
}
