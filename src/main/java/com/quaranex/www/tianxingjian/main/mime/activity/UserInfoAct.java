/*
 * Edits the signed-in user's profile: avatar, name, gender, birthday, city, sport interests and
 * signature. initView fills the form and the working fields from the application-wide userInfo.
 * Clicks open pickers, popups or a sport-selection screen, and their results come back through
 * onDateTimeOK, onItemOnclick and onActivityResult to update those fields. Saving, from the
 * toolbar or from the dialog on back, first uploads a newly cropped avatar when filePath is set;
 * the Handler then runs doCreateActHttp to post the profile. Success copies the submitted values
 * into userInfo, persists them and closes the screen, while the comma-joined sport IDs in sb are
 * both sent and compared on back.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.utils.ViewUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.match.iinterface.IPopupWindow;
import com.quaranex.www.tianxingjian.main.match.iinterface.IdtPickerOK;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.match.view.DateTimePicker2;
import com.quaranex.www.tianxingjian.main.mime.entity.SelInfo;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own listener for the date picker, the list popups, the network request and view
 * clicks, so every callback below writes into the same activity fields.
 */
public class UserInfoAct extends NetWorkBaseAct implements IdtPickerOK,IPopupWindow,OnActionListener,View.OnLayoutChangeListener,View.OnClickListener {
    LinearLayout vPage;
    RelativeLayout rlHeader;
    ImageView ivHeader;
    LMessageAlert myMessageAlert;
    RelativeLayout llName,llSex,llTime,llCity,llSport;
    EditText etName;
    TextView tvSex,tvTime,tvCity,tvSport;
    List<String> sport ;
    EditText etMsg;
    LinearLayout llSels;
    PopUtil popUtil;
    DateTimePicker2 dtPicker;
    Calendar calendar;
    LayoutInflater layoutInflater;

    /**
     * Sport entries shown as chips: first matched from the stored IDs in initView, later replaced
     * wholesale by the list returned from the selection screen (request 1006).
     */
    ArrayList<BaseCategory.ChildrenBean> sportPros = new ArrayList<>();

    /**
     * IDs of sportPros, rebuilt whenever sportPros changes; sent to the selection screen as the
     * "sportInt" extra and required to be non-empty before saving.
     */
    ArrayList<Integer> sportInt = new ArrayList<>();

    /**
     * Comma-joined sport IDs rebuilt by addSels, e.g. IDs 3 and 7 give "3,7"; sent as sportTypes
     * and compared with the stored value in onBackPressed.
     */
    StringBuffer sb = new StringBuffer();

        /**
         * Local path of the cropped avatar written in onActivityResult; while non-empty, saving
         * goes through uploadFile instead of posting directly.
         */
        String filePath = "";

        /**
         * Avatar value posted as "img": starts as the stored name, holds the local path after a
         * crop, then the uploaded object key with "app/" removed.
         */
        String img = "";
        String username = "";
        String signature = "";
        /**
         * -1 means no city chosen: doCreateActHttp refuses to save, and Success copies the code
         * only when it is 0 or more.
         */
        int citycode = -1;
        String cityname = "";
        int areacode = -1;
        String address = "";
        String birthday = "";
        /**
         * Birthday in seconds since the epoch, set only by the DateSet listener.
         */
        long birth = -1;
        /**
         * Gender id from the sex popup (1 for 男, 0 for 女), posted as "gender".
         */
        int sex = 0;
        int isment = -1 ;
        /** 生成图片的名字 */
        String fileName = "";

        /**
         * Codes that the upload callbacks post, so that the dialog, request and toast work runs
         * through the Handler below.
         */
        private static final int H_CREATEACT = 1;
        private static final int H_STOPDIALOG = 2;
        private static final int H_SHOWFAILEDTOAST = 3;

