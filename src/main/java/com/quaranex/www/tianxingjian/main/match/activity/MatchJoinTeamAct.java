/*
 * Collects one team member's entry for a match and submits it. onCreate binds the views; initView
 * wires the listeners and fires lookup requests (certificate types, clothes sizes, major levels),
 * whose replies arrive in Success by request id and fill the lists the dropdowns show. initData
 * then prefills the form from the serialized JoinLeaderMemberInfo extra and snapshots the starting
 * values. Confirm may first upload a cropped avatar; doCreateActHttp then validates, compresses
 * and uploads the grid photos one at a time through uploadFile(ImageUri), and getPhotos posts
 * everything as request 6. Leaving by back or the toolbar compares the current values with the
 * snapshot and asks before discarding edits.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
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
import com.quaranex.www.tianxingjian.main.match.info.CertificateInfo;
import com.quaranex.www.tianxingjian.main.match.info.CityInfo;
import com.quaranex.www.tianxingjian.main.match.info.ClothesInfo;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.info.JoinLeaderMemberInfo;
import com.quaranex.www.tianxingjian.main.match.info.MajorLevelInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchMemberPriviewInfo;
import com.quaranex.www.tianxingjian.main.match.info.ProvinceInfo;
import com.quaranex.www.tianxingjian.main.match.utils.IdcardValidator;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MatchUtils;
import com.quaranex.www.tianxingjian.main.match.utils.MyUtils;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.match.view.MyGridView;
import com.quaranex.www.tianxingjian.main.match.view.SpinnerPopWindow;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;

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
 * 加入赛事
 */
public class MatchJoinTeamAct extends NetWorkBaseAct implements GridPicInterface {
    /**
     * Message codes for handler: 1 runs doCreateActHttp once the avatar upload has set img, 2
     * stops the progress dialog, 3 shows the upload-failure toast. Upload callbacks post these
     * codes instead of touching views themselves.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;
    /**
     * Each *Infos list is paired with a *Name list at the same index: a dropdown shows the names,
     * and its click listener reads the info at the clicked position, so both lists must be filled
     * together and in the same order.
     */
    private List<CertificateInfo> cardInfos;
    private List<String> cardName;
    /**
     * mSpinerPopWindow picks the certificate type, 2 the province, 3 the city, 4 the major level
     * and 5 the clothes size. Only 1, 4 and 5 are built in initView; 2 and 3 are rebuilt each time
     * a province or city reply arrives, so they stay null until then.
     */
    private SpinnerPopWindow<String> mSpinerPopWindow;
    private List<ProvinceInfo> provinceInfos;
    private List<String> provinceName;
    private List<CityInfo> cityInfos;
    private List<String> cityName;
    private List<MajorLevelInfo> levelInfos;
    private List<String> levelName;
    private List<ClothesInfo> closeSizeInfos;
    private List<String> closeSizeName;
    private SpinnerPopWindow<String> mSpinerPopWindow2;
    private SpinnerPopWindow<String> mSpinerPopWindow3;
    private SpinnerPopWindow<String> mSpinerPopWindow4;
    private SpinnerPopWindow<String> mSpinerPopWindow5;

    /**
     * Copied from the intent's leader-member data and sent unchanged with the submission; if that
     * data has no common part they stay null and are posted as the text "null" by the string
     * concatenation in getPhotos.
     */
    Long matchID, gameID, leaderID;
    /**
     * Current form values, refreshed from the text fields by getTextOfEditText before validation,
     * before the unsaved-change check and before submission.
     */
    String name, tel, idcard, nationality, sosName, sosTel, wechat, height, weight, clotheNum, otherPhoto;
    /**
     * idcardType 1 is the resident ID card (see doCreateActHttp), for which sex and birthday are
     * read from the number. province and city hold ids, and clothesSize, idcardType and level hold
     * values from the lookup replies. A province of 0 means none has been chosen, which blocks the
     * city dropdown.
     */
    Integer idcardType = 1, province = 0, city = 0, clothesSize = 0, level = 0;
    /**
     * 1 for male and 0 for female, as the two sex rows set it; for an ID card, validation
     * overwrites it with the value derived from the number.
     */
    private int sex = 1;

    /**
     * Photo limit handed to GridPicAdapter.
     */
    public static final int MAX_NUM = 5;
    /**
     * Server keys of the grid photos in grid order, filled during the upload chain; its size
     * doubles as the index of the next smart1Pic item to process.
     */
    ArrayList<String> pic;
    GridPicAdapter gridAdapter;


