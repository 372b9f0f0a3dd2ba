/*
 * Lets a coach fill in and submit teaching details (start date, sport types, city, address,
 * experience, honours and photos), and also builds popup lists for picking values. onCreate reads
 * coachVerifyStatus from the intent, and that value gates everything: 1 blocks all edits, 3 loads
 * the saved profile through request 31, 100 posts the form directly as request 11, and any other
 * value passes the form on to IdentityAuthenticationActivity. Picks come back through
 * onActivityResult, onDateTimeOK and onItemOnclick, and each writes into changedUserInfo, which
 * judge checks and onSave sends. userInfo holds the loaded profile that setOridata and
 * initSportType display.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.utils.ViewUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.match.iinterface.IPopupWindow;
import com.quaranex.www.tianxingjian.main.match.iinterface.IdtPickerOK;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.match.view.DateTimePicker2;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.entity.CoachExamineInfo;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;
import com.quaranex.www.tianxingjian.main.mime.entity.SelInfo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Members used here but not declared here, such as toolBar, okHttpActionHelper, messageAlert and
 * uploadFile, come from the superclass chain. Network replies arrive in Success, Failed or
 * Exception, keyed by the action id passed with each request.
 */
public class CoachAuthenticationAct extends UpLoadActivity implements IdtPickerOK,IPopupWindow {

    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_exp)
    LinearLayout llExp;
    @BindView(R.id.ll_honer)
    LinearLayout llHoner;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.ll_intro)
    LinearLayout llIntro;
    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;

    //选项选取器
    PopupWindow popupWindow;
    /**
     * Working copy that the pickers edit and that judge and onSave read. A successful request 31
     * replaces it with a fresh object.
     */
    CoachExamineInfo changedUserInfo;
    //照相Uri
    String fileName, filePath = "";
    /**
     * Sport categories handed to CategoryChooseAct as its starting selection; only initSportType
     * fills this list, from userInfo.
     */
    ArrayList<BaseCategory.ChildrenBean> choose;
    //是否更换了头像
    boolean  isChanged = false;

    public static final String INFO_ADDRESS = "info_address";
    public static final String INFO_INCKNAME = "info_nickname";
    public static final String INFO_REALNAME = "info_realname";
    /**
     * Request codes 1 and 2 differ from the image codes 1002 to 1004 and the text codes 2002 to
     * 2005, so onActivityResult can tell every result apart.
     */
    private int REQUEST_PHOTO_WALL = 1;
    private int REQUEST_SPORT_TYPE = 2;
    DateTimePicker2 dateTimePicker;
    PopUtil popUtil;
    /**
     * Filled from getIntExtra, which returns an int, so this is never null and the == comparisons
     * unbox without failing; a missing extra gives 0.
     */
    Integer coachVerifyStatus;
    /**
     * One ImageItem is reused for every cropped upload; the 1004 result and setOriginData both
     * overwrite it.
     */
    ImageItem item = new ImageItem();

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_coach_authentication;
    }


    @Override
    public LToolBar setToolBar() {
        // Back arrow on the left, title "完善资料" and a right-hand "下一步" action whose click is wired
        // in setToolBarOnClickListener.
        LToolBar toolBar = new LToolBar(this,R.mipmap.arrow_back,"完善资料","下一步");
        return toolBar;
    }

    /**
     * Runs only after judge has passed. Status 100 posts the fields as action 11 through
     * CoachHttpHelper; every other status moves on to IdentityAuthenticationActivity, carrying the
     * edited info and the status.
     */
    private void onSave() {

        if (!judge()) {
            if (coachVerifyStatus == 100) {
                okHttpActionHelper = CoachHttpHelper.getInstance(); // 未认证认证信息提交
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                // Concatenating with "" would turn a null field into the text "null". Only address,
                // honours and imgs can still be null here, because judge() requires the others, so
                // those three are sent as empty text when unset.
                map.put("teachTime", "" + changedUserInfo.getTeachTime());
                map.put("coachSportType", "" + changedUserInfo.getCoachSportType());
                map.put("coachAddress", changedUserInfo.getCoachAddress() == null ? "" : changedUserInfo.getCoachAddress());
                map.put("experience", "" + changedUserInfo.getExperience());
                map.put("honours", changedUserInfo.getHonours() == null ? "" : changedUserInfo.getHonours());
                map.put("imgs", changedUserInfo.getImgs() == null ? "" : changedUserInfo.getImgs());
                map.put("city", "" + changedUserInfo.getCity());
                okHttpActionHelper.post(11, NetAddressUtils.coachUserInfo, map, this);
            } else {
                Intent intent = new Intent(this, IdentityAuthenticationActivity.class);
                intent.putExtra("info", changedUserInfo);
                intent.putExtra("coachVerifyStatus", coachVerifyStatus);
                MyApplication.getInstance().removeAct(this);
                startActivity(intent);
            }
        }
    }

    /**
     * Returns true when a required field is missing, after toasting which one, and false when the
     * form is valid, so callers test !judge(). Fields are checked in order: teach time (null or
     * 0), sport type, city, then experience, and only the first missing one is reported. Address,
     * honours and photos are never checked. Sport type and experience are rejected only when null,
     * so empty text passes.
     */
    private boolean judge() {
        if (changedUserInfo.getTeachTime() == null) {
            Util.ToastUtils.showToast(this, "请输入从教时间");
        } else if (changedUserInfo.getTeachTime()==0) {
            Util.ToastUtils.showToast(this, "请输入从教时间");
        } else if (changedUserInfo.getCoachSportType() == null) {
            Util.ToastUtils.showToast(this, "请输入从教科目");
        } else if (changedUserInfo.getCity() == null) {
            Util.ToastUtils.showToast(this, "请输入所在城市");
        } else if (changedUserInfo.getExperience() == null) {
            Util.ToastUtils.showToast(this, "请输入过往经历");
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The picker is given this activity as its IdtPickerOK, so chosen dates come back through
        // onDateTimeOK.
        dateTimePicker = new DateTimePicker2(this, this, toolBar);
        // MainHttpHelper is the default here; getTestData and onSave switch okHttpActionHelper to
        // CoachHttpHelper before they send.
        okHttpActionHelper = MainHttpHelper.getInstance();
        messageAlert = new LMessageAlert(this);
        coachVerifyStatus =  getIntent().getIntExtra("coachVerifyStatus", 0);
        // Only statuses 1, 2 and 3 change the submit image; any other value keeps the image from
        // the layout.
        if (coachVerifyStatus == 1) {
            ivSubmit.setImageResource(R.mipmap.certification_btn_platform_audit);
        } else if (coachVerifyStatus == 2) {
            ivSubmit.setImageResource(R.mipmap.certification_btn_audit_failure);
        } else if (coachVerifyStatus == 3) {
            ivSubmit.setImageResource(R.mipmap.certification_btn_accomplish);
        }
        initData();
    }

    @Override
    protected void setOriginData(String tag, int size, String imgUri) {
        item.setUri(imgUri);
        item.setFromNet(true);
        isChanged = true;
    }



    @Override
    public void closeActivity() {

    }

    /**
     * Everything here works on the empty objects from getTestData. When status is 3, the reply to
     * request 31 arrives later in Success and redraws the form through setOridata.
     */
    private void initData() {
        // Each of these three calls builds its own empty object, and when status is 3 each one
        // also sends its own request 31.
        getTestData();
        userInfo = getTestData();
        changedUserInfo = getTestData();
        setData();
        initSportType();
        setToolBarOnClickListener();
    }

    CoachExamineInfo userInfo;

    /**
     * Always returns a new empty CoachExamineInfo. The loaded data never comes back through this
     * return value; it arrives in Success under action 31.
     */
    private CoachExamineInfo getTestData() {
        CoachExamineInfo coachExamineInfo = new CoachExamineInfo();
        if (coachVerifyStatus == 3) {
            okHttpActionHelper = CoachHttpHelper.getInstance();
            HashMap<String, String> map = LUtil.getLoginRequestMap(true);
            okHttpActionHelper.get(31, NetAddressUtils.userInfo, map, this);
        }
        return coachExamineInfo;
    }

    private void setToolBarOnClickListener() {
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 means the form is already under review, so submitting only shows a
                // toast.
                if (coachVerifyStatus == 1) {
                    Util.ToastUtils.showToast(CoachAuthenticationAct.this, "您已提交审核");
                } else if (!judge()) {
                    onSave();
                }
            }
        });
    }

    @OnClick({R.id.ll_sport_type, R.id.ll_honer,R.id.ll_address, R.id.ll_exp,R.id.ll_photos, R.id.ll_city, R.id.ll_time, R.id.ll_intro })
    public void onClick(View view) {
        // The same status-1 lock applies to every field row. ll_intro is bound to this handler but
        // has no case below, so its clicks do nothing.
        if (coachVerifyStatus == 1) {
            Util.ToastUtils.showToast(CoachAuthenticationAct.this, "您已提交审核");
        } else {
            Intent intent;
            switch (view.getId()) {
                case R.id.ll_time:
                    // The picker opens on the date already shown in tvTime, or on today's date in
                    // the same yyyy-MM-dd format when tvTime is empty.
                    SimpleDateFormat sDateFormat   =   new SimpleDateFormat("yyyy-MM-dd");
                    String date   =   sDateFormat.format(new Date());
                    if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                        dateTimePicker.dateTimePickerDialog(0,date , "yyyy-MM-dd", 0);
                    } else {
                        dateTimePicker.dateTimePickerDialog(0, tvTime.getText().toString().trim(), "yyyy-MM-dd", 0);
                    }
                    break;
                case R.id.ll_sport_type:
                    intent = new Intent(this, CategoryChooseAct.class);
                    intent.putExtra("data", choose);
                    startActivityForResult(intent, REQUEST_SPORT_TYPE);
                    break;
                case R.id.ll_city:
                    // Uses ViewUtil's city popup, not the static one in this class; the window is
                    // kept so onItemOnclick can close it after a pick.
                    popupWindow = ViewUtil.showCityListPopCenter(this, this, vPage, getLayoutInflater(), 0.8f);
                    break;
                case R.id.ll_exp:
                    intent = new Intent(this, ExpAct.class);
                    // Null experience is sent as empty text, so ExpAct always gets a string.
                    intent.putExtra("content", changedUserInfo.getExperience() == null ? "" : changedUserInfo.getExperience());
                    intent.putExtra("type", "2004");
                    startActivityForResult(intent, 2004);

                    break;
                case R.id.ll_address:
                    intent = new Intent(this, UpdateInfoAct.class);
                    intent.putExtra("type", "2002");
                    // Passes the CharSequence currently shown in tvAddress, not the stored address
                    // field.
                    intent.putExtra("content", tvAddress.getText());
                    startActivityForResult(intent, 2002);
                    break;
                case R.id.ll_honer:
                    intent = new Intent(this, ExpAct.class);
                    // Unlike experience, honours may be passed as null when none is set yet.
                    intent.putExtra("content", changedUserInfo.getHonours());
                    intent.putExtra("type", "2005");
                    startActivityForResult(intent, 2005);
                    break;
                case R.id.ll_photos:
                    intent = new Intent(this, PhotoWallActivity.class);
                    intent.putExtra("photos", changedUserInfo.getImgs());
                    startActivityForResult(intent, REQUEST_PHOTO_WALL);
                    break;
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002 is the camera result: fileName is read as the captured file path, corrected for
        // rotation, then cropped. 1003 crops a gallery pick, and 1004 receives the crop.
        if (requestCode == 1002) {
            fileName = ImgUtil.checkRotate(fileName);
            ImgUtil.toCrop(Uri.parse("file://" + fileName), this);
        } else if (requestCode == 1003) {//相册选取的
            if (data != null)
                ImgUtil.toCrop(data.getData(), this);
        } else if (requestCode == 1004) { //裁剪过的
            if (data != null) {
                // The crop returns a Bitmap in the "data" extra; it is saved to a file and
                // uploaded as a local image, and setOriginData later records the uploaded URI.
                Bitmap bitmap = data.getParcelableExtra("data");
                filePath = ImgUtil.saveImg(bitmap);
                item.setFromNet(false);
                item.setUri(filePath);
                uploadFile(item, "");
            }
        }
        //获取照片墙选择的照片
        if (requestCode == REQUEST_PHOTO_WALL && data != null) {
            String photos = data.getStringExtra("photos");
            changedUserInfo.setImgs(photos);
        }
        if (requestCode == REQUEST_SPORT_TYPE) {
            if (data != null) {
                // Joins the picked categories in list order. For ids "3" and "7" with texts "A"
                // and "B", spoIdStr becomes "3,7" and spo becomes "A,B". An empty list leaves both
                // as empty text.
                ArrayList<BaseCategory.ChildrenBean> sportTypes = (ArrayList<BaseCategory.ChildrenBean>) data.getSerializableExtra("data");
                String spo = new String();
                String spoIdStr = new String();
                if (sportTypes.size() > 1) {
                    for (int i = 0; i < sportTypes.size() -1; i++) {
                        spo = spo + sportTypes.get(i).getText() + ",";
                        spoIdStr = spoIdStr + sportTypes.get(i).getId() + ",";
                    }
                    spo = spo + sportTypes.get(sportTypes.size()-1).getText();
                    spoIdStr = spoIdStr + sportTypes.get(sportTypes.size()-1).getId();
                }if (sportTypes.size() == 1) {
                    spo =  sportTypes.get(sportTypes.size()-1).getText();
                    spoIdStr =  sportTypes.get(sportTypes.size()-1).getId();
                }

                // Only the id string is stored; the readable names go only to the screen.
                changedUserInfo.setCoachSportType(spoIdStr);
                tvSportType.setText(spo);
            }
        } else if (requestCode == 2002) {
            if (data != null) {
                tvAddress.setText(data.getStringExtra("content"));
                changedUserInfo.setCoachAddress(data.getStringExtra("content"));
            }
        } else if (requestCode == 2005) {
            if (data != null) {
                changedUserInfo.setHonours(data.getStringExtra("content"));
            }
        } else if (requestCode == 2004) {
            if (data != null) {
                changedUserInfo.setExperience(data.getStringExtra("content"));
            }
        }
    }

    /**
     * Builds a full-screen popup listing HelpUtils.allCitys with a letter header before each new
     * initial. A tap on a city reports index 111 with the city id and name to iPopupWindow. The
     * scroll area is xPoi times the screen width, and tapping outside the list or the backdrop
     * closes the popup.
     */
    public static PopupWindow showCityListPopCenter(Activity act, final IPopupWindow iPopupWindow, View v, LayoutInflater layoutInflater, float xPoi)

    {
        View view = layoutInflater.inflate(R.layout.v_list_center_coach, null);
        view.measure(0, 0);
        final PopupWindow mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ScrollView svItems = (ScrollView)view.findViewById(R.id.sv_items);
        LinearLayout llItem = (LinearLayout)view.findViewById(R.id.ll_item);
        LinearLayout llCities = (LinearLayout)view.findViewById(R.id.ll_items);

        // For example, a width of 1080 px and xPoi 0.8 give a 864 px wide scroll area.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)(MyApplication.getInstance().widthPX * xPoi),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        svItems.setLayoutParams(params);
        // A first header row with its name hidden is added before any city rows.
        View areaView = layoutInflater.inflate(R.layout.v_list_title_item, null, false);
        TextView tvName = (TextView)areaView.findViewById(R.id.tv_name);
        tvName.setVisibility(View.GONE);
        llCities.addView(areaView);
        // Starts at char 0, so the first city always opens a new group. Grouping by initial works
        // only when the list is ordered by initial; otherwise a letter header repeats. Every city
        // needs a non-empty initial, or charAt(0) throws.
        char lastInitial = 0;
        ArrayList<CityLevel> cityList = (ArrayList<CityLevel>) HelpUtils.allCitys;
        if(cityList != null) {
            for(int i = 0; i < cityList.size(); i++) {
                final CityLevel cityModel = cityList.get(i);
                if(cityModel.getInitial().charAt(0) != lastInitial) {
                    areaView = layoutInflater.inflate(R.layout.v_list_title_item, null, false);
                    tvName = (TextView)areaView.findViewById(R.id.tv_name);
                    tvName.setText(""+ cityModel.getInitial().charAt(0));
                    llCities.addView(areaView);

                    lastInitial = cityModel.getInitial().charAt(0);
                    areaView = layoutInflater.inflate(R.layout.v_list_item, null, false);
                    TextView tvItem = (TextView)areaView.findViewById(R.id.tv_name);
                    tvItem.setText(cityModel.getCityName());
                    tvItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports index 111. This activity's own onItemOnclick acts only on
                            // index 0.
                            iPopupWindow.onItemOnclick(111,cityModel.getCityID(),cityModel.getCityName());
                        }
                    });
                    llCities.addView(areaView);
                }else{
                    areaView = layoutInflater.inflate(R.layout.v_list_item, null, false);
                    tvName = (TextView)areaView.findViewById(R.id.tv_name);
                    tvName.setText(cityModel.getCityName());
                    tvName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iPopupWindow.onItemOnclick(111,cityModel.getCityID(),cityModel.getCityName());
                        }
                    });
                    llCities.addView(areaView);
                }

            }
        }
        // llItem is the outer layout; a tap there that no child handles closes the popup.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop(mPop);
            }
        });
        // An empty background is set together with outside-touchable and focusable so that taps
        // outside the popup reach it and can close it.
        mPop.setBackgroundDrawable(new ColorDrawable());
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        //设置触摸回调
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean bReturn = false;
                // An outside touch closes the popup and is consumed; every other event passes
                // through to the popup's views.
                if(motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPop.dismiss();
                    bReturn = true;
                }
                return bReturn;
            }
        });

        // However the popup closes, the caller hears of it through onPopDismiss.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iPopupWindow.onPopDismiss();
            }
        });
        // Shown at the top of the window that holds v, with no offset, since the popup is
        // MATCH_PARENT in both directions.
        mPop.showAtLocation(v, Gravity.TOP, 0, 0);

        return mPop;
    }
    /**
     * Builds a drop-down column of SelInfo entries under v. The column is one sp-th of the screen
     * wide and is shifted right to the slot given by the first entry's index. Each tap reports
     * that entry's index, key and clickRetValue. sp must not be zero, because it divides the
     * screen width.
     */
    public SupportPopupWindow showListPop(Activity act, final IPopupWindow iPopupWindow, View v, LayoutInflater layoutInflater, int sp, final List<SelInfo> sels)

    {
        View view = layoutInflater.inflate(R.layout.v_list, null);
        view.measure(0, 0);
        final SupportPopupWindow mPop = new SupportPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout llItem = (LinearLayout)view.findViewById(R.id.ll_item);
        LinearLayout llAreas = (LinearLayout)view.findViewById(R.id.ll_items);
        // For example, a width of 1080 px and sp 3 give a 360 px wide column.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                MyApplication.getInstance().widthPX / sp,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        //左边距
        if(sels.size() > 0) {
            // Continuing that example, a first entry with index 2 gets a left margin of 2 × 360 =
            // 720 px. An empty list keeps a margin of zero and adds no rows.
            params.setMargins(sels.get(0).index * (MyApplication.getInstance().widthPX / sp), 0, 0, 0);
        }
        llAreas.setLayoutParams(params);
        for(int i = 0;i < sels.size() ;i++) {
            final int index = i;
            View itemsView = layoutInflater.inflate(R.layout.v_list_item, null, false);
            TextView tvName = (TextView)itemsView.findViewById(R.id.tv_name);
            tvName.setText(sels.get(i).value);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // index is a final copy of i so the listener reads the entry that was tapped,
                    // not the loop's last value.
                    iPopupWindow.onItemOnclick(sels.get(index).index,sels.get(index).key,sels.get(index).clickRetValue);
                }
            });
            llAreas.addView(itemsView);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop(mPop);
            }
        });
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        // This calls the SupportPopupWindow override below, which limits the popup height on API
        // 24.
        mPop.showAsDropDown(v, 0, 0);
        // Registered after showing; it still fires on every later dismiss.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iPopupWindow.onPopDismiss();
            }
        });
        return mPop;
    }

    /**
     * Inner, non-static class, so it needs an activity instance; showListPop is its only creator
     * here. Both overrides adjust the height only when the SDK level is exactly N (24).
     */
    public class SupportPopupWindow extends PopupWindow {



        public SupportPopupWindow(View contentView, int width, int height) {
            super(contentView, width, height);

        }

        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // The height becomes the screen height minus the anchor's bottom edge, so a
                // full-height popup ends at the screen bottom. For example, a 1920 px screen and
                // an anchor ending at 400 px give 1520 px.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Null-safe: it dismisses only a popup that exists and is showing, so it can be called again
     * at no risk.
     */
    public static void hidePop(PopupWindow mPop)
    {
        if(mPop != null && mPop.isShowing()) {
            mPop.dismiss();
        }
    }

    @Override
    public void onDateTimeOK(Calendar c, int type) {
        int year = c.get(Calendar.YEAR);
        // Calendar months count from zero, so March has index 2 and becomes "03". Day, hour and
        // minute are padded the same way.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String s_year = "" + year;
        String s_month;
        if (month < 10) {
            s_month = "0" + month;
        } else {
            s_month = "" + month;
        }
        String s_day;
        if (day < 10) {
            s_day = "0" + day;
        } else {
            s_day = "" + day;
        }
        String s_hour;
        if (hour < 10) {
            s_hour = "0" + hour;
        } else {
            s_hour = "" + hour;
        }
        String s_minute;
        if (minute < 10) {
            s_minute = "0" + minute;
        } else {
            s_minute = "" + minute;
        }

        if (type == 0) {
            // For example, 5 March 2015 becomes "2015-03-05".
            String workagedate = s_year + "-" + s_month + "-" + s_day;
            tvTime.setText(workagedate);
            // The stored teach time is parsed from the same text, so what tvTime shows and what
            // judge checks come from one value.
            changedUserInfo.setTeachTime(LUtil.dateFormate(workagedate,"yyyy-M-d"));
        }

    }

    @Override
    public void onPopDismiss() {

    }

    @Override
    public void onItemOnclick(int index, int id, String value) {
        if(index == 0)
        {
            hidePop(popupWindow);
            tvCity.setText(value);
            changedUserInfo.setCity(id);
        }
    }

    /**
     * 将日期按照format格式化为字符串
     * @param format
     * @return
     */
    public String getDate(String format) {
        return getDate(format, new Date());
    }

    /**
     * 将date按照format格式化为字符串
     * @param format
     * @return
     */
    public String getDate(String format, Date date) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        //判断返回的值
        if(actionId == 11)  { // 完善授课信息
            MyApplication.getInstance().removeAct(this);
        } else if (actionId == 31) { //信息
            // Parsing "infobean" twice yields two separate objects, so edits made to
            // changedUserInfo leave userInfo as loaded.
            userInfo = object.getObject("infobean", CoachExamineInfo.class);
            changedUserInfo = object.getObject("infobean", CoachExamineInfo.class);
            setOridata();
        }
    }

    /**
     * Redraws the form from userInfo after request 31. Address is set only when not empty, so the
     * layout text remains otherwise.
     */
    private void setOridata() {
        if (!TextUtils.isEmpty(userInfo.getCoachAddress())) {
            tvAddress.setText(userInfo.getCoachAddress());
        }
        // Shows "未填写" when no city id is stored or when HelpUtils has no city for that id, and
        // otherwise shows the city's name.
        tvCity.setText(userInfo.getCity() == null ? "未填写" : HelpUtils.getCityById(userInfo.getCity()) == null ? "未填写" : HelpUtils.getCityById(userInfo.getCity()).getCityName());
        tvTime.setText(LUtil.getTime(userInfo.getTeachTime(), "yyyy-MM-dd"));
        initSportType();
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }


    private void setData() {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    protected void initSportType() {
        // Splits the stored comma-separated ids, looks up each name and rebuilds choose so
        // CategoryChooseAct opens with these picks. For example, "3,7" with names A and B shows
        // "A,B". Nothing happens when the type is null or empty.
        if (!TextUtils.isEmpty(userInfo.getCoachSportType())) {
            choose = new ArrayList<>();
            String sportStr = "";
            String[] id = userInfo.getCoachSportType().split(",");
            for (int i=0; i<id.length; i++) {
                BaseCategory.ChildrenBean bean = new BaseCategory.ChildrenBean();
                bean.setId(id[i]);
                // Each id must be numeric text; anything else makes Integer.parseInt throw.
                bean.setText(HelpUtils.getMapSportTypeById(Integer.parseInt(id[i])));
                choose.add(bean);
                if ( i == (id.length-1)) {
                    sportStr =  sportStr + bean.getText();
                } else {
                    sportStr =  sportStr + bean.getText() + ",";
                }
            }
            tvSportType.setText("" + sportStr);
        }
    }
}
