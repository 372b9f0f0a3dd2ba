/*
 * Screen where a team leader fills in and submits a team for a match. On open it fetches a preview
 * for the matchID extra as action 1 and pre-fills the form, locking the leader name and phone when
 * the server supplies them. Leaving the unit name field sends a verify request as action 3, and a
 * status-300 reply to it clears that field. Submitting validates the inputs and uploads a picked
 * team photo first if there is one; the upload callback reaches doCreateActHttp through the
 * handler, which posts action 2. When action 2 succeeds, the screen chosen by goInto opens and
 * this activity is removed.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.utils.ReqCodeUtil;
import com.quaranex.www.tianxingjian.main.match.info.LeaderPreviewTeamInfo;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.PopUtil;
import com.quaranex.www.tianxingjian.main.utils.CONSTANT;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class MatchCreateTeamInfoAct extends NetWorkBaseAct implements View.OnFocusChangeListener {

    @BindView(R.id.ll_hide_softinput)
    LinearLayout hideSoftInput;
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.iv_header)
    CircularImage headerIv;
    @BindView(R.id.tv_header)
    TextView headerTv;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.tv_copy)
    TextView copyTv;
    PopUtil popUtil;
    @BindView(R.id.tv_team_code)
    TextView teamCodeTv;
    @BindView(R.id.et_unit_name)
    EditText unitNameEt;
    @BindView(R.id.et_leader_name)
    EditText leaderNameEt;
    @BindView(R.id.et_tel)
    EditText telEt;
    @BindView(R.id.tv_select_team)
    TextView selectTeamTv;
    @BindView(R.id.tv_comfire)
    TextView confirmTv;
    /**
     * Read from the "matchID" intent extra in initView, defaulting to 0. It is sent as a path
     * segment for preview and verify, and as a form field on submit.
     */
    Long matchID;
    /**
     * Taken from the preview response and posted back unchanged; it stays 0 if the preview never
     * succeeds.
     */
    Integer setTeamName = 0;
    /**
     * Last unit name sent for verification; losing focus with the same text skips a repeat verify
     * request.
     */
    String initUnitName = "";
    /**
     * Filled by the preview, shown in teamCodeTv and posted on submit; it is null until the
     * preview returns.
     */
    String inviteCode;
    String leaderName;
    String tel;
    String unitName;
    /**
     * Camera target path, set when the header is tapped before the picker opens; the Req_ToXJ
     * result branch reads it back.
     */
    String fileName = "";
    /**
     * Local path of the cropped photo; empty means no photo, so createTeam skips the upload and
     * posts directly.
     */
    String filePath = "";
    /**
     * Uploaded object key with "app/" removed; it stays "" and is posted as teamPhoto when no
     * photo was picked.
     */
    String img = "";
    MatchHttpHelper matchHttpHelper;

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

    protected void initView() {
        matchID = getIntent().getLongExtra("matchID", 0);
        popUtil = new PopUtil(this, getLayoutInflater());
        copyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        copyTv.getPaint().setAntiAlias(true);
        selectTeamTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        selectTeamTv.getPaint().setAntiAlias(true);
        // Only the unit name field reports focus changes, and those drive the verify request in
        // onFocusChange.
        unitNameEt.setOnFocusChangeListener(this);
    }

    /**
     * Loads the preview as action 1, with matchID in the path list and the login request map as
     * parameters.
     */
    private void initData() {
        showProgress();
        ArrayList<String> list = new ArrayList<>();
        list.add(matchID + "");
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        matchHttpHelper.get(1, "leader/preview", list, requestMap, this);
    }

    /**
     * Does nothing when filePath is empty. On success it stores the trimmed key and sends message
     * 1 (H_CREATEACT), so the handler calls doCreateActHttp; on failure it queues a toast instead,
     * and the team is not created.
     */
    void uploadFile() {
        if (!StrUtil.isEmpty(filePath)) {
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = request.getObjectKey();
                    // For example, the key "app/team/a.png" becomes "team/a.png".
                    img = img.replace("app/", "");
                    handler.sendEmptyMessage(1);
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
     * Spaces are removed from all three inputs, not just trimmed, so "Red Team" is sent as
     * "RedTeam". Checks run in order: unit name, contact, phone present, phone format. The first
     * failure shows its toast and returns without any request.
     */
    private void createTeam() {
        leaderName = leaderNameEt.getText().toString().replace(" ", "");
        tel = telEt.getText().toString().replace(" ", "");
        unitName = unitNameEt.getText().toString().replace(" ", "");
        if (unitName == null || unitName.equals("")) {
            Util.ToastUtils.showToast(this, "请输入队伍名称");
            return;
        }
        if (leaderName == null || leaderName.equals("")) {
            Util.ToastUtils.showToast(this, "请输入联系人");
            return;
        }
        if (tel == null || tel.equals("")) {
            Util.ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        if (!LUtil.isMobile(tel)) {
            Util.ToastUtils.showToast(this, "请输入正确手机号码");
            return;
        }

        // With a photo, the create request waits for the upload callback; without one it is posted
        // at once.
        if (StrUtil.isEmpty(filePath)) {
            doCreateActHttp();
        } else {
            uploadFile();
        }

    }

    Intent intent;
    /**
     * Set by the clicked button just before createTeam and read only when action 2 succeeds: 0
     * opens MatchOfMineDetailsAct and 1 opens MatchTeamsListAct2.
     */
    private int goInto = 0;

    /**
     * Posts action 2 to "leader". img must already hold the uploaded key, or "" when there is no
     * photo, which is why the upload path calls this only from its success message.
     */
    void doCreateActHttp() {
        showProgress();
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("teamPhoto", img);
        requestMap.put("unitName", unitName);
        requestMap.put("name", leaderName);
        requestMap.put("tel", tel);
        requestMap.put("inviteCode", inviteCode);
        requestMap.put("matchID", matchID + "");
        requestMap.put("setTeamName", setTeamName + "");
        matchHttpHelper.post(2, "leader", requestMap, this);
    }

    /**
     * A status-300 reply to the verify request (action 3) empties the unit name field; other
     * actions get only the base class handling.
     */
    @Override
    protected void statusOf300(int actionId, JSONObject object) {
        super.statusOf300(actionId, object);
        switch (actionId) {
            case 3:
                unitNameEt.setText("");
                break;
        }
    }

    /**
     * Action 1 fills the form from the "infobean" preview; action 2 shows the server message,
     * opens the next screen and removes this one.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        String message = object.getString("message");
        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                LeaderPreviewTeamInfo resultTeamInfo = JSON.parseObject(json.toString(), LeaderPreviewTeamInfo.class);
                setTeamName = resultTeamInfo.getSetTeamName();
                inviteCode = resultTeamInfo.getInviteCode();
                String unitName = resultTeamInfo.getUnitName();
                String name = resultTeamInfo.getName();
                String tel = resultTeamInfo.getTel();
                // Each field is set only when the server value is non-empty; the name and phone
                // fields are also made unfocusable so they cannot be edited.
                if (unitName != null && !unitName.equals("")) {
                    unitNameEt.setText(unitName);
                }
                if (name != null && !name.equals("")) {
                    leaderNameEt.setText(name);
                    leaderNameEt.setFocusable(false);
                }
                if (tel != null && !tel.equals("")) {
                    telEt.setText(tel);
                    telEt.setFocusable(false);
                }
                teamCodeTv.setText(inviteCode);
                break;
            case 2:
                if (message != null && !message.equals("")) {
                    Util.ToastUtils.showToast(this, message);
                }
                if (goInto == 0) {
                    intent = new Intent(this, MatchOfMineDetailsAct.class);
                    intent.putExtra("matchID", matchID);
                    startActivity(intent);
                } else if (goInto == 1) {
                    intent = new Intent(this, MatchTeamsListAct2.class);
                    intent.putExtra("matchID", matchID);
                    startActivity(intent);
                }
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
    public Integer setCustomerViewId() {
        return R.layout.match_create_team_info;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "参赛队伍", "");
    }

    /**
     * Handles the three photo steps. A camera result (Req_ToXJ) rotates the file at fileName and
     * crops it. A gallery result (Req_ToXC) crops the picked uri. A crop result (Req_ToCrop) loads
     * the bitmap, shows it, saves it to filePath and hides the header hint. Results other than
     * RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ReqCodeUtil.Req_ToXJ) {
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), this);
            } else if (requestCode == ReqCodeUtil.Req_ToXC) {
                ImgUtil.toCrop(data.getData(), this);
            } else if (requestCode == ReqCodeUtil.Req_ToCrop) {
                Bitmap photo = null;
                // When ImgUtil.isPhone() is true, the cropped image is read from ImgUtil.fileUri,
                // and try-with-resources closes the stream; otherwise the bitmap comes from the
                // "data" extra.
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri fileUri = ImgUtil.fileUri;
                        try (InputStream in = getContentResolver().openInputStream(fileUri)) {
                            photo = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    photo = data.getParcelableExtra("data");
                }
                headerIv.setImageBitmap(photo);
                filePath = ImgUtil.saveImg(photo);
                headerTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every click first ends with the soft keyboard hidden for the clicked view's window, then
     * acts on the view id.
     */
    @OnClick({R.id.vPage, R.id.ll_hide_softinput, R.id.ll_header, R.id.tv_copy, R.id.tv_comfire, R.id.tv_select_team})
    public void onClick(final View view) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.vPage:
            case R.id.ll_hide_softinput:
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                break;
            case R.id.ll_header:
                // The yyyyMMddHHmmssSSS timestamp gives each capture its own file under
                // CONSTANT.PHOTO_PATH.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage, fileName);
                break;
            case R.id.tv_copy:
                // Copies the invite code shown in teamCodeTv to the clipboard and confirms with a
                // toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(teamCodeTv.getText().toString());
                cmb.getText();
                Util.ToastUtils.showToast(this, "已复制");
                break;
            case R.id.tv_comfire:
                goInto = 0;
                createTeam();
                break;
            case R.id.tv_select_team:
                goInto = 1;
                createTeam();
                break;
        }
    }

    /**
     * Acts only when the unit name field loses focus. Empty or unchanged names are skipped.
     * Otherwise initUnitName is updated before the request so the same name is not checked twice,
     * and the name is sent in the path after matchID.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_unit_name:
                if (!hasFocus) {
                    //失去焦点
                    String unitName = unitNameEt.getText().toString().replace(" ", "");
                    if (unitName == null || unitName.equals("") || unitName.equals(initUnitName)) {
                        return;
                    }
                    showProgress();
                    initUnitName = unitName;
                    ArrayList<String> list = new ArrayList<>();
                    list.add(matchID + "");
                    list.add(unitName);
                    HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                    matchHttpHelper.get(3, "leader/verify", list, requestMap, this);
                }
                break;
        }

    }

    /**
     * Message codes for the handler; H_CREATEACT matches the literal 1 that uploadFile sends on
     * success.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;
    /**
     * Created with the activity's field initializers, so it runs on the thread that built the
     * activity; uploadFile's callbacks reach doCreateActHttp and the failure toast through it.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case H_CREATEACT:
                    doCreateActHttp();
                    break;
                case H_STOPDIALOG:
                    break;
                case H_SHOWFAILEDTOAST:
                    Util.ToastUtils.showToast(MatchCreateTeamInfoAct.this, "图片上传失败，请稍候重试");
                    break;
            }
        }
    };
}
