/*
 * Runs the form for editing one team member's details for a match, with the match, game and leader
 * keys taken from the launching intent. On start it requests four lookup lists: certificate types,
 * clothes sizes, professional levels and roles. Success fills the name lists behind the spinner
 * popups with them, and provinces and cities are fetched only when their fields are tapped.
 * Confirming uploads a freshly cropped header image first, if there is one, and then
 * doCreateActHttp validates the fields. Local grid photos are then compressed on a background
 * thread and uploaded one by one through uploadFile(ImageUri), and getPhotos posts the whole
 * record as action 6. Leaving through the back key or toolbar arrow goes through isCloseAct, which
 * compares the form with the init* baseline.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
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
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.match.adapter.RoleSelectAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.iinterface.IPopupWindow;
import com.quaranex.www.tianxingjian.main.match.info.CertificateInfo;
import com.quaranex.www.tianxingjian.main.match.info.CityInfo;
import com.quaranex.www.tianxingjian.main.match.info.ClothesInfo;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.MajorLevelInfo;
import com.quaranex.www.tianxingjian.main.match.info.ProvinceInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.utils.IdcardValidator;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MyUtils;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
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

/**
 * 战队/队员-编辑成员信息
 */
public class MatchEditMemberInfoAct extends NetWorkBaseAct implements GridPicInterface {
    /**
     * Message codes for handler: H_CREATEACT runs doCreateActHttp, H_STOPDIALOG hides the progress
     * indicator, H_SHOWFAILEDTOAST shows the upload-failure toast.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;
    @BindView(R.id.ll_hide_softinput)
    LinearLayout llHideSoftInput;
    @BindView(R.id.iv_header)
    CircularImage ivHeader;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_add_head)
    TextView tvAddHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    /**
     * Shows the name of the chosen certificate type, set from itemClickListener.
     */
    @BindView(R.id.tv_card_id)
    TextView tvCardID;
    @BindView(R.id.ll_show_card_id)
    LinearLayout llShowCardID;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.et_id_card)
    EditText etIDCard;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_male)
    ImageView ivMale;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_female)
    ImageView ivFemale;
    @BindView(R.id.ll_female)
    LinearLayout llFeMale;
    @BindView(R.id.et_nationality)
    EditText etNationality;
    @BindView(R.id.et_birthday)
    EditText etBirthday;
    @BindView(R.id.et_sos_name)
    EditText etSOSName;
    @BindView(R.id.et_sos_tel)
    EditText etSOSTel;
    @BindView(R.id.et_wechat)
    EditText etWeChat;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.et_clothe_num)
    EditText etClotheNum;
    /**
     * Made visible only when the chosen certificate code is greater than 1, and hidden again for
     * code 1.
     */
    @BindView(R.id.ll_show_msg)
    LinearLayout llShowMsg;
    /**
     * Grid of extra photos backed by gridAdapter; the number of photos is capped at MAX_NUM.
     */
    @BindView(R.id.v_pic)
    LSpreadGridView picGridView;
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.tv_professional_level)
    TextView tvProfessionalLevel;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_role)
    LinearLayout llRole;

    /**
     * Each *Infos list pairs with the *Name list below it, index for index: a spinner click
     * position reads the Info object from the first list while the popup shows the second.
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

    private List<RoleInfo> roleInfos;
    private List<String> roleName;

    /**
     * Working copy of the grid images for the current submit; the size of pic is used as the index
     * of the next entry in this list to process.
     */
    private java.util.ArrayList<ImageUri> smart1Pic = new java.util.ArrayList<>();
    /**
     * Absolute path of the file the camera was asked to write, recorded by getOutputMediaFileUri
     * and read back when request TAKE_PHOTO_WITH_DATA returns.
     */
    private String cameraPath;
    /**
     * Request codes for the grid's camera and gallery picks; the header image uses codes 1002 to
     * 1004 instead, checked in onActivityResult.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    private int SELECT_TAG = 20;
    /**
     * Grid capacity, passed to GridPicAdapter and used to compute how many more pictures the
     * gallery picker may return.
     */
    public static final int MAX_NUM = 5;
    PopUtil popUtil;
    /**
     * 1 for male and 0 for female, set by the sex buttons; for certificate code 1 it is
     * overwritten from the ID number in doCreateActHttp.
     */
    private int sex = 1;
    /**
     * Birthday text in yyyy-MM-dd form from the date picker; it stays empty until a date is
     * picked, which doCreateActHttp rejects for certificate codes other than 1.
     */
    String birthday = "";
    /**
     * Target path for a header photo, built fresh on each header tap and read back after request
     * 1002.
     */
    String fileName = "";
    /**
     * Saved cropped header image; a non-empty value makes confirm upload it before submitting and
     * also makes isChangeMessage report a change.
     */
    String filePath = "";
    /**
     * Object key of the uploaded header with "app/" removed, sent as memberPhoto.
     */
    String img = "";
    /**
     * Baseline compared by isChangeMessage against the current form; apart from these
     * declarations, the only assignment in this class is to initNationality inside
     * isChangeMessage.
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
    String initClotheNum = "";
    String initOtherPhoto = "";
    Integer initIdcardType = 1;
    Integer initSex = 1;
    Integer initProvince = 0;
    Integer initCity = 0;
    Integer initClothesSize = 0;
    Integer initLevel = 0;

    /**
     * Current selections sent to the server: a province of 0 means none chosen yet, and city
     * becomes null when the chosen province returns no cities.
     */
    Integer idcardType = 1;
    Integer province = 0;
    Integer city = 0;
    Integer clothesSize = 0;
    Integer level = 0;
    /**
     * Stays null until a role is picked; getPhotos then sends the text "null" for roleType.
     */
    Integer roleType;
    /**
     * Holds the last date picked, so the date picker reopens on that date.
     */
    Calendar calendar;
    // 从本地 选择的照片
    GridPicAdapter gridAdapter;
    // 远程照片地址
    ArrayList<String> pic;
    // 后面多个图片地址
    String otherPhoto;
    /**
     * Birthday as seconds since the epoch, from the date picker or from IdcardValidator for
     * certificate code 1.
     */
    long birth;
    /**
     * Photo source dialog; each of its three actions dismisses it.
     */
    private AlertDialog listDialog;
    MatchHttpHelper matchHttpHelper;

    // 基础信息
    String name;
    /**
     * Snapshot of the typed fields, refreshed by getTextOfEditText before both validation and
     * change detection.
     */
    String tel;
    String idcard;
    String nationality;
    String sosName;
    String sosTel;
    String wechat;
    // 运动信息
    String address;
    String height;
    String weight;
    String clotheNum;
    LMessageAlert messageAlert;
    IPopupWindow iPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar arrow hides the keyboard and then follows the same leave-confirmation path
        // as the hardware back key.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // 显示或者隐藏输入法
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                // 隐藏输入法方法
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                isCloseAct();
            }
        });
        // Must be assigned before initView, because initSpinnerData issues requests through it.
        matchHttpHelper = MatchHttpHelper.getInstance();
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_edit_member_info;
    }

    @Override
    public LToolBar setToolBar() {
        // Arrow-back icon on the left, the screen title, and an empty right-hand label.
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "编辑成员信息", "");
        return toolBar;
    }

    @Override
    public void reloadData() {

    }

    /**
     * Builds the widgets, input rules and spinner popups. The name lists are created before
     * initSpinnerData runs and before they are handed to the popups, because Success later fills
     * these same list objects.
     */
    protected void initView() {
        messageAlert = new LMessageAlert(this);
        llRole.setVisibility(View.VISIBLE);
        popUtil = new PopUtil(this, getLayoutInflater());
        // Supplies matchID, gameID and leaderID for the submit in getPhotos.
        leaderMemberCommon = (LeaderMemberWithGameInfo.LeaderMemberCommon) getIntent().getSerializableExtra("leaderMemberCommon");
        pic = new ArrayList<>();
        // Starts with no data and a capacity of MAX_NUM; picture taps come back through the
        // GridPicInterface callback showListDialog.
        gridAdapter = new GridPicAdapter(this, null, MAX_NUM);
        gridAdapter.setPicInterface(this);
        picGridView.setAdapter(gridAdapter);
        // A transparent selector removes the grid's default press highlight.
        picGridView.setSelector(new ColorDrawable(0));

        // TYPE_NULL keeps the soft keyboard from opening on this field, so the birthday is only
        // set through the DatePickerDialog.
        etBirthday.setInputType(InputType.TYPE_NULL);
        calendar = Calendar.getInstance();
        // 设置身高、体重 输入格式
        etHeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // On focus the field gets its numeric input setup from MyUtils with bounds 90
                    // and 230; on losing focus the value is checked again.
                    MyUtils.setNumType(etHeight, 90, 230, 1);
                } else {
                    if (etHeight.getText().toString() != null && !etHeight.getText().toString().equals("")) {
                        // The value is floored before the range check: "229.8" gives 229 and is
                        // kept, "89.9" gives 89 and is cleared with a toast, and any value that
                        // floors to 0 skips the check.
                        int num = (int) Math.floor(Double.valueOf(etHeight.getText().toString()));
                        if (num != 0) {
                            if (num > 230 || num < 90) {
                                Util.ToastUtils.showToast(MatchEditMemberInfoAct.this, "请输入有效数据");
                                etHeight.setText("");
                                return;
                            }
                        }
                    }
                }
            }
        });
        // Same scheme as height, with bounds 30 and 150: "150.9" floors to 150 and is kept, while
        // "29.5" floors to 29 and is cleared.
        etWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    MyUtils.setNumType(etWeight, 30, 150, 1);
                } else {
                    if (etWeight.getText().toString() != null && !etWeight.getText().toString().equals("")) {
                        int num = (int) Math.floor(Double.valueOf(etWeight.getText().toString()));
                        if (num != 0) {
                            if (num > 150 || num < 30) {
                                Util.ToastUtils.showToast(MatchEditMemberInfoAct.this, "请输入有效数据");
                                etWeight.setText("");
                                return;
                            }
                        }
                    }
                }
            }
        });

        cardInfos = new ArrayList<>();
        cardName = new ArrayList<>();

        provinceInfos = new ArrayList<>();
        provinceName = new ArrayList<>();

        cityInfos = new ArrayList<>();
        cityName = new ArrayList<>();

        levelInfos = new ArrayList<>();
        levelName = new ArrayList<>();

        closeSizeInfos = new ArrayList<>();
        closeSizeName = new ArrayList<>();

        roleInfos = new ArrayList<>();
        roleName = new ArrayList<>();

        // Sends the lookup requests asynchronously; the name lists stay empty until Success
        // handles each reply.
        initSpinnerData();

        // 选择证件类型
        mSpinerPopWindow = new SpinnerPopWindow<String>(this, cardName, itemClickListener);
        // The dismiss listeners reset the arrow icon that the matching tap handler set to "up"
        // when it opened the popup.
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        // 选择等级
        mSpinerPopWindow4 = new SpinnerPopWindow<String>(this, levelName, itemClickListener4);
        mSpinerPopWindow4.setOnDismissListener(dismissListener4);
        // 选择衣服尺码
        mSpinerPopWindow5 = new SpinnerPopWindow<String>(this, closeSizeName, itemClickListener5);
        mSpinerPopWindow5.setOnDismissListener(dismissListener5);
        // 选择人员角色
        mSpinerPopWindow6 = new SpinnerPopWindow<String>(this, roleName, itemClickListener6);
        mSpinerPopWindow6.setOnDismissListener(dismissListener6);
    }

    /**
     * Four GET requests with action ids 3, 4, 5 and 11, whose replies fill the certificate,
     * clothes, level and role lists in Success; replies can arrive in any order.
     */
    private void initSpinnerData() {
        showProgress();
        // 证件
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(3, "certificate", map, this);
        // 衣服尺码
        HashMap<String, String> map2 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(4, "clothes", map2, this);
        // 专业等级
        HashMap<String, String> map3 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(5, "major_level", map3, this);
        // 角色类型
        HashMap<String, String> map11 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(11, "leaderMember/role", map11, this);
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
     * size first; the icon is drawn at the right end of the text view.
     */
    private void setTextImage(TextView tv, int ResId) {
        Drawable drawable = getResources().getDrawable(ResId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // Provinces are reloaded on every tap: the name list is cleared, a new popup is
                // built over it and opened under tvProvince right away.
                JSONArray array = object.getJSONArray("infobean");
                if (array != null) {
                    provinceInfos = JSON.parseArray(array.toJSONString(), ProvinceInfo.class);
                    provinceName.clear();
                    for (int i = 0; i < provinceInfos.size(); i++) {
                        provinceName.add(provinceInfos.get(i).getName());
                    }
                }
                mSpinerPopWindow2 = new SpinnerPopWindow<String>(this, provinceName, itemClickListener2);
                mSpinerPopWindow2.setOnDismissListener(dismissListener2);
                mSpinerPopWindow2.setWidth(tvProvince.getWidth());
                mSpinerPopWindow2.showAsDropDown(tvProvince);
                setTextImage(tvProvince, R.mipmap.btn_up_nor);
                break;

            case 2:
                // cityName was cleared in itemClickListener2 before this request, so appending
                // here gives only the new province's cities.
                JSONArray array2 = object.getJSONArray("infobean");
                if (array2 != null) {
                    cityInfos = JSON.parseArray(array2.toJSONString(), CityInfo.class);
                    for (int i = 0; i < cityInfos.size(); i++) {
                        cityName.add(cityInfos.get(i).getName());
                    }
                }
                mSpinerPopWindow3 = new SpinnerPopWindow<String>(this, cityName, itemClickListener3);
                mSpinerPopWindow3.setOnDismissListener(dismissListener3);
                // The first city is selected automatically; with an empty list the field shows its
                // placeholder text and city becomes null.
                if (cityInfos.size() > 0) {
                    tvCity.setText(cityInfos.get(0).getName());
                    city = cityInfos.get(0).getId();
                } else {
                    tvCity.setText("市");
                    city = null;
                }
                break;

            case 3:
                // Certificate names are appended once per request, and initSpinnerData asks only
                // once per screen.
                JSONArray array3 = object.getJSONArray("infobean");
                if (array3 != null) {
                    cardInfos = JSON.parseArray(array3.toJSONString(), CertificateInfo.class);
                    for (int i = 0; i < cardInfos.size(); i++) {
                        cardName.add(cardInfos.get(i).getName());
                    }
                }
                break;

            case 4:
                JSONArray array4 = object.getJSONArray("infobean");
                if (array4 != null) {
                    closeSizeInfos = JSON.parseArray(array4.toJSONString(), ClothesInfo.class);
                    for (int i = 0; i < closeSizeInfos.size(); i++) {
                        closeSizeName.add(closeSizeInfos.get(i).getName());
                    }
                }
                break;

            case 5:
                JSONArray array5 = object.getJSONArray("infobean");
                if (array5 != null) {
                    levelInfos = JSON.parseArray(array5.toJSONString(), MajorLevelInfo.class);
                    for (int i = 0; i < levelInfos.size(); i++) {
                        levelName.add(levelInfos.get(i).getName());
                    }
                }
                break;

            case 6:
                // Submit succeeded: any server message is toasted, listeners for "MemberTag" are
                // told with Member_type 1, and the activity is removed.
                String message = object.getString("message");
                if (message != null && !message.equals("")) {
                    Util.ToastUtils.showToast(this, message);
                }
                sendBroadcast(new Intent("MemberTag").putExtra("Member_type", 1));
                MyApplication.getInstance().removeAct(this);
                break;

            case 11:
                JSONArray array11 = object.getJSONArray("infobean");
                if (array11 != null) {
                    roleInfos = JSON.parseArray(array11.toJSONString(), RoleInfo.class);
                    for (int i = 0; i < roleInfos.size(); i++) {
                        roleName.add(roleInfos.get(i).getName());
                    }
                }
                break;
        }

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * Restores the down-arrow image on ivButton when the certificate popup closes.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            ivButton.setImageResource(R.mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener2 = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(tvProvince, R.mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(tvCity, R.mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener4 = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(tvProfessionalLevel, R.mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener5 = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            setTextImage(tvSize, R.mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener6 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(tvRole, R.mipmap.btn_next_nor);
        }
    };

    private SpinnerPopWindow<String> mSpinerPopWindow;
    /**
     * Certificate pick: shows the name and stores its code. Code 1 is the case that
     * getTextOfEditText and doCreateActHttp treat specially, and any higher code shows the
     * llShowMsg section.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            tvCardID.setText(cardInfos.get(position).getName());
            idcardType = cardInfos.get(position).getCode();
            if (idcardType > 1) {
                llShowMsg.setVisibility(View.VISIBLE);
            } else {
                llShowMsg.setVisibility(View.GONE);
            }
        }
    };

    private SpinnerPopWindow<String> mSpinerPopWindow2;
    /**
     * Province pick: records the id, clears the old city names and requests this province's cities
     * with the id as the list argument; the city popup exists only after that reply.
     */
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow2.dismiss();
            tvProvince.setText(provinceInfos.get(position).getName());
            province = provinceInfos.get(position).getId();

            cityName.clear();
            // 获取列表2的信息
            ArrayList<String> list = new ArrayList<>();
            list.add("" + province);
            HashMap<String, String> map = LUtil.getLoginRequestMap(false);
            matchHttpHelper.get(2, "province/city/list", list, map, MatchEditMemberInfoAct.this);

        }
    };

    private SpinnerPopWindow<String> mSpinerPopWindow3;
    /**
     * City pick: the position indexes cityInfos, which Success case 2 rebuilt for the current
     * province.
     */
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow3.dismiss();
            tvCity.setText(cityInfos.get(position).getName());
            city = cityInfos.get(position).getId();
        }
    };

    // 选择专业等级
    private SpinnerPopWindow<String> mSpinerPopWindow4;
    /**
     * The level pick stores getLevel() rather than a code, unlike the other pickers.
     */
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow4.dismiss();
            tvProfessionalLevel.setText(levelInfos.get(position).getName());
            level = levelInfos.get(position).getLevel();
        }
    };

    // 选择衣服尺码
    private SpinnerPopWindow<String> mSpinerPopWindow5;
    /**
     * Clothes size pick: stores the size's code, which getPhotos sends as clothesSize.
     */
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow5.dismiss();
            tvSize.setText(closeSizeInfos.get(position).getName());
            clothesSize = closeSizeInfos.get(position).getCode();
        }
    };

    // 选择人员角色
    private SpinnerPopWindow<String> mSpinerPopWindow6;
    /**
     * Role pick: stores the role's code, which getPhotos sends as roleType.
     */
    private AdapterView.OnItemClickListener itemClickListener6 = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow6.dismiss();
            tvRole.setText(roleInfos.get(position).getName());
            roleType = roleInfos.get(position).getCode();
        }
    };

    /**
     * Shared tap handler for the bound views; it hides the soft keyboard first for every one of
     * them.
     */
    @OnClick({R.id.vPage, R.id.ll_header, R.id.tv_male, R.id.ll_male, R.id.ll_female, R.id.ll_show_card_id, R.id.tv_province, R.id.tv_city, R.id.tv_size, R.id.et_birthday, R.id.tv_professional_level, R.id.tv_comfirm,R.id.ll_hide_softinput, R.id.tv_role})
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // 显示或者隐藏输入法
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        // 隐藏输入法方法
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {

            case R.id.ll_header:
                // Builds a timestamped .png name under CONSTANT.PHOTO_PATH; the same fileName is
                // read back when request 1002 returns.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage, fileName);
                break;
            case R.id.vPage:
            case R.id.ll_hide_softinput:
                // Tapping the page background drops focus, which also runs the height and weight
                // range checks.
                if (getCurrentFocus() != null)
                    getCurrentFocus().clearFocus();
                break;
            case R.id.tv_city:
                // With no province chosen yet, a notice asks for one first instead of opening the
                // city list.
                if (province == null || province.equals("") || province == 0) {
                    messageAlert.showDialog(null, LMessageAlert
                            .showMessage("温馨提示", "请先选择省份"), new
                            LDialogAlert.TwoBtnListener() {
                                @Override
                                public void left() {
                                }

                                @Override
                                public void right() {

                                }
                            }, 2, true);
                } else if (mSpinerPopWindow3 != null) {
                    mSpinerPopWindow3.setWidth(tvCity.getWidth());
                    mSpinerPopWindow3.showAsDropDown(tvCity);
                    setTextImage(tvCity, R.mipmap.btn_up_nor);
                }
                break;

            case R.id.tv_role:
                mSpinerPopWindow6.setWidth(tvRole.getWidth());
                mSpinerPopWindow6.showAsDropDown(tvRole);
                setTextImage(tvRole, R.mipmap.btn_up_nor);
                break;

            case R.id.ll_show_card_id:
                mSpinerPopWindow.setWidth(llShowCardID.getWidth());
                mSpinerPopWindow.showAsDropDown(llShowCardID);
                ivButton.setImageResource(R.mipmap.btn_up_nor);
                break;

            case R.id.ll_male:
                sex = 1;
                MyUtils.SetSex(this, 1, tvMale, ivMale, tvFemale, ivFemale);
                break;

            case R.id.ll_female:
                sex = 0;
                MyUtils.SetSex(this, 0, tvMale, ivMale, tvFemale, ivFemale);
                break;

            case R.id.et_birthday: // 生日
                // Opens on the date held by calendar, which is the current date at first and the
                // last pick afterwards; the result goes to DateSet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, 3, DateSet,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;

            case R.id.tv_province: // 省份
                HashMap<String, String> map = LUtil.getLoginRequestMap(false);
                // Action id 1; the province popup opens from Success once the list arrives.
                matchHttpHelper.get(1, "province/province/list", map, this);
                break;

            case R.id.tv_size: // 尺码
                mSpinerPopWindow5.setWidth(tvSize.getWidth());
                mSpinerPopWindow5.showAsDropDown(tvSize);
                setTextImage(tvSize, R.mipmap.btn_up_nor);
                break;

            case R.id.tv_professional_level:
                mSpinerPopWindow4.setWidth(tvProfessionalLevel.getWidth());
                mSpinerPopWindow4.showAsDropDown(tvProfessionalLevel);
                setTextImage(tvProfessionalLevel, R.mipmap.btn_up_nor);
                break;

            case R.id.tv_comfirm:
                // With no cropped header pending, the form is submitted directly; otherwise
                // uploadFile() uploads the header first and submits through the handler once it
                // succeeds.
                if (StrUtil.isEmpty(filePath))
                    doCreateActHttp();
                else
                    uploadFile();
                break;
        }
    }

    @Override
    public void showListDialog(View view) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // getOutputMediaFileUri also records cameraPath, which onActivityResult needs to
                // add the photo to the grid.
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (null != listDialog)
                    listDialog.dismiss();
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MatchEditMemberInfoAct.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", (MAX_NUM + 1) - gridAdapter.getCount()), SELECT_TAG);
                if (null != listDialog)
                    listDialog.dismiss();
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listDialog)
                    listDialog.dismiss();
            }
        });
        listDialog = LListAlert.showListDialog(view, this, items, listeners, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates the "Night" folder under the public Pictures directory if needed and returns a file
     * URI for a new IMG_<timestamp>.jpg; it returns null if the folder cannot be created. The
     * timestamp has one-second resolution.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Night");
        Uri uri;
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        this.cameraPath = mediaFile.getAbsolutePath();
        uri = Uri.fromFile(mediaFile);
        return uri;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                // addDa appends, so photos already in the grid are kept.
                gridAdapter.addDa(d);
            }
            if (requestCode == SELECT_TAG && data != null) {
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                gridAdapter.addDa(d);
            }
            // 拍照
            if (requestCode == 1002) {
                // checkRotate may return a different path, so fileName is replaced before the
                // image is cropped.
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), MatchEditMemberInfoAct.this);
            }// 相册选择
            else if (requestCode == 1003) {
                Uri uri = data.getData();
                ImgUtil.toCrop(uri, MatchEditMemberInfoAct.this);
            }// 裁剪后的返回信息
            else if (requestCode == 1004) {
                // The cropped bitmap is read from ImgUtil.fileUri when ImgUtil.isPhone() is true,
                // and otherwise from the result's "data" extra.
                Bitmap bmp = null;
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri fileUri = ImgUtil.fileUri;
                        try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                            bmp = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    bmp = data.getParcelableExtra("data");
                }
                ivHeader.setImageBitmap(bmp);
                // The saved path marks a header upload as pending for confirm and for
                // isChangeMessage.
                filePath = ImgUtil.saveImg(bmp);
                tvAddHead.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uploads the cropped header. The callbacks talk only to the handler, so the progress dialog
     * is stopped before the submit or failure toast runs on the handler's thread, in that order.
     */
    void uploadFile() {
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = request.getObjectKey();
                    // The returned object key has its "app/" prefix removed before it is sent as
                    // memberPhoto.
                    img = img.replace("app/", "");
                    handler.sendEmptyMessage(H_CREATEACT);
                }

                @Override
                public void onUploadProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onFailed() {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }
            });
        }
    }

    /**
     * Created on the UI thread without a looper argument, so its messages run there, in the order
     * they were sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == H_CREATEACT) {
                doCreateActHttp();
            } else if (msg.what == H_STOPDIALOG) {
                stopProgress();
            } else if (msg.what == H_SHOWFAILEDTOAST) {
                Util.ToastUtils.showToast(MatchEditMemberInfoAct.this, "图片上传失败，请稍候重试");
            }
        }
    };

    /**
     * Copies every text field into the matching member. For certificate code 1, the nationality is
     * fixed to the text "中国" whatever the field holds.
     */
    private void getTextOfEditText() {
        // 基础信息
        name = etName.getText().toString();
        tel = etTel.getText().toString();
        if (idcardType == 1) {
            nationality = "中国";
        } else {
            nationality = etNationality.getText().toString();
        }
        idcard = etIDCard.getText().toString();
        sosName = etSOSName.getText().toString();
        sosTel = etSOSTel.getText().toString();
        wechat = etWeChat.getText().toString();
        // 运动信息
        address = etAddress.getText().toString();
        height = etHeight.getText().toString();
        weight = etWeight.getText().toString();
        clotheNum = etClotheNum.getText().toString();
    }

    /**
     * Checks run in order and stop at the first failure: name, phone, phone format, ID number,
     * then the ID rules for the certificate type. The emergency phone may be empty but must be a
     * valid mobile number if filled. Then the photos are processed and the record is sent.
     */
    void doCreateActHttp() {
        getTextOfEditText();
        // 验证信息
        if (TextUtils.isEmpty(name)) {
            Util.ToastUtils.showToast(this, "请输入真实姓名");
        } else if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(this, "请输入手机号码");
        } else if (!LUtil.isMobile(tel)) {
            Util.ToastUtils.showToast(this, "手机号码格式不正确");
        } else if (TextUtils.isEmpty(idcard)) {
            Util.ToastUtils.showToast(this, "请输入证件号码");
        } else {
            IdcardValidator idcardValidator = new IdcardValidator();

            if (idcardType == 1) {
                // 验证证件
                if (!idcardValidator.isValidatedAllIdcard(idcard)) {
                    Util.ToastUtils.showToast(this, "请输入合法身份证");
                    return;
                } else {
                    // For code 1, sex and birth are taken from the ID number and override the sex
                    // buttons and the date picker.
                    sex = idcardValidator.getSexByIdCard(idcard);
                    birth = idcardValidator.getBirthdayByIdCard(idcard);
                }
            } else {
                if (TextUtils.isEmpty(nationality)) {
                    Util.ToastUtils.showToast(this, "请输入国籍");
                    return;
                }
                // For other certificate types, the birth seconds come from the date picker, so a
                // picked date is required.
                if (TextUtils.isEmpty(birthday)) {
                    Util.ToastUtils.showToast(this, "请输入出生日期");
                    return;
                }
            }

            if (TextUtils.isEmpty(sosTel) || LUtil.isMobile(sosTel)) {
                // With grid photos, they go through compression and the upload chain before the
                // submit; without any, getPhotos submits straight away with an empty photo list.
                if (gridAdapter.getDa() != null && gridAdapter.getDa().size() > 0) {
                    // pic must start empty because its size is the index of the next photo in the
                    // chain.
                    pic.clear();
                    smart1Pic.clear();
                    ArrayList<ImageUri> da = gridAdapter.getDa();
                    if (null != da) {
                        smart1Pic.addAll(da);
                    }
                    showProgress();
                    // Runs off the UI thread. Local photos not yet uploaded are decoded with
                    // 360x640 sampling and saved, and the saved path replaces the entry's uri at
                    // the same index.
                    new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {

                        @Override
                        protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                            ArrayList<ImageUri> params1 = params[0];
                            for (int i = 0; i < params1.size(); i++) {
                                if (!params1.get(i).isFromNet() && (params1.get(i).getUriAfter()
                                        == null || params1.get(i).getUriAfter().equals(""))) {
                                    String s = ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(params1.get(i).getUri(), 360, 640), 100);
                                    smart1Pic.get(i).setUri(s);
                                }
                            }
                            return smart1Pic;
                        }

                        @Override
                        protected void onPostExecute(ArrayList<ImageUri> strings) {
                            if (strings != null && strings.size() > 0) {
                                // Starts the upload chain at index 0; each step then advances by
                                // calling uploadFile for the next index.
                                uploadFile(strings.get(0));
                            }
                        }
                    }.execute(smart1Pic);
                } else {
                    pic.clear();
                    getPhotos();
                }
            } else {
                Util.ToastUtils.showToast(this, "手机号码格式不正确");
            }
        }

    }

    LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommon;

    /**
     * Flattens pic into a comma list: pic.toString() gives "[a, b]", toJSONString quotes it as
     * "\"[a, b]\"", the replacements strip the quote and bracket at each end, and removing spaces
     * leaves "a,b". An empty list ends as "".
     */
    public void getPhotos() {
        if (pic != null) {
            otherPhoto = JSON.toJSONString(pic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", "");
        }
        // Fills every field the server receives; province, city, clothesSize, level and roleType
        // are sent as their decimal text.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID", leaderMemberCommon.getMatchID() + "");
        map.put("gameID", leaderMemberCommon.getGameID() + "");
        map.put("leaderID", leaderMemberCommon.getLeaderID() + "");
        map.put("memberPhoto", img);
        map.put("name", name);
        map.put("tel", tel);
        map.put("idCardType", idcardType + "");
        map.put("identityCard", idcard);
        map.put("sex", sex + "");
        map.put("nationality", nationality);
        // birth is sent as seconds since the epoch.
        map.put("birthday", birth + "");
        map.put("sosName", sosName);
        map.put("sosTel", sosTel);
        map.put("weChat", wechat);
        map.put("province", province + "");
        map.put("city", city + "");
        map.put("map_venue_address", address);
        map.put("height", height);
        map.put("weight", weight);
        map.put("clotheNum", clotheNum);
        map.put("clothesSize", clothesSize + "");
        map.put("level", level + "");
        map.put("otherPhoto", otherPhoto);
        map.put("roleType", roleType + "");
        // Action id 6; Success then broadcasts the change and closes the screen.
        matchHttpHelper.post(6, "leaderMember", map, this);
    }

    /**
     * One step of the sequential upload chain: the size of pic is the index of this photo in
     * smart1Pic, and each step adds one entry to pic. When pic.size() reaches smart1Pic.size(),
     * getPhotos submits; otherwise the next photo is processed.
     */
    void uploadFile(ImageUri filePath) {
        if (!StrUtil.isEmpty(filePath.getUri())) {
            // Photos already on the server are kept as they are, by their existing uri.
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                pic.add(filePath.getUri());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
                return;
            }
            // A photo uploaded during an earlier, failed attempt keeps its key in uriAfter, so a
            // new confirm reuses that key instead of uploading it again.
            if (filePath.getUriAfter() != null && !TextUtils.isEmpty(filePath.getUriAfter())) {
                Log.e("TAG", "本地已压缩图片：" + filePath.getUriAfter());
                pic.add(filePath.getUriAfter());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
                return;
            }
            PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {

                    // Moves the completion onto the UI thread, so that smart1Pic and pic are only
                    // changed there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String img = request.getObjectKey().replace("app/", "");
                            Log.e("TAG", "上传成功：" + img);
                            // 记录当前图片上传后的地址，重新提交时不再上传
                            smart1Pic.get(pic.size()).setUriAfter(img);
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
                    // A failed upload stops the chain: the progress dialog is stopped and a toast
                    // shown. Keys recorded so far stay in uriAfter for the next confirm.
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }
            });
        }
    }

    /**
     * Stores the picked date in calendar, formats it as yyyy-MM-dd, and parses it back as yyyyMMdd
     * so the time of day becomes midnight. birth is then the millisecond value divided by 1000.
     * For example, month index 2 and day 5 give text ending "-03-05".
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year,
                              int monthOfYear, int dayOfMonth) {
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
            birth = calendar.getTimeInMillis() / 1000;
            etBirthday.setText(birthday);
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCloseAct();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 是否关闭当前页面
    private void isCloseAct() {
        if (isChangeMessage()) {
            messageAlert.showDialog(null, LMessageAlert
                    .showMessage("温馨提示", "信息尚未保存，确认离开？", "确认", "取消"),
                    new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {
                            MyApplication.getInstance().removeAct(MatchEditMemberInfoAct.this);
                        }

                        @Override
                        public void right() {

                        }
                    }, 2);
        } else {
            MyApplication.getInstance().removeAct(MatchEditMemberInfoAct.this);
        }
    }

    // 判断是否编辑了信息
    private boolean isChangeMessage() {
        getTextOfEditText();
        if(initIdcardType==1){
            initNationality="中国";
        }
        if (StrUtil.isEmpty(filePath) && initImg.equals(img) && initName.equals(name) && initTel.equals(tel) && initIdcardType.equals(idcardType)
                && initIdcatd.equals(idcard) && initSex.equals(sex) && initNationality.equals(nationality) &&
                initBirthday.equals(birthday) &&
                initSosName.equals(sosName) && initSosTel.equals(sosTel) && initWechat.equals(wechat) &&
                initProvince.equals(province) && initCity.equals(city) && initAddress.equals(address) &&
                initHeight.equals(height) && initWeight.equals(weight) &&
                initClotheNum.equals(clotheNum) && initClothesSize.equals(clothesSize) &&
                initLevel.equals(level) && !isChangePhoto()) {
            return false;
        }
        return true;
    }

    // 判断图片是否更改
    private boolean isChangePhoto() {
        // 源图片
        ArrayList<ImageUri> imgs = new ArrayList<>();
        if (initOtherPhoto != null && !initOtherPhoto.equals("")) {
            String[] split = initOtherPhoto.split(",");
            for (String p : split) {
                imgs.add(new ImageUri(p, null, true));
            }
        }
        ArrayList<ImageUri> newImgs = new ArrayList<>();
        if (gridAdapter.getDa() != null) {
            newImgs = gridAdapter.getDa();
        }
        if (imgs.size() == newImgs.size()) {
            for (int i = 0; i < imgs.size(); i++) {
                if (!imgs.get(i).getUri().equals(newImgs.get(i).getUri())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds a role list popup over a fixed list of seven labels, 400 pixels wide with
     * wrap-content height. It is focusable, closes on an outside touch, and is shown 20 pixels
     * below tvRole.
     */
    public PopupWindow showRoleSelectPop(View view, LayoutInflater inflater) {
        ArrayList<String> datas = new ArrayList<>();
        datas.add("选项1");
        datas.add("选项2");
        datas.add("选项3");
        datas.add("选项4");
        datas.add("选项5");
        datas.add("选项6");
        datas.add("选项7");
        final View dialog = getLayoutInflater().inflate(R.layout.pop_match_role, null);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_role);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RoleSelectAdapter adapter = new RoleSelectAdapter(this, datas);
        adapter.setNewData(datas);
        recyclerView.setAdapter(adapter);
        PopupWindow popupWindow = new PopupWindow(dialog, 400, ScrollView.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        popupWindow.showAsDropDown(tvRole, 0, 20);
        return popupWindow;
    }
}