        /**
         * Bound to the looper of the thread that constructs the activity; the upload listener only
         * posts codes here, and this method stops the progress dialog, starts the profile request
         * or shows the upload-failure toast.
         */
        Handler handler = new Handler() {
            public void handleMessage(Message msg) {
            	if(msg != null){
            		if (msg.what == H_CREATEACT) {
            			doCreateActHttp();
            		} else if (msg.what == H_STOPDIALOG) {
            			stopProgress();
            		} else if(msg.what == H_SHOWFAILEDTOAST){
            			Util.ToastUtils.showToast(UserInfoAct.this, "图片上传失败，请稍候重试");
            			return;
            		}
            	}
            }

		};


    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        calendar = Calendar.getInstance();
        // init must run before initView because addSels, reached from initView, inflates chips
        // with layoutInflater.
        init();
        initView();
        // The HTTP helper is assigned after the views are filled; it is used only when saving.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    void init(){
        layoutInflater = getLayoutInflater();
        popUtil = new PopUtil(this,getLayoutInflater());
    }
    /**
     * Binds the views, fills them from userInfo, then rebuilds the selected sports by matching the
     * stored IDs against the children of HelpUtils.baseCategories.
     */
    protected void initView() {
        myMessageAlert=new LMessageAlert(this);
        vPage =(LinearLayout) findViewById(R.id.vPage);
        rlHeader = (RelativeLayout) findViewById(R.id.rlHeader);
        ivHeader = (ImageView) findViewById(R.id.ivHeader);
        llName =(RelativeLayout) findViewById(R.id.llName);
        etName = (EditText) findViewById(R.id.tvName);
        llSex = (RelativeLayout) findViewById(R.id.llSex);
        tvSex = (TextView) findViewById(R.id.tvSex);
        llTime = (RelativeLayout) findViewById(R.id.llTime);
        tvTime = (TextView) findViewById(R.id.tvTime);
        llCity = (RelativeLayout) findViewById(R.id.llCity);
        tvCity = (TextView) findViewById(R.id.tvCity);
        llSport = (RelativeLayout) findViewById(R.id.llSport);
        tvSport = (TextView) findViewById(R.id.tvSport);
        llSels = (LinearLayout) findViewById(R.id.llSels);
        etMsg = (EditText) findViewById(R.id.etMsg);
        sport = new ArrayList<String>();
        etName.setSelection(etName.getText().length());
        etMsg.setSelection(etMsg.getText().length());
        ImageLoadHelper.loadPicWithHead(this,"http://dojoytxj.oss-cn-hangzhou.aliyuncs.com/app/"+MyApplication.getInstance().userInfo.img,ivHeader);
        etName.setText(MyApplication.getInstance().userInfo.username);
        // Any gender other than 0 is displayed as 男, but the sex field set below keeps the raw
        // stored value.
        if(MyApplication.getInstance().userInfo.gender == 0){
            tvSex.setText("女");
        } else if(MyApplication.getInstance().userInfo.gender == 1) {
            tvSex.setText("男");
        } else {
            tvSex.setText("男");
        }
        tvTime.setText(StrUtil.getTimeStrByTimestamp(MyApplication.getInstance().userInfo.birth, "yyyy-MM-dd"));
        List<Integer> list = getList(MyApplication.getInstance().userInfo.sportTypes);
        citycode = MyApplication.getInstance().userInfo.citycode;
        // An unknown city code shows "未填写", yet citycode still keeps the stored value, so city
        // validation passes.
        tvCity.setText(HelpUtils.getCityById(citycode) == null ? "未填写" : HelpUtils.getCityById(citycode).getCityName());
        etMsg.setText(MyApplication.getInstance().userInfo.signature);
        sex = MyApplication.getInstance().userInfo.gender;
        img = MyApplication.getInstance().userInfo.img;
        ArrayList<BaseCategory> sportType = HelpUtils.baseCategories;

        // list is null when the stored sportTypes is empty; then addSels is skipped and sb stays
        // empty. Each stored ID is compared as a string with every child ID, so "3,7" adds the
        // children with id "3" and "7" in stored order and marks them checked.
        if(list != null){
            for(int p = 0; p < list.size(); p ++){
                if(sportType != null && sportType.size() != 0) {
                    for (int j = 0; j < sportType.size(); j++) {
                        for (int i = 0; i < sportType.get(j).getChildren().size(); i++) {
                            BaseCategory.ChildrenBean sportProInfo = sportType.get(j).getChildren().get(i);
                            if(sportProInfo.getId().equals("" + String.valueOf(list.get(p)))){
                                sportPros.add(sportProInfo);
                                sportProInfo.isChecked = true;
                            }
                        }
                    }
                }
            }
            // Derived from sportPros, so stored IDs that match no category are dropped here.
            sportInt.clear();
            for(int i = 0; i < sportPros.size(); i ++) {
                sportInt.add(Integer.valueOf(sportPros.get(i).getId()));
            }
            addSels(sportPros);
        }
        llName.setOnClickListener(this);
        rlHeader.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llTime.setOnClickListener(this);
        llCity.setOnClickListener(this);
        llSport.setOnClickListener(this);
        llSels.setOnClickListener(this);

        // The picker reports back through onDateTimeOK with the type passed when it was opened.
        dtPicker = new DateTimePicker2(this, this, toolBar);
    }
    @Override
    public void onDateTimeOK(Calendar c,int type) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String s_year = "" + year;
        String s_month = month < 10 ? "0" + month : "" + month;
        String s_day = day < 10 ? "0" + day : "" + day;
        String s_hour = hour < 10 ? "0" + hour : "" + hour;
        String s_minute = minute < 10 ? "0" + minute : "" + minute;
        if(type == DTP_TIME){
            birthday = s_year + "-" + s_month + "-" + s_day ;
            if(year<Calendar.getInstance().get(Calendar.YEAR)){
                tvTime.setText(birthday);
            }else{
                Util.ToastUtils.showToast(this, "您输入的生日有误");
            }
        }
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rlHeader) {
            // Camera target path named by the pattern yyyyMMddHHmmssSSS; it is read back when
            // request 1002 returns.
            fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS")+".png";  //当前日期精确到毫秒
            popUtil.showGetPhotoView(vPage,fileName);
            keybord(v);
        } else if(v.getId() == R.id.llSex){
            // state tells onItemOnclick whether the picked item is a gender or a city.
            state = SEX;
            ArrayList<SelInfo> selInfos = new ArrayList<>();
            // The ids given here become sex in onItemOnclick: 1 for 男, 0 for 女.
            selInfos.add(new SelInfo(0, 1, "男"));
            selInfos.add(new SelInfo(0, 0, "女"));
            mPop = ViewUtil.showListPop(this, this, toolBar, layoutInflater,1, selInfos);
            keybord(v);
        } else if(v.getId() == R.id.llTime) {
            keybord(v);
            // The current text is passed as the picker's starting date in yyyy-MM-dd form.
            dtPicker.dateTimePickerDialog(
                    DTP_TIME,
                    tvTime.getText().toString().trim(),
                    "yyyy-MM-dd",0);
        } else if(v.getId() == R.id.llCity) {
            state = CITY;
            mPop = ViewUtil.showCityListPopCenter(this,this, vPage, layoutInflater, 0.8f);
            keybord(v);
        } else if(v.getId() == R.id.llSport || v.getId() == R.id.llSels){
            Intent intent = new Intent(this, SelSporttypeAct2.class);
            intent.putExtra("sportInt", sportInt);
            // The selection screen answers with request code 1006, handled in onActivityResult.
            startActivityForResult(intent, 1006);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), this);
            } else if (requestCode == 1003) {
                ImgUtil.toCrop( data.getData(), this);
            } else if (requestCode == 1004) {
                Bitmap bitmap = null;
                // When ImgUtil.isPhone is true, the crop is read from ImgUtil.fileUri; otherwise
                // the bitmap comes from the "data" extra.
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri fileUri = ImgUtil.fileUri;
                        try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                            bitmap = BitmapFactory
                                    .decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    bitmap = data.getParcelableExtra("data");
                }
                ivHeader.setImageBitmap(bitmap);
                // Setting filePath routes the next save through uploadFile; img holding the local
                // path makes onBackPressed see a change.
                filePath = ImgUtil.saveImg(bitmap);
                img = filePath;
            } else if(requestCode == 1006) {
                // The returned list replaces the old one, then sportInt and sb are rebuilt from it
                // in list order.
                sportPros = (ArrayList<BaseCategory.ChildrenBean>) data.getExtras().get("SportProInfos");
                sportInt.clear();
                for(int i = 0; i < sportPros.size(); i ++) {
                    sportInt.add(Integer.valueOf(sportPros.get(i).getId()));
                }
                addSels(sportPros);
            }
        }

    }

    @Override
    protected void Success(int actionId,JSONObject object) {
        int status = object.getInteger("status");
        String msg = object.getString("message");
		if(!StrUtil.isEmpty(img)){
			MyApplication.getInstance().userInfo.img = img;
		}
        MyApplication.getInstance().userInfo.username = username;
        MyApplication.getInstance().userInfo.signature = signature;
        // citycode and sex are copied only when 0 or more, keeping the stored values otherwise.
        if(citycode >= 0) {
            MyApplication.getInstance().userInfo.citycode = citycode;
            MyApplication.getInstance().userInfo.cityname = cityname;
        }
        MyApplication.getInstance().userInfo.sportTypes = sb.toString();
        if(!StrUtil.isEmpty(birthday)){
            // The birthday text is stored as a timestamp using the same yyyy-MM-dd pattern used
            // when posting.
            MyApplication.getInstance().userInfo.birth = StrUtil.getTimestamp(birthday,"yyyy-MM-dd");
        }
        if(sex >= 0) {
            MyApplication.getInstance().userInfo.sex = sex;
            MyApplication.getInstance().userInfo.gender = sex;
        }
        StrUtil.setLogin(MyApplication.getInstance().userInfo);
        Util.ToastUtils.showToast(this,msg);
        finish();
    }

    @Override
    protected void Exception(int actionId,String exception) {

    }

    @Override
    protected void Failed(int actionId,int exception) {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar topBar = new LToolBar(this, R.mipmap.arrow_back, "个人资料", "保存");
        topBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        topBar.setRightClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 保存 posts directly unless a new avatar is waiting, in which case the upload runs
                // first and its success starts the post.
                if(StrUtil.isEmpty(filePath)){
                    doCreateActHttp();
                } else {
                    uploadFile();
                }

            }
        });

        return topBar;
    }

    /**
     * 布局加载运动爱好
     */
    private void addSels(ArrayList<BaseCategory.ChildrenBean> sportPros) {
        // Clears old chips and sb, inflates one chip per sport and appends ",id"; the final delete
        // drops the leading comma. IDs 3 and 7 give ",3,7", then "3,7"; an empty list gives ",",
        // then "", and shows the tvSport hint.
        llSels.removeAllViews();
        sb.delete(0, sb.length());
        if(sportPros.size() > 0) {
            tvSport.setVisibility(View.GONE);
            for (int i = 0; i < sportPros.size(); i++) {
                BaseCategory.ChildrenBean sportProInfo = sportPros.get(i);
                View view = layoutInflater.inflate(R.layout.item_sporttype_sel, null);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                tvName.setText(sportProInfo.getText());
                llSels.addView(view);
                sb.append("," + sportProInfo.getId());
            }
        } else {
            tvSport.setVisibility(View.VISIBLE);
            sb.append(",");
        }
        sb.delete(0,1);

    }

    /**
     * 性别选择的表示
     */
    public static int SEX = 0;
    /**
     * SEX and CITY are the values of state.
     */
    public static int CITY = 1;
    /** 选择的是什么 */
    public int state = -1;
    @Override
    public void onPopDismiss() {

    }

    PopupWindow mPop;
    @Override
    public void onItemOnclick(int index, int id, String value) {
        if(index == 0){
            ViewUtil.hidePop(mPop);
            if(state == SEX){
                tvSex.setText(value);
                sex = id;
            } else {
                cityname = value;
                citycode = id;
                tvCity.setText(cityname);
            }
        }
    }
    private static final int DTP_TIME = 0;

    /**
     * Rereads the text fields, then checks city, birthday and sports in that order; the first
     * failing check shows a toast and nothing is sent. Otherwise it posts action 1 with the login
     * map plus the profile, and Success handles the reply.
     */
    void doCreateActHttp() {
        username = etName.getText().toString().trim();
        signature = etMsg.getText().toString().trim();
        birthday = tvTime.getText().toString().trim();
        if(citycode == -1) {
            Util.ToastUtils.showToast(this, "请选择城市");
        } else if(StrUtil.isEmpty(birthday)) {
            Util.ToastUtils.showToast(this, "请选择出生年月");
        } else if(sportInt == null || sportInt.size() <= 0) {
            Util.ToastUtils.showToast(this, "请选择运动爱好");
        } else if(birthday == null || citycode == -1) {
            Util.ToastUtils.showToast(this, "请完善资料");
        } else {
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("userName", username);
            pa.put("gender", "" + sex );
            // The birthday is sent as StrUtil.getTimestamp of the yyyy-MM-dd text.
            pa.put("birthday", "" + StrUtil.getTimestamp(birthday,"yyyy-MM-dd"));
            pa.put("cityID","" + citycode);
            pa.put("signature",signature);
            pa.put("sportTypes", sb.toString());
            pa.put("img", img);
            okHttpActionHelper.post(1, "user/updatePersonalInfo", pa, this);
        }
    }

    /**
	 * 上传
	 */
	void uploadFile() {
		// Does nothing without a local avatar path; otherwise it shows progress and uploads it.
		if(!StrUtil.isEmpty(filePath)){
			showProgress();
			PicUploadUtils.uploadSinglePic("", filePath,
					new PicUploadUtils.UpLoadListener() {

						@Override
						public void onUploadProgress(long currentSize, long totalSize) {
						}

						@Override
						public void onSuccess(PutObjectRequest request,
								PutObjectResult result) {
							handler.sendEmptyMessage(H_STOPDIALOG);
							// img must be set before H_CREATEACT is sent so the posted profile
							// carries the uploaded key, e.g. "app/a.png" becomes "a.png".
							img = request.getObjectKey();
							img = img.replace("app/", "");
							handler.sendEmptyMessage(H_CREATEACT);
						}

						@Override
						public void onFailed() {
							// On failure filePath is kept, so the next save tries the upload
							// again.
							handler.sendEmptyMessage(H_STOPDIALOG);
							handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
						}
					});
		}
	}


    /**
     * 将逗号分隔的运动爱好ID解析为列表，空字符串返回null
     */
    public List<Integer> getList(String value){
        // Parses comma-separated IDs, e.g. "3,7" gives [3, 7] and "" gives null. A null value
        // throws at equals, and a non-numeric piece throws NumberFormatException.
        List<Integer> list = null;
        if(value.equals("")){
        } else {
            String[] x = value.split(",");
            list = new ArrayList<Integer>();
            for(int i=0;i<x.length;i++){
                list.add(Integer.valueOf(x[i]));
            }
        }
        return list;
    }

    public void keybord(View v){
        // Hides the soft keyboard from the clicked view's window and clears focus from both edit
        // boxes before a picker or popup opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        etName.clearFocus();
        etMsg.clearFocus();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
    String[] birthStr;
    /**
     * Needs at least three "-" separated parts and shows the first three joined again, e.g.
     * "2000-01-02".
     */
    public void setBirthEtText(String birthday) {
        birthStr=birthday.split("-");
        String str=birthStr[0]+"-"+birthStr[1]+"-"+birthStr[2];
        SpannableString ss=new SpannableString(str);
        tvTime.setText(ss);
    }
    @Override
    public void onBackPressed() {
        // Compares the form with userInfo on avatar, name, signature, city, sports (via sb),
        // birthday timestamp and gender. Any difference asks whether to save: 保存 saves as the
        // toolbar does, 取消 removes the activity through MyApplication.removeAct.
        username = etName.getText().toString().trim();
        signature = etMsg.getText().toString().trim();
        birthday = tvTime.getText().toString().trim();
        if((MyApplication.getInstance().userInfo.img != null && !MyApplication.getInstance().userInfo.img.equals(img))
                || !MyApplication.getInstance().userInfo.username.equals(username)
                || !MyApplication.getInstance().userInfo.signature.equals(signature)
                || MyApplication.getInstance().userInfo.citycode != citycode
                || !MyApplication.getInstance().userInfo.sportTypes.equals(sb.toString())
                || MyApplication.getInstance().userInfo.birth != StrUtil.getTimestamp(birthday,"yyyy-MM-dd")
                || MyApplication.getInstance().userInfo.gender != sex){
            myMessageAlert.showDialog(null,LMessageAlert.showMessage("温馨提示", "您的信息发生改变，是否保存？", "保存","取消"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    if(StrUtil.isEmpty(filePath)){
                        doCreateActHttp();
                    } else {
                        uploadFile();
                    }
                }

                @Override
                public void right() {
                    MyApplication.getInstance().removeAct(UserInfoAct.this);
                }
            },2);

        } else {
            // Nothing changed, so back proceeds normally.
            super.onBackPressed();
        }
    }
    /** 日历控件 */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {

        // Writes the picked date into the shared calendar, formats it, parses it back to set birth
        // in seconds, then shows it with setBirthEtText.
        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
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
            setBirthEtText(birthday);
        }
    };
}