    @BindView(R.id.llHeader) LinearLayout llHeader;
    @BindView(R.id.headerIv) CircularImage headerIv;
    @BindView(R.id.addHeadTv) TextView addHeadTv;
    @BindView(R.id.nameEt) EditText nameEt;
    @BindView(R.id.maleIv) ImageView maleIv;
    @BindView(R.id.llMale) LinearLayout llMale;
    @BindView(R.id.maleTv) TextView maleTv;
    @BindView(R.id.femaleIv) ImageView femaleIv;
    @BindView(R.id.llFeMale) LinearLayout llFeMale;
    @BindView(R.id.femaleTv) TextView femaleTv;
    @BindView(R.id.birthdayEt) EditText birthdayEt;
    @BindView(R.id.telEt) EditText telEt;
    @BindView(R.id.idCardEt) EditText idCardEt;
    @BindView(R.id.telTv) TextView telTv;
    @BindView(R.id.confirmTv) TextView confirmTv;
    @BindView(R.id.unitNameTv) TextView unitNameTv;
    @BindView(R.id.leaderNameTv) TextView leaderNameTv;
    @BindView(R.id.weightEt) EditText weightEt;
    @BindView(R.id.addressEt) EditText addressEt;
    @BindView(R.id.cityTv) TextView cityTv;
    @BindView(R.id.vPage) LinearLayout vPage;
    @BindView(R.id.v_pic) MyGridView gv_pic;
    @BindView(R.id.tv_province) TextView provinceTv;
    @BindView(R.id.et_nationality) EditText nationalityEt;
    @BindView(R.id.heightEt) EditText heightEt;
    @BindView(R.id.et_clothe_num) EditText clotheNumEt;
    @BindView(R.id.tv_professional_level) TextView professionalLevelTv;
    @BindView(R.id.tv_size) TextView sizeTv;
    @BindView(R.id.ll_hide_softinput) LinearLayout hideSoftInput;
    @BindView(R.id.ll_show_msg) LinearLayout showMsgLayout;
    @BindView(R.id.et_sos_name) EditText sosNameEt;
    @BindView(R.id.et_sos_tel) EditText sosTelEt;
    @BindView(R.id.et_wechat) EditText wechatEt;
    @BindView(R.id.tv_card_id) TextView cardIDTv;
    @BindView(R.id.showCardIDLayout) LinearLayout showCardIDLayout;
    @BindView(R.id.btnIv) ImageView btnIv;

    LMessageAlert messageAlert;
    MatchMemberPriviewInfo matchMemberPriviewInfo;
    /**
     * img holds the avatar's storage key with the "app/" prefix removed; it starts from the saved
     * member photo and is replaced only after a new avatar uploads.
     */
    String img = "", address;
    /**
     * Birthday in seconds since the epoch, set by the date picker or from the ID number.
     */
    long birth;

    JoinLeaderMemberInfo joinLeaderMemberInfo;
    MatchMemberPriviewInfo initLeaderMemberInfo;

    Calendar calendar;

    MatchHttpHelper matchHttpHelper;

    /**
     * Working copy of the grid items for one submission. Background compression rewrites their
     * uri, and each upload records the key in uriAfter, so an item with uriAfter set is neither
     * compressed nor uploaded again.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();

    /**
     * Set by getOutputMediaFileUri just before the camera starts and read when result 10 returns;
     * the grid entry is built from this path, not from the result intent.
     */
    private String cameraPath;//拍照图片
    /**
     * Request codes for grid photos: 10 for the camera and 20 for picture selection. The avatar
     * flow uses 1002, 1003 and 1004 in onActivityResult.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    private int SELECT_TAG = 20;

    AlertDialog listDialog;

    PopUtil popUtil;

    /**
     * fileName is the avatar camera target, made fresh on each header tap. filePath is the saved
     * cropped avatar: a non-empty filePath makes confirm upload it first and makes isChangeMessage
     * report a change.
     */
    String birthday = "", fileName = "", filePath = "";

    //记录原本值
    String initImg = "", initName = "", initTel = "", initIdcatd = "", initNationality = "", initBirthday = "",
            initSosName = "", initSosTel = "", initWechat = "", initAddress = "", initHeight = "", initWeight = "",
            initClotheNum = "", initOtherPhoto = "";
    /**
     * The snapshots are taken only when the intent carries an existing member; otherwise they keep
     * these defaults, and isChangeMessage compares the live fields against them either way.
     */
    Integer initIdcardType = 1, initSex = 1, initProvince = 0, initCity = 0, initClothesSize = 0, initLevel = 0;

