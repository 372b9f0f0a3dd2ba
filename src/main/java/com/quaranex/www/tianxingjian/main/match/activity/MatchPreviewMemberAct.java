/*
 * Edits one team member's registration details. On creation it requests the member preview and the
 * certificate, clothes size, major level and role lists, fills the form from the preview and keeps
 * a snapshot of the initial values. Province and city lists are fetched on demand and shown in
 * drop-down popups. The header photo comes from a camera or gallery crop flow, and other pictures
 * come from a grid adapter. Confirming uploads a new header photo first, then compresses and
 * uploads the grid pictures one at a time, and finally sends every field in one PUT request.
 * Leaving compares the form with the snapshot and asks before discarding edits.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.quaranex.www.tianxingjian.main.match.info.MatchMemberPriviewInfo;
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

/**
 * Each network reply arrives in Success under the integer key passed with its request: 1
 * provinces, 2 cities, 3 certificate types, 4 clothes sizes, 5 major levels, 6 save result, 7
 * member preview, 11 roles. The same keys decide which branch parses the reply.
 */
public class MatchPreviewMemberAct extends NetWorkBaseAct implements GridPicInterface, IdtPickerOK {
    @BindView(R.id.iv_header)
    CircularImage headerIv;
    //头像为null时为添加
    @BindView(R.id.tv_add_head)
    TextView addHeadTv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_tel)
    EditText telEt;
    @BindView(R.id.iv_button)
    ImageView btnIv;
    @BindView(R.id.et_id_card)
    EditText idCardEt;
    @BindView(R.id.tv_card_id)
    TextView cardIDTv;
    @BindView(R.id.ll_show_card_id)
    LinearLayout showCardIDLayout;
    @BindView(R.id.ll_show_msg)
    LinearLayout showMsgLayout;
    @BindView(R.id.iv_male)
    ImageView maleIv;
    @BindView(R.id.tv_male)
    TextView maleTv;
    @BindView(R.id.iv_female)
    ImageView femaleIv;
    @BindView(R.id.tv_female)
    TextView femaleTv;
    @BindView(R.id.et_nationality)
    EditText nationalityEt;
    @BindView(R.id.et_birthday)
    EditText birthdayEt;
    @BindView(R.id.et_sos_name)
    EditText sosNameEt;
    @BindView(R.id.et_sos_tel)
    EditText sosTelEt;
    @BindView(R.id.et_wechat)
    EditText wechatEt;
    @BindView(R.id.tv_province)
    TextView provinceTv;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.et_address)
    EditText addressEt;
    @BindView(R.id.et_height)
    EditText heightEt;
    @BindView(R.id.et_weight)
    EditText weightEt;
    @BindView(R.id.tv_size)
    TextView sizeTv;
    @BindView(R.id.tv_professional_level)
    TextView professionalLevelTv;
    @BindView(R.id.v_pic)
    LSpreadGridView picGridView;
    @BindView(R.id.tv_comfirm)
    TextView confirmTv;
    @BindView(R.id.ll_hide_softinput)
    LinearLayout hideSoftInput;
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.et_clothe_num)
    EditText clotheNumEt;
    @BindView(R.id.ll_male)
    LinearLayout llMale;
    @BindView(R.id.ll_female)
    LinearLayout llFeMale;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_role)
    TextView tvRole;
    /**
     * Shows the header-photo source chooser; it is anchored on vPage and given the target
     * fileName.
     */
    PopUtil popUtil;
    //九宫格最多可选图片数
    private static final int MAX_NUM = 5;
    /**
     * Shared request helper; every request names this activity as the callback, so replies come
     * back through Success.
     */
    MatchHttpHelper matchHttpHelper;
    /**
     * Working copies of the text fields. getTextOfEditText refreshes them from the views before
     * validation and before the unsaved-change check, and getPhotos sends them.
     */
    String name, tel, idcard, nationality, sosName, sosTel,wechat, address, height, weight, clotheNum, otherPhoto;
    /**
     * IDs taken from the key 7 preview and sent back unchanged in the save request; memberID comes
     * from the launching intent.
     */
    Long matchID, gameID,memberID, leaderID;
    /**
     * Working list of grid items for one submit. It is filled from the adapter on confirm, its
     * local paths are replaced by compressed copies, and its length tells the upload chain when to
     * stop.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();
    /**
     * True only when the launching intent sets judge_can_edit. setRoleName reads it to decide
     * whether the role row stays hidden.
     */
    private boolean editRole = false;
    /**
     * Member IDs, as strings, passed in by the launcher; in edit mode setRoleName hides the role
     * row when memberID is among them.
     */
    private ArrayList<String> selectedId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Toolbar right button: hides the soft keyboard and then runs the same unsaved-change
        // check as the back key.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) MatchPreviewMemberAct.this.getSystemService(MatchPreviewMemberAct.this.INPUT_METHOD_SERVICE);
                imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                //关闭软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                MatchPreviewMemberAct.this.isCloseAct();
            }
        });


        // The helper must exist before initView, because initView calls initSpinnerData, which
        // sends requests through it.
        matchHttpHelper = MatchHttpHelper.getInstance();
        initView();
        initData();

        Log.d("TAGDD", "origin editRole:" + editRole);
        // editRole and selectedId are set here, after initData has sent the preview request;
        // setRoleName reads them when the preview and role replies are handled.
        if (getIntent().getBooleanExtra("judge_can_edit", false)) {
            Log.d("TAGDD", "judge_can_edit editRole:" + editRole);
            editRole = true;
            selectedId = getIntent().getStringArrayListExtra("selectedId");
        }
    }

    @Override
    public void reloadData() {

    }

    /**
     * Builds the adapters, popups and listeners that the reply handlers and click handlers later
     * rely on, and sends the lookup-list requests.
     */
    protected void initView() {
        messageAlert = new LMessageAlert(this);
        // A missing extra gives 0, which would then be sent as the path key of the preview
        // request.
        memberID = getIntent().getLongExtra("memberID", 0);
        popUtil = new PopUtil(this, this.getLayoutInflater());
        pic = new ArrayList<>();
        // The grid adapter is given MAX_NUM and reports picture actions back through
        // GridPicInterface.showListDialog.
        gridAdapter = new GridPicAdapter(this, MAX_NUM);
        gridAdapter.setPicInterface(this);
        picGridView.setAdapter(gridAdapter);
        picGridView.setSelector(new ColorDrawable(0));
        // TYPE_NULL stops the keyboard on the birthday field, so the date can only come from the
        // picker opened in onClick.
        birthdayEt.setInputType(EditorInfo.TYPE_NULL);
        calendar = Calendar.getInstance();

        // The height range is enforced when focus leaves the field. A value is floored first, so
        // 175.6 counts as 175 and is kept, 250 is cleared with a toast, and 0 is left as typed.
        heightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MyUtils.setNumType(heightEt, 90, 230, 1);
                } else {
                    // An empty field is skipped, so clearing the height never shows the toast.
                    if (heightEt.getText().toString() != null && !heightEt.getText().toString().equals("")) {
                        int Num = (int) Math.floor(Double.valueOf(heightEt.getText().toString()));
                        if (Num == 0) {

                        } else if (Num > 230 || Num < 90) {
                            Util.ToastUtils.showToast(MatchPreviewMemberAct.this, "请输入有效数据");
                            heightEt.setText("");
                        }
                    }


                }
            }
        });
        // Same check as height with a range of 30 to 150: 72.9 floors to 72 and is kept, 20 is
        // cleared.
        weightEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    MyUtils.setNumType(weightEt, 30, 150, 1);
                } else {
                    if (weightEt.getText().toString() != null && !weightEt.getText().toString().equals("")) {
                        int Num = (int) Math.floor(Double.valueOf(weightEt.getText().toString()));
                        if (Num == 0) {

                        } else if (Num > 150 || Num < 30) {
                            Util.ToastUtils.showToast(MatchPreviewMemberAct.this, "请输入有效数据");
                            weightEt.setText("");
                        }
                    }

                }
            }
        });
        //数据类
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
        roleName = new ArrayList<>();
        roleInfos = new ArrayList<>();
        // The lookup requests go out before the popups below are built; each popup holds a name
        // list that the matching Success branch later fills in place.
        initSpinnerData();
        // Province and city popups are not built here; Success keys 1 and 2 create them once their
        // lists arrive.
        mSpinerPopWindow = new SpinnerPopWindow<>(this, cardName, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
        mSpinerPopWindow4 = new SpinnerPopWindow<>(this, levelName, itemClickListener4);
        mSpinerPopWindow4.setOnDismissListener(dismissListener4);

        mSpinerPopWindow5 = new SpinnerPopWindow<>(this, closeSizeName, itemClickListener5);
        mSpinerPopWindow5.setOnDismissListener(dismissListener5);

        mSpinerPopWindow6 = new SpinnerPopWindow<>(this, roleName, itemClickListener6);
        mSpinerPopWindow6.setOnDismissListener(dismissListener6);

        // The date picker reports back through IdtPickerOK.onDateTimeOK; the toolbar is passed
        // along with it.
        dtPicker = new DateTimePicker2(this, this,
                toolBar);


    }

    /**
     * Requests the member preview (reply key 7) with memberID as the path key; the progress dialog
     * is started here.
     */
    private void initData() {
        showProgress();
        ArrayList<String> keys;
        HashMap<String, String> params;
        keys = new ArrayList<>();
        keys.add(memberID + "");
        params = LUtil.getLoginRequestMap(true);
        matchHttpHelper.get(7, "leaderMember/preview", keys, params, this);
    }

    /**
     * Lookup lists: certificate types (key 3), clothes sizes (key 4), major levels (key 5) and
     * roles (key 11). Each reply appends names to a list that already backs a popup.
     */
    private void initSpinnerData() {
        HashMap<String, String> params = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(3, "certificate", params, this);
        HashMap<String, String> params1 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(4, "clothes", params1, this);
        HashMap<String, String> params2 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(5, "major_level", params2, this);

        HashMap<String, String> params11 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(11, "leaderMember/role", params11, this);


    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its minimum size first. The icon goes in the right-hand slot.
     */
    private void setTextImage(TextView tv, int ImageId) {
        Drawable drawable;
        drawable = this.getResources().getDrawable(ImageId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }


    /**
     * Each dismiss listener turns its arrow icon back to the "next" image; the matching click in
     * onClick swaps it to the "up" image when the popup opens.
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
            setTextImage(provinceTv, R
                    .mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener3 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(cityTv, R
                    .mipmap.btn_next_nor);
        }
    };

    private PopupWindow.OnDismissListener dismissListener4 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(professionalLevelTv, R
                    .mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener5 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(sizeTv, R
                    .mipmap.btn_next_nor);
        }
    };
    private PopupWindow.OnDismissListener dismissListener6 = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(tvRole, R
                    .mipmap.btn_next_nor);
        }
    };
    //tab 点击
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Selecting a certificate type stores its code. Codes above 1 show the extra section
            // (sex, nationality, birthday), and code 1 hides it, because for that type those
            // values come from the ID number.
            mSpinerPopWindow.dismiss();
            cardIDTv.setText(cardInfos.get(position).getName());
            idcardType = cardInfos.get(position).getCode();
            if (idcardType > 1) {
                showMsgLayout.setVisibility(View.VISIBLE);
            } else {
                showMsgLayout.setVisibility(View.GONE);
            }
        }
    };
    private AdapterView.OnItemClickListener itemClickListener2 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Choosing a province empties the city names and requests that province's cities (key
            // 2), which rebuilds the city popup.
            mSpinerPopWindow2.dismiss();
            provinceTv.setText(provinceInfos.get(position).getName());
            province = provinceInfos.get(position).getId();
            cityName.clear();
            ArrayList<String> keys = new ArrayList<>();
            keys.add(province + "");
            HashMap<String, String> params = LUtil.getLoginRequestMap(false);
            matchHttpHelper.get(2, "province/city/list", keys, params, MatchPreviewMemberAct.this);
        }
    };
    private AdapterView.OnItemClickListener itemClickListener3 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the chosen city's ID, which is what is compared and sent; the label only
            // shows the name.
            mSpinerPopWindow3.dismiss();
            cityTv.setText(cityInfos.get(position).getName());
            city = cityInfos.get(position).getId();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener4 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the level value from MajorLevelInfo.getLevel, not a code; the save request
            // sends it as "level".
            mSpinerPopWindow4.dismiss();
            professionalLevelTv.setText(levelInfos.get(position).getName());
            level = levelInfos.get(position).getLevel();
        }
    };
    private AdapterView.OnItemClickListener itemClickListener5 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the clothes size code that is sent as clothesSize.
            mSpinerPopWindow5.dismiss();
            sizeTv.setText(closeSizeInfos.get(position).getName());
            clothesSize = closeSizeInfos.get(position).getCode();
        }
    };

    private AdapterView.OnItemClickListener itemClickListener6 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the role code; a value other than initRoleType counts as an unsaved change.
            mSpinerPopWindow6.dismiss();
            tvRole.setText(roleInfos.get(position).getName());
            roleType = roleInfos.get(position).getCode();
        }
    };

    /**
     * Turns a picked date into the birthday string and a seconds value. For example, 1990, month
     * index 4 and day 3 give "1990-05-03". That is reparsed as 19900503 at midnight local time,
     * and birth is those milliseconds divided by 1000.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
            datePicker.clearFocus();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            birthday = DateFormat.format("yyyy-MM-dd", calendar).toString();
            // Parsing the dashless form resets the time of day to midnight, so birth does not
            // carry the hour at which the date was picked.
            String dateTime = birthday.replaceAll("-", "");
            try {
                calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(dateTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
            birth = calendar.getTimeInMillis() / 1000;
            birthdayEt.setText(birthday);
        }
    };
    //tab数据
    private SpinnerPopWindow<String> mSpinerPopWindow;
    /**
     * Popups 2 (province) and 3 (city) stay null until Success keys 1 and 2 create them.
     */
    private SpinnerPopWindow<String> mSpinerPopWindow2;
    private SpinnerPopWindow<String> mSpinerPopWindow3;
    private SpinnerPopWindow<String> mSpinerPopWindow4;
    private SpinnerPopWindow<String> mSpinerPopWindow5;
    private SpinnerPopWindow<String> mSpinerPopWindow6;

    /**
     * Each Info list is paired with a name list at the same index. The item click listeners index
     * the Info list with the position tapped in the name popup, so both must be filled in the same
     * order.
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
    private AlertDialog listDialog;
    GridPicAdapter gridAdapter;
    /**
     * Absolute path of the camera output file. getOutputMediaFileUri sets it, and the
     * TAKE_PHOTO_WITH_DATA result adds it to the grid.
     */
    private String cameraPath;// 拍照路径
    /**
     * Request codes for grid pictures: 10 for a camera shot and 20 for the multi-select picker.
     * Header photos use 1002 to 1004 instead.
     */
    private int TAKE_PHOTO_WITH_DATA = 10; //拍照
    private int SELECT_TAG = 20; //选照
    /**
     * Server keys of the grid pictures, collected in grid order during a submit. Its size is also
     * the index of the next item to upload.
     */
    ArrayList<String> pic;

    /**
     * 1 and 0 are the values the male and female rows set; for certificate type 1 the value is
     * replaced by the one derived from the ID number on submit.
     */
    private int sex = 1;
    Calendar calendar;
    String birthday = "";
    DateTimePicker2 dtPicker;
    /**
     * Birth date sent as "birthday". It is set from the preview, from the date picker or from the
     * ID number.
     */
    long birth;
    /**
     * Path handed to the photo chooser for a camera shot; the 1002 result rotates and crops that
     * file.
     */
    String fileName = "";//存放拍照的照片，供剪切用
    /**
     * Cropped header image saved locally. When it is non-empty, confirm uploads it before saving.
     */
    String filePath = "";// 需要上传的文件路径
    /**
     * Server key of the header photo without its "app/" prefix; it is sent as memberPhoto.
     */
    String img = "";
    /**
     * Snapshot taken when the key 7 preview is applied; isChangeMessage compares the current
     * fields against it.
     */
    String initImg = "", initName = "", initTel = "", initIdcatd = "", initNationality = "", initBirthday = "",
            initSosName = "", initSosTel = "", initWechat = "", initAddress = "",
            initHeight = "", initWeight = "", initClotheNum = "", initOtherPhoto = "";
    Integer initIdcardType = 1, initSex = 1, initProvince = 0, initCity = 0, initClothesSize = 0, initLevel = 0;

    LMessageAlert messageAlert;
    /**
     * Defaults for a member with no saved values: certificate type 1 and 0 for the other lookups.
     * province and city can later hold null, so they are compared with equals only from the init
     * side.
     */
    Integer idcardType = 1, province = 0, city = 0, clothesSize = 0, level = 0, roleType = 0,initRoleType=0;
    /**
     * Copied from the preview and sent back unchanged as isDel.
     */
    Integer isDel;

    /**
     * handle Start
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Upload callbacks post here, so the progress dialog, toasts and doCreateActHttp run
            // on the thread that owns this handler, which is the one that created the activity.
            switch (msg.what) {
                case H_CREATEACT:
                    doCreateActHttp();
                    break;
                case H_STOPDIALOG:
                    stopProgress();
                    break;
                case H_SHOWFAILEDTOAST:
                    Util.ToastUtils.showToast(MatchPreviewMemberAct.this, "图片上传失败，请稍候重试");
                    break;
            }
        }
    };
    /**
     * Message codes for the handler above; DTP_TIME is the return type passed to and checked in
     * onDateTimeOK.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;
    private static final int DTP_TIME = 0;

    /**
     * handle End
     */

    @Override
    protected void Success(int key, JSONObject bodyData) {

        // Lookup replies append to existing name lists that popups already hold. A reply handled
        // twice would therefore list every name twice, except for provinces, whose names are
        // cleared first.
        switch (key) {
            case 1:
                JSONArray jsonArray2 = bodyData.getJSONArray("infobean");
                if (jsonArray2 != null) {
                    // The province popup is rebuilt on each reply and shown right away, because
                    // this request is only sent when the province field is tapped.
                    provinceInfos = JSON.parseArray(jsonArray2.toJSONString(),
                            ProvinceInfo.class);
                    provinceName.clear();
                    for (int i = 0; i < provinceInfos.size(); i++) {
                        provinceName.add(provinceInfos.get(i).getName());

                    }
                }
                mSpinerPopWindow2 = new SpinnerPopWindow<>(this, provinceName, itemClickListener2);
                mSpinerPopWindow2.setOnDismissListener(dismissListener2);

                mSpinerPopWindow2.setWidth(provinceTv.getWidth());
                mSpinerPopWindow2.showAsDropDown(provinceTv);
                setTextImage(provinceTv, R.mipmap.btn_up_nor);
                break;
            case 2:

                // cityName was cleared when the province was tapped. The reply from key 7 appends
                // to an empty list, because nothing has filled it before.
                JSONArray jsonArray3 = bodyData.getJSONArray("infobean");
                if (jsonArray3 != null) {
                    cityInfos = JSON.parseArray(jsonArray3.toJSONString(),
                            CityInfo.class);
                    for (int i = 0; i < cityInfos.size(); i++) {
                        cityName.add(cityInfos.get(i).getName());

                    }
                }
                mSpinerPopWindow3 = new SpinnerPopWindow<>(this, cityName, itemClickListener3);
                mSpinerPopWindow3.setOnDismissListener(dismissListener3);
                // The saved city is kept when it belongs to the new list. Otherwise the first city
                // is selected, so changing the province never leaves a city from another province.
                if (cityInfos.size() > 0) {
                    if (!MatchUtils.isCityInList(cityInfos, city)) {
                        cityTv.setText(cityInfos.get(0).getName());
                        city = cityInfos.get(0).getId();
                    }
                } else {
                    // With no cities the label is reset and city becomes null. Because the
                    // snapshot holds a number, the null then counts as an unsaved change.
                    cityTv.setText("市");
                    city = null;

                }

                break;
            case 3:
                // Certificate names fill the list that mSpinerPopWindow already shows, in the same
                // order as cardInfos.
                JSONArray jsonArray = bodyData.getJSONArray("infobean");
                if (jsonArray != null) {
                    cardInfos = JSON.parseArray(jsonArray.toJSONString(),
                            CertificateInfo.class);
                    for (int i = 0; i < cardInfos.size(); i++) {
                        cardName.add(cardInfos.get(i).getName());

                    }
                }
                break;
            case 4:
                JSONArray jsonArray4 = bodyData.getJSONArray("infobean");
                if (jsonArray4 != null) {
                    closeSizeInfos = JSON.parseArray(jsonArray4.toJSONString(),
                            ClothesInfo.class);
                    for (int i = 0; i < closeSizeInfos.size(); i++) {
                        closeSizeName.add(closeSizeInfos.get(i).getName());

                    }
                }
                break;
            case 5:
                JSONArray jsonArray5 = bodyData.getJSONArray("infobean");

                if (jsonArray5 != null) {
                    levelInfos = JSON.parseArray(jsonArray5.toJSONString(),
                            MajorLevelInfo.class);
                    for (int i = 0; i < levelInfos.size(); i++) {
                        levelName.add(levelInfos.get(i).getName());
                    }
                }
                break;
            case 6://编辑创建信息

                // Shows the server message when there is one, tells listeners of the MemberTag
                // broadcast that a member changed (Member_type 1), then closes this screen.
                String text = bodyData.getString("message");
                if (text == null || text.equals("")) {
                } else {
                    Util.ToastUtils.showToast(this, text);
                }
                sendBroadcast(new Intent("MemberTag").putExtra("Member_type", 1));
                MyApplication.getInstance().removeAct(this);
                break;
            case 7://成员信息预览
                // Applies the saved member to the form. Lookup fields take both their ID and label
                // from the nested objects, so they show correctly even before the lookup lists
                // arrive.
                JSONObject infobean = bodyData.getJSONObject("infobean");
                MatchMemberPriviewInfo matchMemberPriviewInfo = JSON.parseObject(infobean.toString(), MatchMemberPriviewInfo.class);
                matchID = matchMemberPriviewInfo.getMatchID();
                gameID = matchMemberPriviewInfo.getGameID();
                leaderID = matchMemberPriviewInfo.getLeaderID();
                roleType = matchMemberPriviewInfo.getRoleType();
                initRoleType=roleType;
                isDel = matchMemberPriviewInfo.getIsDel();
                img = matchMemberPriviewInfo.getMemberPhoto();
                // Only a non-empty photo key hides the add-photo hint and loads the image from the
                // media host with this key appended.
                if (img != null && !img.equals("")) {
                    addHeadTv.setVisibility(View.GONE);
                    ImageLoadHelper.loadPicWithHead(MatchPreviewMemberAct.this, "http://media-bucket.example/app/" + img, headerIv);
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
                if (matchMemberPriviewInfo.getCertificateVo() != null) {
                    idcardType = matchMemberPriviewInfo.getCertificateVo().getCode();
                    cardIDTv.setText(matchMemberPriviewInfo.getCertificateVo().getName());
                }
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
                // A member without a major level gets level 2 and the amateur label, and that
                // value also goes into the snapshot.
                if (matchMemberPriviewInfo.getMajorLevelVo() != null) {
                    level = matchMemberPriviewInfo.getMajorLevelVo().getLevel();
                    professionalLevelTv.setText(matchMemberPriviewInfo.getMajorLevelVo().getName());

                } else {
                    level = 2;
                    professionalLevelTv.setText("业余");
                }
                // setRoleName needs both roleType and the key 11 role list. Both this branch and
                // the key 11 branch call it, so the label is set by whichever reply comes second.
                if (matchMemberPriviewInfo.getRoleType() != null) {
                    roleType = matchMemberPriviewInfo.getRoleType();
                    initRoleType=roleType;
                    setRoleName();

                }

                address = matchMemberPriviewInfo.getAddress();
                height = matchMemberPriviewInfo.getHeight();
                weight = matchMemberPriviewInfo.getWeight();
                clotheNum = matchMemberPriviewInfo.getClotheNum();
                otherPhoto = matchMemberPriviewInfo.getOtherPhoto();

                nameEt.setText(name);
                telEt.setText(tel);
                // For certificate type 1 the sex, nationality and birthday views are hidden and
                // left unset, so birthday stays empty and initBirthday stores that empty value.
                if (idcardType == 1) {
                    showMsgLayout.setVisibility(View.GONE);

                } else {

                    showMsgLayout.setVisibility(View.VISIBLE);
                    MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                    nationalityEt.setText(nationality);
                    // Converts the stored timestamp into the yyyy-MM-dd text shown in the field
                    // and kept as the initial birthday.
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
                // Loads the city list for the saved province so the city popup exists. The key 2
                // response keeps the saved city when it is in that list.
                if (province != null && province != 0 && !province.equals("")) {
                    ArrayList<String> keys = new ArrayList<>();
                    keys.add(province + "");
                    HashMap<String, String> params = LUtil.getLoginRequestMap(false);
                    matchHttpHelper.get(2, "province/city/list", keys, params, MatchPreviewMemberAct.this);
                }

                // The saved pictures are a comma-separated key list, such as "a.png,b.png". Each
                // key becomes a grid item marked as coming from the network, and the keys are also
                // added to pic.
                String showImages = matchMemberPriviewInfo.getOtherPhoto();
                ArrayList<ImageUri> imgs = new ArrayList<>();
                if (showImages != null && !showImages.equals("")) {
                    String[] ss = showImages.split(",");
                    for (String s : ss) {
                        imgs.add(new ImageUri(s, null, true));
                        pic.add(s);
                    }
                    gridAdapter.setDa(imgs);
                }
                //把初始值都保存起来
                initImg = img;
                // Taken only after every field is set above, so the snapshot matches what the form
                // shows.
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
                initOtherPhoto = showImages;
                initIdcardType = idcardType;
                initSex = sex;
                initProvince = province;
                initCity = city;
                initClothesSize = clothesSize;
                initLevel = level;
                break;
            case 11:
                // Role names fill the list held by mSpinerPopWindow6 in the same order as
                // roleInfos.
                JSONArray jsonArray11 = bodyData.getJSONArray("infobean");
                if (jsonArray11 != null) {
                    roleInfos = JSON.parseArray(jsonArray11.toJSONString(),
                            RoleInfo.class);
                    for (int i = 0; i < roleInfos.size(); i++) {
                        roleName.add(roleInfos.get(i).getName());
                    }
                }
                setRoleName();

                break;
        }
    }

    /**
     * Finds the role whose code equals roleType and shows its name. For a role whose name contains
     * 队员, the role row is shown outside edit mode. In edit mode it is hidden when this member is
     * in selectedId. A code not in the list leaves the label unchanged.
     */
    private void setRoleName() {
        for (int i = 0; i < roleInfos.size(); i++) {
            if (roleInfos.get(i).getCode() == roleType) {
                tvRole.setText(roleInfos.get(i).getName());
                if (roleInfos.get(i).getName().contains("队员")) {
                    if (!editRole) {
                        llRole.setVisibility(View.VISIBLE);

                    } else {
                        // Compares as strings, because selectedId holds IDs as text; the first
                        // match is enough to hide the row.
                        if (selectedId.size() > 0) {
                            for (int j = 0; j < selectedId.size(); j++) {
                                if ((memberID + "").equals(selectedId.get(j))) {
                                    llRole.setVisibility(View.GONE);
                                    break;
                                }
                            }
                        }
                    }

                }

                // Stops at the first role with a matching code.
                break;
            }
        }
    }

    /**
     * Exceptions and failures leave the form as it is.
     */
    @Override
    protected void Exception(int key, String exception) {
    }

    @Override
    protected void Failed(int key, int status) {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_edit_member_info;
    }


    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "编辑成员信息", "");

        return toolBar;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Codes 10 and 20 add grid pictures, and 1002 to 1004
        // run the header photo flow: capture or pick, then crop, then apply.
        if (resultCode == RESULT_OK) {

            // cameraPath is set only when the camera was launched with an output file; an empty
            // path adds nothing.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {

                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                gridAdapter.addDa(d);

            }
            if (requestCode == SELECT_TAG && data != null) {
                // The picker returns file paths; they are added as local items, which the submit
                // later compresses and uploads.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++)
                    d.add(new ImageUri(da.get(i), null));
                gridAdapter.addDa(d);

            }

            // A camera shot for the header is rotated upright first, then sent to cropping from
            // the file path chosen when the header row was tapped.
            if (requestCode == 1002) { //拍照
                fileName = ImgUtil.checkRotate(fileName);//校正图片旋转角度
                ImgUtil.toCrop(Uri.parse("file://" + fileName), MatchPreviewMemberAct.this);
            } else if (requestCode == 1003) { //选照
                ImgUtil.toCrop(data.getData(), MatchPreviewMemberAct.this);

            } else if (requestCode == 1004) {//裁切后处理结果
                // The cropped image is read from ImgUtil.fileUri or from the "data" extra,
                // depending on ImgUtil.isPhone(). It is then shown and saved to filePath, and a
                // non-empty filePath makes the next confirm upload the header first.
                Bitmap bitmap = null;
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri uri = ImgUtil.fileUri;
                        try (InputStream in = getContentResolver().openInputStream(uri)) {
                            bitmap = BitmapFactory
                                    .decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {

                    bitmap = data.getParcelableExtra("data");
                }

                headerIv.setImageBitmap(bitmap);//设置Bitmap
                filePath = ImgUtil.saveImg(bitmap);
                //add头像
                addHeadTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Uploads the cropped header image. On success it stores the object key without "app/" and
     * posts H_CREATEACT, so validation and the save request run only after the header upload
     * finishes.
     */
    void uploadFile() {
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = request.getObjectKey();
                    img = img.replace("app/", "");
                    handler.sendEmptyMessage(H_CREATEACT);
                }

                @Override
                public void onUploadProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onFailed() {
                    // On failure the progress dialog is closed and a toast is shown; nothing is
                    // saved, and filePath is kept so the next confirm tries the upload again.
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }
            });
        }

    }

    /**
     * Reads every text view into the working fields. For certificate type 1, nationality is fixed
     * to 中国 whatever the hidden field contains.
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
     * Validates in order: name, phone, ID number, then the checks for the certificate type, then
     * the emergency phone. It stops at the first problem with a toast, then submits the pictures
     * and fields.
     */
    void doCreateActHttp() {
        getTextOfEditText();
        if (TextUtils.isEmpty(name)) {
            Util.ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!LUtil.isMobile(tel)) {
            Util.ToastUtils.showToast(this, "手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            Util.ToastUtils.showToast(this, "请输入证件号码");
            return;
        }
        // Certificate type 1 requires an ID number that passes the validator; sex and birth are
        // then derived from it, replacing anything set in the hidden section.
        IdcardValidator iv = new IdcardValidator();
        if (idcardType == 1) {
            if (!iv.isValidatedAllIdcard(idcard)) {
                Util.ToastUtils.showToast(this, "请输入合法身份证");
                return;
            }
            sex = iv.getSexByIdCard(idcard);
            birth = iv.getBirthdayByIdCard(idcard);
        } else {
            // Other certificate types need a nationality and a birthday typed or picked by hand.
            // The birthday check tests the string, but birth is what gets sent.
            if (TextUtils.isEmpty(nationality)) {
                Util.ToastUtils.showToast(this, "请输入国籍");
                return;
            }
            if (TextUtils.isEmpty(birthday)) {
                Util.ToastUtils.showToast(this, "请输入出生日期");
                return;
            }
        }

        // The emergency phone is optional; it is checked only when something was entered.
        if (!TextUtils.isEmpty(sosTel) && !LUtil.isMobile(sosTel)) {
            Util.ToastUtils.showToast(this, "手机号码格式不正确");
            return;

        }
        //无图片时
        if (gridAdapter.getDa() == null || gridAdapter.getDa().size() <= 0) {
            // With an empty grid there is nothing to upload, so the request is sent at once with
            // an empty picture list.
            pic.clear();
            getPhotos();
        } else {

            // pic is cleared so the upload chain starts at index 0, and smart1Pic receives the
            // current grid items in display order.
            pic.clear();
            smart1Pic.clear();
            ArrayList<ImageUri> da = gridAdapter.getDa();
            if (da != null) {
                smart1Pic.addAll(da);
            }
            showProgress();
            // Compression runs off the main thread. params[0] is smart1Pic itself, so the replaced
            // paths land in the list that the upload chain reads afterwards.
            AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>> asyncTask = new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
                @Override
                protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                    ArrayList<ImageUri> list = params[0];
                    for (int i = 0; i < list.size(); i++) {
                        // Only local pictures that have no recorded upload key are recompressed.
                        // Network pictures and pictures already uploaded in an earlier try keep
                        // their path.
                        if (!list.get(i).isFromNet()) {
                            if (list.get(i).getUriAfter() == null || list.get(i).getUriAfter().equals("")) {
                                //不是网络上来的
                                Bitmap bitmap = Util.ImageZip.decodeSampledBitmapFromPath(list.get(i).getUri(), 360, 640);
                                // Each picture is decoded at a sampled size of about 360 by 640
                                // and saved again; the returned path replaces the original in
                                // smart1Pic.
                                String bitpath = ImgUtil.saveImg(bitmap, 100);

                                smart1Pic.get(i).setUri(bitpath);
                            }
                        }
                    }
                    return smart1Pic;
                }

                @Override
                protected void onPostExecute(ArrayList<ImageUri> strings) {
                    // Starts the chain with the first item; each later step is started from inside
                    // uploadFile(ImageUri).
                    if (strings != null && strings.size() > 0) {
                        uploadFile(strings.get(0));
                    }

                }
            };
            asyncTask.execute(smart1Pic);
        }
    }

    /**
     * Builds the comma-joined picture list and sends every field with PUT under key 6. The request
     * uses the current working fields, so callers must have run getTextOfEditText first.
     */
    public void getPhotos() {
        if (pic != null) {
            // Turns the list text into a bare comma list. For [a.png, b.png] the JSON string is
            // "[a.png, b.png]" in quotes, and removing the quoted brackets and the spaces leaves
            // a.png,b.png. An empty list gives "".
            otherPhoto = JSON.toJSONString(pic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", "");
        }
        HashMap<String, String> params = LUtil.getLoginRequestMap(true);
        params.put("memberID", memberID + "");
        params.put("matchID", matchID + "");
        params.put("gameID", gameID + "");

        params.put("leaderID", leaderID + "");
        params.put("memberPhoto", img);
        params.put("name", name);
        params.put("tel", tel);
        params.put("idCardType", idcardType + "");
        params.put("identityCard", idcard);
        params.put("sex", sex + "");
        params.put("nationality", nationality);
        params.put("birthday", birth + "");
        params.put("sosName", sosName);
        params.put("sosTel", sosTel);
        params.put("weChat", wechat);
        params.put("province", province + "");
        params.put("city", city + "");
        params.put("map_venue_address", address);
        params.put("height", height);
        params.put("weight", weight);
        params.put("clotheNum", clotheNum);
        params.put("clothesSize", clothesSize + "");
        params.put("level", level + "");
        params.put("otherPhoto", otherPhoto);
        params.put("roleType", roleType + "");
        params.put("isDel", isDel + "");
        //上传最终结果
        matchHttpHelper.put(6, "leaderMember", params, this);

    }

    //按顺序逐张处理图片，全部完成后提交
    void uploadFile(final ImageUri filePath) {
        // Handles one grid item and then moves to smart1Pic at index pic.size(). The chain ends
        // with getPhotos once pic holds as many keys as smart1Pic has items. For example, with 3
        // items pic grows to 1, 2 and 3, and the third step submits.
        if (!StrUtil.isEmpty(filePath.getUri())) {
            // Network pictures already have a server key, so the key is added and the chain moves
            // on without uploading.
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                pic.add(filePath.getUri());
                if (pic.size() >= smart1Pic.size()) {
                    getPhotos();
                } else {
                    uploadFile(smart1Pic.get(pic.size()));
                }
            } else {
                // A local picture with no recorded key is uploaded; one with a key from an earlier
                // try reuses it in the else branch below.
                if (filePath.getUriAfter() == null || TextUtils.isEmpty(filePath.getUriAfter())) {
                    PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                        @Override
                        public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                            // The upload callback may come on another thread, so the list updates
                            // and the next step run on the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String img = request.getObjectKey();
                                    img = img.replace("app/", "");
                                    Log.e("TAG", "上传成功：" + img);

                                    // Records the uploaded key on the item at the current index,
                                    // through the adapter for later items and through smart1Pic
                                    // for the first. A retry after a failure then skips pictures
                                    // that already reached the server.
                                    if (pic.size() >= 1) {
                                        gridAdapter.getDa().get(pic.size()).setUriAfter(img);
                                    }
                                    if (pic.size() == 0) {
                                        smart1Pic.get(0).setUriAfter(img);
                                    }

                                    // Adding the key moves the index forward; the size check that
                                    // follows either submits or uploads the next item.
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
                            // A failed picture stops the chain: no request is sent, and pic keeps
                            // only the keys gathered so far until the next confirm clears it.
                            handler.sendEmptyMessage(H_STOPDIALOG);
                            handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                        }
                    });

                } else {
                    // Already uploaded in an earlier try, so only its stored key is added.
                    Log.e("TAG", "本地已压缩图片：" + filePath.getUriAfter());
                    pic.add(filePath.getUriAfter());
                    if (pic.size() >= smart1Pic.size()) {
                        getPhotos();
                    } else {
                        uploadFile(smart1Pic.get(pic.size()));
                    }
                }
            }
        }

    }

    @OnClick({R.id.ll_header, R.id.vPage, R.id.ll_hide_softinput,
            R.id.tv_city, R.id.ll_show_card_id,
            R.id.ll_male, R.id.ll_female, R.id.et_birthday,
            R.id.tv_province, R.id.tv_size, R.id.tv_professional_level, R.id.tv_comfirm, R.id.tv_role})
    public void onClick(View view) {
        // Every tap on these views first hides the soft keyboard, which keeps the drop-down popups
        // and dialogs clear of it.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        //关闭软键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        switch (view.getId()) {

            case R.id.ll_header:
                // A timestamp to the millisecond names the header photo file; fileName must be set
                // before the chooser opens, because the 1002 result reads it.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage, fileName);
                break;
            case R.id.vPage:
            case R.id.ll_hide_softinput:
                // Clearing focus triggers the focus listeners, so tapping the page applies the
                // height and weight range checks.
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                break;
            case R.id.tv_city:
                // Without a province there is no city list, so a notice is shown instead of the
                // popup.
                if (province == null || province.equals("") || province == 0) {
                    messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示",
                            "请先选择省份"),
                            new LDialogAlert.TwoBtnListener() {
                                @Override
                                public void left() {

                                }

                                @Override
                                public void right() {

                                }
                            }, 2, true);

                } else {

                    // mSpinerPopWindow3 exists only after a key 2 reply has been handled, which
                    // happens when a province is chosen or when the preview has a saved province.
                    mSpinerPopWindow3.setWidth(cityTv.getWidth());
                    mSpinerPopWindow3.showAsDropDown(cityTv);
                    setTextImage(cityTv, R
                            .mipmap.btn_up_nor);
                }
                break;
            case R.id.tv_role:
                mSpinerPopWindow6.setWidth(tvRole.getWidth());
                mSpinerPopWindow6.showAsDropDown(tvRole);
                setTextImage(tvRole, R
                        .mipmap.btn_up_nor);
                break;
            case R.id.ll_show_card_id:
                mSpinerPopWindow.setWidth(showCardIDLayout.getWidth());
                mSpinerPopWindow.showAsDropDown(showCardIDLayout);
                btnIv.setImageResource(R.mipmap.btn_up_nor);
                break;
            case R.id.ll_male:
                sex = 1;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.ll_female:
                sex = 0;
                MyUtils.SetSex(this, sex, maleTv, maleIv, femaleTv, femaleIv);
                break;
            case R.id.et_birthday:
                // Opens the picker with the current birthday text in yyyy-MM-dd; the result comes
                // back through onDateTimeOK with DTP_TIME.
                dtPicker.dateTimePickerDialog(0, birthdayEt.getText()
                        .toString().trim(), "yyyy-MM-dd", DTP_TIME);
            break;
            case R.id.tv_province:
                HashMap<String, String> params;

                params = LUtil.getLoginRequestMap(false);
                // Provinces are fetched on every tap, and the key 1 reply builds and shows the
                // popup.
                matchHttpHelper.get(1, "province/province/list", params, this);


            break;
            case R.id.tv_size:
                mSpinerPopWindow5.setWidth(sizeTv.getWidth());
                mSpinerPopWindow5.showAsDropDown(sizeTv);
                setTextImage(sizeTv, R
                        .mipmap.btn_up_nor);
                break;
            case R.id.tv_professional_level:
                mSpinerPopWindow4.setWidth(professionalLevelTv.getWidth());
                mSpinerPopWindow4.showAsDropDown(professionalLevelTv);
                setTextImage(professionalLevelTv, R
                        .mipmap.btn_up_nor);
                break;
            case R.id.tv_comfirm:
                // With no new header image the form is saved directly; otherwise uploadFile()
                // uploads the header first and its success starts doCreateActHttp.
                if (StrUtil.isEmpty(filePath)) {
                    doCreateActHttp();
                } else {
                    uploadFile();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showListDialog(android.view.View view) {
        // The three entries are camera, album and cancel; the listeners are matched to the entries
        // by their position in the list.
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                // The output URI also sets cameraPath, which the TAKE_PHOTO_WITH_DATA result
                // reads. A null URI from a failed directory creation is passed as it is.
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The picker limit is 6 minus the adapter's current count.
                startActivityForResult(new Intent(MatchPreviewMemberAct.this,
                                SelectPictureActivity.class)
                                .putExtra("intent_max_num", 6 - gridAdapter.getCount()), SELECT_TAG
                );
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listDialog = LListAlert.showListDialog(view, this, items, listeners, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Creates the public Pictures/Night folder when needed and names the file IMG_ plus a
     * timestamp to the second, so two shots in the same second share a file name. It returns null
     * only when the folder cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir =
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile =
                new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");

        // Stored as a side effect so onActivityResult can find the photo, because the camera
        // result does not carry the path.
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so leaving goes through the unsaved-change prompt; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isCloseAct();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * With unsaved edits a two-button dialog asks first: the left callback closes the screen and
     * the right one keeps it open. Without edits the screen closes at once.
     */
    private void isCloseAct() {
        if (isChangeMessage()) {
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示",
                    "信息尚未保存，确认离开？", "确认", "取消"),
                    new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {
                            MyApplication.getInstance().removeAct(MatchPreviewMemberAct.this);
                        }

                        @Override
                        public void right() {

                        }
                    }, 2);

        } else {

            MyApplication.getInstance().removeAct(MatchPreviewMemberAct.this);
        }
    }

    //判断是否有编辑
    private boolean isChangeMessage() {
        // The working fields are refreshed from the views first, so the comparison sees what is on
        // screen now.
        getTextOfEditText();
        if (initIdcardType == 1) {

            // Matches the nationality fixed by getTextOfEditText for type 1, so a type-1 member
            // does not look changed because of the hidden field.
            initNationality = "中国";
        }

        // Returns at the first difference: role, photo, text fields, then the lookup IDs and the
        // level, and finally the picture grid.
        if (roleType != initRoleType) return true;

        // sameText compares the snapshot with the current text; a new header upload changes img
        // only once the save path has run.
        if (!StrUtil.sameText(initImg, img)) {
            return true;

        }
        if (!StrUtil.sameText(initName, name)) {
            return true;

        }
        if (!StrUtil.sameText(initTel, tel)) {
            return true;

        }

        if (!initIdcardType.equals(idcardType)) {

            return true;
        }
        if (!StrUtil.sameText(initIdcatd, idcard)) {

            return true;
        }
        if (!initSex.equals(sex)) {

            return true;
        }
        if (!StrUtil.sameText(initNationality, nationality)) {

            return true;
        }
        if (!StrUtil.sameText(initBirthday, birthday)) {

            return true;
        }
        if (!StrUtil.sameText(initSosName, sosName)) {

            return true;
        }
        if (!StrUtil.sameText(initSosTel, sosTel)) {

            return true;
        }
        if (!StrUtil.sameText(initWechat, wechat)) {

            return true;
        }
        if (!initProvince.equals(province)) {

            return true;
        }
        if (!initCity.equals(city)) {

            return true;
        }
        if (!StrUtil.sameText(initAddress, address)) {

            return true;
        }
        if (!StrUtil.sameText(initHeight, height)) {

            return true;
        }
        if (!StrUtil.sameText(initWeight, weight)) {

            return true;
        }
        if (!StrUtil.sameText(initClotheNum, clotheNum)) {

            return true;
        }
        if (!initClothesSize.equals(clothesSize)) {

            return true;
        }
        if (!initLevel.equals(level)) {

            return true;
        }

        // isChangePhoto returns true when the grid matches the saved list, so this method returns
        // false only when every check above passed and the pictures match.
        if (isChangePhoto()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Rebuilds the saved picture list from its comma string and compares it with the grid by size
     * and by URI at each position. For example, the same two keys in swapped order count as
     * different.
     */
    private boolean isChangePhoto() {

        ArrayList<ImageUri> imgs = new ArrayList<>();
        if (initOtherPhoto != null && !initOtherPhoto.equals("")) {
            String[] ss = initOtherPhoto.split(",");
            for (String s : ss) {
                imgs.add(new ImageUri(s, null, true));

            }
        }
        ArrayList<ImageUri> newImgs = new ArrayList<>();
        // An adapter without data compares as an empty list, so an empty saved list and an empty
        // grid count as a match.
        if (gridAdapter.getDa() != null) {
            newImgs = gridAdapter.getDa();
        }
//显示的图集与初始图集相同
        if (imgs.size() == newImgs.size()) {
            for (int i = 0; i < imgs.size(); i++) {
                if (!imgs.get(i).getUri().equals(newImgs.get(i).getUri())) {
                    return false;

                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onDateTimeOK(Calendar c, int returnType) {
        // Hour and minute are read and padded as well, but only the date parts go into the
        // birthday for DTP_TIME.
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        String s_year = year + "";
        String s_month = "";
        String s_day = "";
        String s_hour = "";
        String s_minute = "";

        // Pads single digits so month 5 and day 3 become "05" and "03", giving yyyy-MM-dd text
        // like 1990-05-03.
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


        switch (returnType) {
            case DTP_TIME:
                // Only a year before the current year is accepted. A date in the current year is
                // rejected with a toast and leaves the birthday unchanged.
                if (year < Calendar.getInstance().get(Calendar.YEAR)) {
                    birthday = s_year + "-" + s_month + "-" + s_day;
                    // The timestamp is computed from the same yyyy-MM-dd text that is shown, so
                    // the field and the value sent always agree.
                    birth = StrUtil.getTimestamp(birthday, "yyyy-MM-dd");
                    birthdayEt.setText(birthday);

                } else {
                    Util.ToastUtils
                            .showToast(this, "您输入的生日有误");
                }

                break;

        }
    }
}