    /**
     * Created while the activity is built, this handler runs its messages on the main thread,
     * which lets upload callbacks reach the views and start the submission.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == H_CREATEACT) {
                doCreateActHttp();
            } else if (msg.what == H_STOPDIALOG) {
                stopProgress();
            } else if (msg.what == H_SHOWFAILEDTOAST) {
                Util.ToastUtils.showToast(MatchJoinTeamAct.this, "图片上传失败，请稍候重试");
            }
        }
    };

    /**
     * Binding must come before initView because listeners and adapters attach to bound views.
     * initView must run before initData, which fills the pic list and grid adapter created there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        matchHttpHelper = MatchHttpHelper.getInstance();
        initView();
        initData();
    }

    @Override
    public void reloadData() {

    }

    /**
     * Reads the serialized member data from the "joinLeaderMember" extra, sets up the photo grid,
     * range-checks height and weight on focus loss, creates the lookup lists and requests them,
     * then builds the three dropdowns that those replies fill later.
     */
    protected void initView() {
        messageAlert = new LMessageAlert(this);
        joinLeaderMemberInfo = (JoinLeaderMemberInfo) getIntent().getSerializableExtra("joinLeaderMember");
        popUtil = new PopUtil(this, getLayoutInflater());

        pic = new ArrayList<>();
        gridAdapter = new GridPicAdapter(this, MAX_NUM);
        gridAdapter.setPicInterface(this);
        gv_pic.setAdapter(gridAdapter);
        gv_pic.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // TYPE_NULL keeps the keyboard from opening on the birthday field; dates come only from
        // the date picker opened in onClick.
        birthdayEt.setInputType(InputType.TYPE_NULL);
        // One calendar serves as the date picker's starting date and as scratch space in DateSet.
        calendar = Calendar.getInstance();

        heightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // The limits passed when focus arrives match the check done on focus loss
                    // below.
                    MyUtils.setNumType(heightEt, 90, 230, 1);
                } else {
                    if (heightEt.getText().toString() != null && !heightEt.getText().toString().equals("")) {
                        // On focus loss the text is floored and checked: 185.6 becomes 185 and
                        // stays, 85.9 becomes 85 and is cleared with a toast, and 0 is left alone
                        // because of the tmp != 0 test.
                        int tmp = (int) Math.floor(Double.valueOf(heightEt.getText().toString()));
                        if (tmp != 0 && (tmp > 230 || tmp < 90)) {
                            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入有效数据");
                            heightEt.setText("");
                        }
                    }

                }
            }
        });
        weightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    MyUtils.setNumType(weightEt, 30, 150, 1);
                } else {
                    if (weightEt.getText().toString() != null && !weightEt.getText().toString().equals("")) {
                        // Same check as height, with a range of 30 to 150: 29.5 floors to 29 and
                        // is cleared, while 150.9 floors to 150 and stays.
                        int tmp = (int) Math.floor(Double.valueOf(weightEt.getText().toString()));
                        if (tmp != 0 && (tmp > 150 || tmp < 30)) {
                            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入有效数据");
                            weightEt.setText("");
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

        // The three lookup requests are only sent here. The dropdowns built just below hold these
        // same name list objects, and Success appends to them when the replies arrive.
        initSpinnerData();

        mSpinerPopWindow = new SpinnerPopWindow<>(MatchJoinTeamAct.this, cardName, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindow4 = new SpinnerPopWindow<>(MatchJoinTeamAct.this, levelName, itemClickListener4);
        mSpinerPopWindow4.setOnDismissListener(dismissListener4);
        mSpinerPopWindow5 = new SpinnerPopWindow<>(MatchJoinTeamAct.this, closeSizeName, itemClickListener5);
        mSpinerPopWindow5.setOnDismissListener(dismissListener5);

    }

    /**
     * Reads joinLeaderMemberInfo directly, so the extra must be present. Copies the ids and team
     * header; if a member already exists, it loads each value into the fields and dropdown labels,
     * requests that province's cities, fills the grid from the comma-separated otherPhoto and
     * snapshots everything into the init fields.
     */
    private void initData() {

        if (joinLeaderMemberInfo.getLeaderMemberCommonVo() != null) {
            matchID = joinLeaderMemberInfo.getLeaderMemberCommonVo().getMatchID();
            gameID = joinLeaderMemberInfo.getLeaderMemberCommonVo().getGameID();
            leaderID = joinLeaderMemberInfo.getLeaderMemberCommonVo().getLeaderID();
        }

        if (joinLeaderMemberInfo.getRegisterTeamVo() != null) {
            unitNameTv.setText(joinLeaderMemberInfo.getRegisterTeamVo().getUnitName());
            leaderNameTv.setText(joinLeaderMemberInfo.getRegisterTeamVo().getName());
            telTv.setText(joinLeaderMemberInfo.getRegisterTeamVo().getTel());
        }
        initLeaderMemberInfo = joinLeaderMemberInfo.getLeaderMember();
        if (initLeaderMemberInfo != null) {
            matchMemberPriviewInfo = joinLeaderMemberInfo.getLeaderMember();
            img = matchMemberPriviewInfo.getMemberPhoto();
            // The header image is replaced only when a photo key exists; otherwise the add-photo
            // hint stays visible.
            if (img != null && !img.equals("")) {
                addHeadTv.setVisibility(View.GONE);
                ImageLoadHelper.loadPic(MatchJoinTeamAct.this, "http://bucket.example/app/" + img, headerIv);
            }
            name = matchMemberPriviewInfo.getName();
            tel = matchMemberPriviewInfo.getTel();
            idcard = matchMemberPriviewInfo.getIdentityCard();
            sex = matchMemberPriviewInfo.getSex();
            nationality = matchMemberPriviewInfo.getNationality();
            birth = matchMemberPriviewInfo.getBirthday();
            sosName = matchMemberPriviewInfo.getSosName();
            sosTel = matchMemberPriviewInfo.getSosTel();
            wechat = matchMemberPriviewInfo.getWeChat();
            if (matchMemberPriviewInfo.getProvinceVo() != null) {
                province = matchMemberPriviewInfo.getProvinceVo().getId();
                provinceTv.setText(matchMemberPriviewInfo.getProvinceVo().getName());
            }
            if (matchMemberPriviewInfo.getCityVo() != null) {
                city = matchMemberPriviewInfo.getCityVo().getId();
                cityTv.setText(matchMemberPriviewInfo.getCityVo().getName());
            }
            if (matchMemberPriviewInfo.getClothesVo() != null) {
                clothesSize = matchMemberPriviewInfo.getClothesVo().getCode();
                sizeTv.setText(matchMemberPriviewInfo.getClothesVo().getName());
            }
            if (matchMemberPriviewInfo.getMajorLevelVo() != null) {
                level = matchMemberPriviewInfo.getMajorLevelVo().getLevel();
                professionalLevelTv.setText(matchMemberPriviewInfo.getMajorLevelVo().getName());
            }
            if (matchMemberPriviewInfo.getCertificateVo() != null) {
                idcardType = matchMemberPriviewInfo.getCertificateVo().getCode();
                cardIDTv.setText(matchMemberPriviewInfo.getCertificateVo().getName());
            }
            address = matchMemberPriviewInfo.getAddress();
            height = matchMemberPriviewInfo.getHeight();
            weight = matchMemberPriviewInfo.getWeight();
            clotheNum = matchMemberPriviewInfo.getClotheNum();
            otherPhoto = matchMemberPriviewInfo.getOtherPhoto();

            nameEt.setText(name);
            telEt.setText(tel);
            // For an ID card, the sex, nationality and birthday block stays hidden and birthday
            // stays empty, so initBirthday is recorded as empty. For other types the block shows
            // the stored values, with birth formatted as yyyy-MM-dd.
            if (idcardType == 1) {
                showMsgLayout.setVisibility(View.GONE);
            } else {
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
            clotheNumEt.setText(clotheNum);
            // Loading the saved province's cities builds the city dropdown. Because city is
            // already set, the case 2 reply keeps it when it appears in that list.
            if (province != null && province != 0 && !province.equals("")) {
                ArrayList<String> urlItems = new ArrayList<>();
                urlItems.add("" + province);
                HashMap<String, String> parms = LUtil.getLoginRequestMap(false);
                matchHttpHelper.get(2, "province/city/list", urlItems, parms, this);
            }

            // The stored photos are comma-separated keys: "a.jpg,b.jpg" gives two grid items
            // flagged as network images and seeds pic with both keys.
            String showImages = matchMemberPriviewInfo.getOtherPhoto();
            if (showImages != null && !showImages.equals("")) {
                ArrayList<ImageUri> imgs = new ArrayList<>();
                String[] tmp = showImages.split(",");
                for (String s : tmp) {
                    imgs.add(new ImageUri(s, null, true));
                    pic.add(s);
                }
                gridAdapter.setDa(imgs);
            }

            //记录原本数据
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
            initClotheNum = clotheNum;
            // initOtherPhoto keeps the raw string; isChangePhoto splits it again to compare it
            // with the grid.
            initOtherPhoto = showImages;
            initIdcardType = idcardType;
            initSex = sex;
            initProvince = province;
            initCity = city;
            initClothesSize = clothesSize;
            initLevel = level;
        }
    }

    /**
     * Restores the arrow on the certificate row when its dropdown closes; the other four listeners
     * do the same for their labels through setTextImage.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            btnIv.setImageResource(R.mipmap.btn_next_nor);
        }
    };

    /**
     * Sends requests 3, 4 and 5, each with a fresh parameter map. Their replies may arrive in any
     * order, since each case in Success fills only its own lists.
     */
    private void initSpinnerData() {

        HashMap<String, String> parms = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(3, "certificate", parms, MatchJoinTeamAct.this);

        HashMap<String, String> parms2 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(4, "clothes", parms2, MatchJoinTeamAct.this);

        HashMap<String, String> parms3 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(5, "major_level", parms3, MatchJoinTeamAct.this);

    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * own minimum size before the icon is placed to the right of the text.
     */
    private void setTextImage(TextView textView, int resId) {
        Drawable drawable = MatchJoinTeamAct.this.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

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

    //证件类型
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        // Choosing a type whose code is above 1 reveals the sex, nationality and birthday inputs,
        // because only the ID card (code 1) lets validation derive those values from the number.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow.dismiss();
            cardIDTv.setText(cardInfos.get(position).getName());
            idcardType = cardInfos.get(position).getCode();
            if (idcardType.intValue() > 1) {
                showMsgLayout.setVisibility(View.VISIBLE);
            } else {
                showMsgLayout.setVisibility(View.GONE);
            }
        }
    };

    //省，选中后重新加载市
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clears the city names before requesting the new province's cities, because the case
            // 2 reply appends to that list. The reply then picks a city, so the previous city id
            // is replaced or cleared.
            mSpinerPopWindow2.dismiss();
            provinceTv.setText(provinceInfos.get(position).getName());
            province = provinceInfos.get(position).getId();
            cityName.clear();
            ArrayList<String> urlItems = new ArrayList<>();
            urlItems.add("" + province);
            HashMap<String, String> parms = LUtil.getLoginRequestMap(false);
            matchHttpHelper.get(2, "province/city/list", urlItems, parms, MatchJoinTeamAct.this);
        }
    };

    //市
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Changes only the id and label; the city list stays as loaded for the current
            // province.
            mSpinerPopWindow3.dismiss();
            cityTv.setText(cityInfos.get(position).getName());
            city = cityInfos.get(position).getId();
        }
    };

    //专业等级
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow4.dismiss();
            professionalLevelTv.setText(levelInfos.get(position).getName());
            level = levelInfos.get(position).getLevel();
        }
    };

    //服装尺码
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindow5.dismiss();
            sizeTv.setText(closeSizeInfos.get(position).getName());
            clothesSize = closeSizeInfos.get(position).getCode();
        }
    };

    /**
     * Dispatches replies by the request id given to MatchHttpHelper: 1 provinces, 2 cities, 3
     * certificate types, 4 clothes sizes, 5 major levels and 6 the submission. Each list reply
     * reads the "infobean" array and parses it into the matching info type.
     */
    @Override
    protected void Success(int requestId, JSONObject response) {
        JSONArray arr;
        switch (requestId) {
            case 1://省
                arr = response.getJSONArray("infobean");
                if (arr != null) {
                    // The province reply replaces the info list and clears the names before
                    // refilling them, then builds a new dropdown and opens it under the province
                    // label at once, since this request is sent only from a tap on that label.
                    provinceInfos = JSON.parseArray(arr.toJSONString(), ProvinceInfo.class);
                    provinceName.clear();
                    for (int i = 0; i < provinceInfos.size(); i++) {
                        provinceName.add(provinceInfos.get(i).getName());
                    }
                }
                mSpinerPopWindow2 = new SpinnerPopWindow<>(MatchJoinTeamAct.this, provinceName, itemClickListener2);
                mSpinerPopWindow2.setOnDismissListener(dismissListener2);

                mSpinerPopWindow2.setWidth(provinceTv.getWidth());
                mSpinerPopWindow2.showAsDropDown(provinceTv);
                setTextImage(provinceTv, R.mipmap.btn_up_nor);
                break;
            case 2://市
                arr = response.getJSONArray("infobean");
                if (arr != null) {
                    // Names are appended here without clearing. The province click listener clears
                    // them beforehand, and the first load from initData starts with the empty list
                    // made in initView.
                    cityInfos = JSON.parseArray(arr.toJSONString(), CityInfo.class);
                    for (int i = 0; i < cityInfos.size(); i++) {
                        cityName.add(cityInfos.get(i).getName());
                    }
                }

                mSpinerPopWindow3 = new SpinnerPopWindow<>(MatchJoinTeamAct.this, cityName, itemClickListener3);
                mSpinerPopWindow3.setOnDismissListener(dismissListener3);
                // The first city of the list becomes the selection unless the current city is in
                // that list, as for a saved city. An empty list resets city to null and the label to "市".
                boolean keepCity = MatchUtils.isCityInList(cityInfos, city);
                if (!keepCity && cityInfos.size() > 0) {
                    cityTv.setText(cityInfos.get(0).getName());
                    city = cityInfos.get(0).getId();
                } else if (!keepCity) {
                    cityTv.setText("市");
                    city = null;
                }

                break;
            case 3:
                arr = response.getJSONArray("infobean");
                if (arr != null) {
                    // cardInfos is replaced, but its names are appended to the list object the
                    // card dropdown already holds, so that list must not be swapped for a new one.
                    cardInfos = JSON.parseArray(arr.toJSONString(), CertificateInfo.class);
                    for (int i = 0; i < cardInfos.size(); i++) {
                        cardName.add(cardInfos.get(i).getName());
                    }
                }
                break;

            case 4:
                arr = response.getJSONArray("infobean");
                if (arr != null) {
                    closeSizeInfos = JSON.parseArray(arr.toJSONString(), ClothesInfo.class);
                    for (int i = 0; i < closeSizeInfos.size(); i++) {
                        closeSizeName.add(closeSizeInfos.get(i).getName());
                    }
                }
                break;

            case 5:
                arr = response.getJSONArray("infobean");
                if (arr != null) {
                    levelInfos = JSON.parseArray(arr.toJSONString(), MajorLevelInfo.class);
                    for (int i = 0; i < levelInfos.size(); i++) {
                        levelName.add(levelInfos.get(i).getName());
                    }
                }
                break;
            case 6:
                // On success, any server message is toasted, the match's detail screen opens with
                // matchID, a "MatchMainActReceiver" broadcast with type 2 is sent, and this
                // activity is removed through MyApplication.
                String message = response.getString("message");
                if (message != null && !message.equals("")) {
                    Util.ToastUtils.showToast(MatchJoinTeamAct.this, message);
                }
                Intent intent = new Intent(MatchJoinTeamAct.this, MatchOfMineDetailsAct.class);
                intent.putExtra("matchID", matchID);
                startActivity(intent);

                sendBroadcast(new Intent().setAction("MatchMainActReceiver").putExtra("type", 2));

                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    @Override
    protected void Exception(int requestId, String response) {

    }

    @Override
    protected void Failed(int requestId, int errorCode) {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_join_team;
    }

    /**
     * The back arrow first dismisses the keyboard for the tapped view, then runs the same
     * unsaved-changes check as the hardware back key.
     */
    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "加入队伍", "");
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) MatchJoinTeamAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示隐藏键盘
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                //隐藏键盘
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                isCloseAct();
            }
        });
        return toolBar;
    }

    /**
     * Only RESULT_OK results are handled. Codes 10 and 20 add photos to the grid; 1002, 1003 and
     * 1004 are the avatar steps: camera shot, gallery pick, then the crop result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == TAKE_PHOTO_WITH_DATA) {
                if (cameraPath != null && !cameraPath.equals("")) {
                    ArrayList<ImageUri> d = new ArrayList<>();
                    d.add(new ImageUri(cameraPath, null));
                    gridAdapter.addDa(d);
                }
            }
            if (requestCode == SELECT_TAG && data != null) {
                String INTENT_SELECTED_PICTURE = "intent_selected_picture";
                ArrayList<String> da = data.getStringArrayListExtra(INTENT_SELECTED_PICTURE);
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                gridAdapter.addDa(d);
            }

            if (requestCode == 1002) {
                // The camera shot is rotation-checked first, and the possibly new path is kept in
                // fileName before cropping from that file.
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), this);
            } else if (requestCode == 1003) {
                ImgUtil.toCrop(data.getData(), this);
            } else if (requestCode == 1004) {
                Bitmap bitmap = null;
                // ImgUtil.isPhone decides where the crop result is read from: ImgUtil.fileUri
                // through the content resolver, or the result's "data" extra. The bitmap is saved
                // and its path kept in filePath, which confirm checks to upload the avatar before
                // submitting.
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri uri1 = ImgUtil.fileUri;
                        try (InputStream in = getContentResolver().openInputStream(uri1)) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    bitmap = data.getParcelableExtra("data");
                }
                headerIv.setImageBitmap(bitmap);
                filePath = ImgUtil.saveImg(bitmap);
                addHeadTv.setVisibility(View.GONE);
            }
        }

    }

    //上传头像照片
    void uploadFile() {
        // Does nothing when no new avatar is pending. On success it stops the dialog, stores the
        // uploaded key without its "app/" prefix in img, then asks the handler to run
        // doCreateActHttp, so the form is validated and sent only after img is set. On failure it
        // stops the dialog and shows a toast.
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = putObjectRequest.getObjectKey();
                    img = img.replace("app/", "");
                    handler.sendEmptyMessage(H_CREATEACT);
                }

                @Override
                public void onUploadProgress(long total_bytes, long current_bytes) {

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
     * Copies every text field into its string field. For an ID card, nationality is fixed to 中国
     * instead of read, matching the hidden input. Birthday, sex and the dropdown values are not
     * read here, because their own handlers keep those fields current.
     */
    private void getTextOfEditText() {
        name = nameEt.getText().toString();
        tel = telEt.getText().toString();
        if (idcardType == 1) {
            nationality = "中国";
        } else {
            nationality = nationalityEt.getText().toString();
        }
        idcard = idCardEt.getText().toString();
        sosName = sosNameEt.getText().toString();
        sosTel = sosTelEt.getText().toString();
        wechat = wechatEt.getText().toString();
        address = addressEt.getText().toString();
        height = heightEt.getText().toString();
        weight = weightEt.getText().toString();
        clotheNum = clotheNumEt.getText().toString();
    }

    /**
     * Validates in order and stops at the first failure with a toast: name; phone present and
     * well-formed; document number; then either an ID card that passes IdcardValidator or, for
     * other types, nationality and birthday; and finally the optional emergency phone. Photos then
     * go through compression and upload, or the form posts at once when the grid is empty.
     */
    void doCreateActHttp() {
        getTextOfEditText();

        if (TextUtils.isEmpty(name)) {
            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入手机号码");
            return;
        }
        if (!LUtil.isMobile(tel)) {
            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入证件号码");
            return;
        }
        IdcardValidator iv = new IdcardValidator();

        if (idcardType == 1) {//身份证
            if (!iv.isValidatedAllIdcard(idcard)) {
                Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入合法身份证");
                return;
            }
            // For an ID card, sex and birth come from the number and override anything entered
            // earlier, so the hidden inputs never reach the submission.
            sex = iv.getSexByIdCard(idcard);
            birth = iv.getBirthdayByIdCard(idcard);

        } else {
            if (TextUtils.isEmpty(nationality)) {
                Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入国籍");
                return;
            }
            if (TextUtils.isEmpty(birthday)) {
                Util.ToastUtils.showToast(MatchJoinTeamAct.this, "请输入出生日期");
                return;
            }
        }
        if (!TextUtils.isEmpty(sosTel)) {
            if (!LUtil.isMobile(sosTel)) {
                Util.ToastUtils.showToast(MatchJoinTeamAct.this, "手机号码格式不正确");
                return;
            }
        }

        //图片转换压缩
        if (gridAdapter.getDa() != null && gridAdapter.getDa().size() > 0) {
            // pic is cleared because the upload chain uses its size as the index of the next item,
            // and smart1Pic is refilled from the grid, so both lists start aligned.
            pic.clear();
            smart1Pic.clear();
            ArrayList<ImageUri> da = gridAdapter.getDa();
            if (da != null) {
                smart1Pic.addAll(da);
            }
            // The handler stops this progress dialog when an upload fails.
            showProgress();
            new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {//建立异步线程

                @Override
                protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                    // params[0] is smart1Pic itself, so setting the uri on smart1Pic.get(i)
                    // rewrites the item being iterated. Only local items not yet uploaded are
                    // decoded through Util.ImageZip with 360 and 640 and saved again, so a photo
                    // uploaded on an earlier attempt is not recompressed.
                    ArrayList<ImageUri> pic = params[0];
                    for (int i = 0; i < pic.size(); i++) {//遍历
                        if (!pic.get(i).isFromNet() && (pic.get(i).getUriAfter() == null || pic.get(i).getUriAfter().equals(""))) { //过滤是否为网络图片的地址
                            //压缩
                            Bitmap bitmap = Util.ImageZip.decodeSampledBitmapFromPath(pic.get(i).getUri(), 360, 640);
                            String pp = ImgUtil.saveImg(bitmap, 100);
                            smart1Pic.get(i).setUri(pp);
                        }
                    }
                    return smart1Pic;
                }

                @Override
                protected void onPostExecute(ArrayList<ImageUri> uris) {
                    // Starting from item 0, uploadFile(ImageUri) walks the rest of the list
                    // itself; nothing is sent when the list comes back empty.
                    if (uris != null && uris.size() > 0) {
                        uploadFile(uris.get(0));
                    }
                }
            }.execute(smart1Pic);
        } else {
            // With no photos the chain is skipped, and getPhotos sends an empty otherPhoto.
            pic.clear();
            getPhotos();
        }
    }

    /**
     * Turns pic into a comma-separated list. For keys a and b, pic.toString() is "[a, b]", JSON
     * encoding wraps it in quotes, and stripping the quoted brackets and all spaces leaves "a,b";
     * an empty pic ends as an empty string. The rest of the form then posts as request 6.
     */
    public void getPhotos() {
        if (pic != null) {
            otherPhoto = JSON.toJSONString(pic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", "");
        }
        HashMap<String, String> parms = LUtil.getLoginRequestMap(true);
        parms.put("matchID", matchID + "");
        parms.put("gameID", gameID + "");
        parms.put("leaderID", leaderID + "");
        parms.put("memberPhoto", img);
        parms.put("name", name);
        parms.put("tel", tel);
        parms.put("idCardType", idcardType + "");
        parms.put("identityCard", idcard);
        parms.put("sex", sex + "");
        parms.put("nationality", nationality);
        // birth is posted in seconds as set by DateSet or the ID number; city posts as "null" when
        // the last city reply was empty.
        parms.put("birthday", birth + "");
        parms.put("sosName", sosName);
        parms.put("sosTel", sosTel);
        parms.put("weChat", wechat);
        parms.put("province",province + "");
        parms.put("city", city + "");
        parms.put("map_venue_address", address);
        parms.put("height", height);
        parms.put("weight", weight);
        parms.put("clotheNum", clotheNum);
        parms.put("clothesSize", clothesSize + "");
        parms.put("level", level + "");
        parms.put("otherPhoto", otherPhoto);
        matchHttpHelper.post(6, "leaderMember/self", parms, this);
    }

    /**
     * Handles one grid item, then recurses on smart1Pic.get(pic.size()), so items are processed
     * strictly one after another in grid order. A network image, or one already uploaded, just
     * adds its key to pic; a local one is uploaded first. Example: [remote, local, remote] adds
     * the first key, waits for the upload, adds its key, adds the third, and at size 3 calls
     * getPhotos.
     */
    void uploadFile(ImageUri pp) {
        if (!StrUtil.isEmpty(pp.getUri())) {
            if (pp.isFromNet()) {
                Log.e("TAG","远程图片："+pp.getUri());
                pic.add(pp.getUri());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
            } else if(pp.getUriAfter()!=null && !TextUtils.isEmpty(pp.getUriAfter())) {
                Log.e("TAG","本地已压缩图片："+pp.getUriAfter());
                pic.add(pp.getUriAfter());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
            }else {
                PicUploadUtils.uploadSinglePic("", pp.getUri(), new PicUploadUtils.UpLoadListener() {
                    @Override
                    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                        // The key is recorded on the UI thread, so pic and smart1Pic are touched
                        // only there. smart1Pic.get(pic.size()) is read before pic.add, which
                        // makes it the item just uploaded.
                        MatchJoinTeamAct.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String img = putObjectRequest.getObjectKey();
                                img = img.replace("app/", "");
                                Log.e("TAG","上传成功："+img);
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
                    public void onUploadProgress(long total_bytes, long current_bytes) {

                    }

                    @Override
                    public void onFailed() {
                        // A failed upload ends the chain with pic holding the keys gathered so
                        // far. The next confirm clears pic and restarts from item 0, skipping
                        // items whose uriAfter is already set.
                        handler.sendEmptyMessage(H_STOPDIALOG);
                        handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                    }
                });
            }
        }
    }

    /**
     * Every tap first hides the keyboard for the tapped view, then acts on the view's id.
     */
    @OnClick({R.id.vPage, R.id.ll_hide_softinput, R.id.llHeader, R.id.showCardIDLayout, R.id.llMale, R.id.llFeMale,
            R.id.birthdayEt, R.id.cityTv, R.id.confirmTv, R.id.tv_province, R.id.tv_professional_level, R.id.tv_size})
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) MatchJoinTeamAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示键盘
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        // 隐藏键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.vPage:
            // Tapping the page clears focus, which also triggers the height and weight range
            // checks.
            case R.id.ll_hide_softinput:
                //   隐藏键盘
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                break;
            case R.id.confirmTv:
                // A pending avatar is uploaded first, and its success message triggers
                // doCreateActHttp; otherwise validation and submission start directly.
                if (StrUtil.isEmpty(filePath)) {
                    doCreateActHttp();
                }else {
                    uploadFile();
                }
                break;
            case R.id.cityTv:
                // City needs a province first. The dropdown opens only after a city reply has
                // built mSpinerPopWindow3.
                if (province == null || province.equals("") || province == 0) {
                    messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "请先选择省份"), new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {
                        }

                        @Override
                        public void right() {
                        }
                    }, 2, true);
                } else if (mSpinerPopWindow3 != null) {
                    mSpinerPopWindow3.setWidth(cityTv.getWidth());
                    mSpinerPopWindow3.showAsDropDown(cityTv);
                    setTextImage(cityTv, R.mipmap.btn_up_nor);
                }

                break;
            case R.id.birthdayEt:
                // The picker starts on the calendar's date, which after a pick is the last
                // birthday chosen.
                DatePickerDialog dialog = new DatePickerDialog(MatchJoinTeamAct.this, android.app.AlertDialog.THEME_HOLO_LIGHT, DateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.llFeMale:
                sex = 0;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.llMale:
                sex = 1;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.showCardIDLayout:
                mSpinerPopWindow.setWidth(showCardIDLayout.getWidth());
                mSpinerPopWindow.showAsDropDown(showCardIDLayout);
                btnIv.setImageResource(R.mipmap.btn_up_nor);
                break;
            case R.id.llHeader:
                // fileName is made fresh on each tap from the current time down to milliseconds,
                // and is read again when result 1002 arrives.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage, fileName);
                break;
            case R.id.tv_size:
                mSpinerPopWindow5.setWidth(sizeTv.getWidth());
                mSpinerPopWindow5.showAsDropDown(sizeTv);
                setTextImage(sizeTv, R.mipmap.btn_up_nor);
                break;
            case R.id.tv_professional_level:
                mSpinerPopWindow4.setWidth(professionalLevelTv.getWidth());
                mSpinerPopWindow4.showAsDropDown(professionalLevelTv);
                setTextImage(professionalLevelTv, R.mipmap.btn_up_nor);
                break;
            case R.id.tv_province:
                // Provinces are fetched on every tap; the reply in Success rebuilds and opens the
                // dropdown.
                HashMap<String, String> parms = LUtil.getLoginRequestMap(false);
                matchHttpHelper.get(1, "province/province/list", parms, MatchJoinTeamAct.this);
                break;
        }
    }

    /**
     * Implements GridPicInterface with a list dialog of three labels; each listener sits at the
     * same index as its label.
     */
    @Override
    public void showListDialog(View v) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera writes to the file from getOutputMediaFileUri, which also stores that
                // path in cameraPath for result 10.
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri fileUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listDialog = LListAlert.showListDialog(v, this, items, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Creates the Pictures/Night folder when needed and returns a file URI for a new
     * IMG_<yyyyMMdd_HHmmss>.jpg, setting cameraPath as a side effect. It returns null without
     * touching cameraPath when the folder cannot be made, and two shots in the same second get the
     * same name.
     */
    protected Uri getOutputMediaFileUri() {
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();

        return Uri.fromFile(mediaFile);
    }

    /**
     * Stores the picked date both as yyyy-MM-dd text in birthday and as seconds in birth.
     * Reparsing the yyyyMMdd text resets the time of day, so picking 2000-01-02 gives the local
     * midnight that starts that day, divided from milliseconds to seconds. The calendar keeps the
     * date, so the next picker opens on it.
     */
    private DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // 在TextView上显示日期
            view.clearFocus();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            birthday = DateFormat.format("yyyy-MM-dd", calendar).toString();
            String time = birthday.replaceAll("-", "");
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                calendar.setTime(dateFormat.parse(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
            birth = calendar.getTimeInMillis() / 1000;
            birthdayEt.setText(birthday);
        }
    };

    /**
     * Back is consumed (the method returns true) and routed through isCloseAct, so the activity
     * closes only through removeAct; other keys keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                isCloseAct();
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Closes at once when nothing has changed. Otherwise a dialog asks first: its left button
     * removes the activity, and its right button keeps the form open.
     */
    private void isCloseAct() {
        if (isChangeMessage()) {
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "信息尚未保存，确认离开？", "确认", "取消"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    MyApplication.getInstance().removeAct(MatchJoinTeamAct.this);
                }

                @Override
                public void right() {
                }
            }, 2);
        } else {
            MyApplication.getInstance().removeAct(MatchJoinTeamAct.this);
        }
    }

    /**
     * Reads the fields fresh and reports a change unless every value matches its snapshot, no new
     * avatar waits in filePath, and the grid matches the saved photos. initNationality is forced
     * to 中国 for a stored ID card because getTextOfEditText sets that value for type 1, so an
     * untouched ID-card member does not count as changed.
     */
    private boolean isChangeMessage() {
        getTextOfEditText();
        if (initIdcardType.intValue() == 1) {
            initNationality = "中国";
        }

        return !(StrUtil.isEmpty(filePath) && StrUtil.sameText(initImg, img)&&StrUtil.sameText(initName, name) && StrUtil.sameText(initTel, tel) && initIdcardType.equals(idcardType) && StrUtil.sameText(initIdcatd, idcard) &&
                initSex.equals(sex) && StrUtil.sameText(initNationality, nationality) && StrUtil.sameText(initBirthday, birthday) && StrUtil.sameText(initSosName, sosName) &&
                StrUtil.sameText(initSosTel, sosTel) && StrUtil.sameText(initWechat, wechat) && initProvince.equals(province) && initCity.equals(city) &&
                StrUtil.sameText(initAddress, address) && StrUtil.sameText(initHeight, height) && StrUtil.sameText(initWeight, weight) && StrUtil.sameText(initClotheNum, clotheNum) &&
                initClothesSize.equals(clothesSize) && initLevel.equals(level) && isChangePhoto());
    }

    /**
     * Returns true when the grid holds the saved photo keys in the same order and count, and false
     * when the counts or any uri differ. A saved null or empty string means no photos, so an empty
     * grid matches it.
     */
    private boolean isChangePhoto() {
        ArrayList<ImageUri> imgs = new ArrayList<>();
        if(initOtherPhoto!=null && !initOtherPhoto.equals("")){
            String[] tmp = initOtherPhoto.split(",");
            for (String t : tmp) {
                imgs.add(new ImageUri(t,null,true));
            }
        }
        ArrayList<ImageUri> newImgs = new ArrayList<>();
        if(gridAdapter.getDa()!=null)
            newImgs = gridAdapter.getDa();
        if(imgs.size()==newImgs.size()){
            for (int i = 0; i < imgs.size(); i++) {
                if(!imgs.get(i).getUri().equals(newImgs.get(i).getUri()))
                    return false;
            }
            return true;
        }else
            return false;
    }
}
