/*
 * Shows the signed-in user's entry for one match and lets a team leader edit the team photo, unit
 * name, leader name and phone. onCreate reads the match and game ids from the intent and sends the
 * "mycenter" request. Its reply fills the header and form, and the leader flag and order count
 * decide which fields can be edited. Each edit runs when a field loses focus or a cropped photo
 * finishes uploading, and is sent as a PATCH whose reply updates initRegisterTeam, the values
 * later edits are compared against. The request id given to matchHttpHelper (1, 2 or 3) selects
 * the branch in Success, and initId records which field the pending PATCH changed.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.app.Activity;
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchOfMineDetailsOrderAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchOfMyCenterInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchTeamSummaryMessageInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchVoInfo;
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
import java.util.List;

/**
 * Registered as the focus listener of the text fields and the click listener of several views, so
 * onFocusChange and onClick both dispatch on the view id.
 */
public class MatchOfMineDetailsAct extends NetWorkBaseAct implements View.OnFocusChangeListener, View.OnClickListener {

    Intent intent;
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.ll_hide_softinput)
    LinearLayout hideSoftInput;
    @BindView(R.id.headerIv)
    CircularImage headerIv;
    @BindView(R.id.matchNameTv)
    TextView matchNameTv;
    @BindView(R.id.et_unit_name)
    EditText unitNameEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.telEt)
    EditText telEt;
    @BindView(R.id.teamCodeTv)
    TextView teamCodeTv;
    @BindView(R.id.copyTv)
    TextView copyTv;
    @BindView(R.id.matchDetailLayout)
    LinearLayout matchDetailLayout;
    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.showInviteCodeLayout)
    LinearLayout showInviteCodeLayout;
    @BindView(R.id.showOrderListLayout)
    LinearLayout showOrderListLayout;
    @BindView(R.id.signUpTv)
    TextView signUpTv;
    @BindView(R.id.teamPhotoIv)
    CircularImage teamPhotoIv;
    MatchHttpHelper matchHttpHelper;

    @Override
    public void reloadData() {

    }

    /**
     * Object key of the last uploaded team photo without the "app/" prefix; it stays empty until
     * an upload succeeds.
     */
    String img = "";

    /**
     * Acts only when a field loses focus; on gaining focus it just records the text. An empty
     * value is refused with a toast and the field is reset from initRegisterTeam, and a value
     * equal to the saved one sends nothing.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.nameEt:
                // replace removes every space, not only those at the ends, so " Li Lei " becomes
                // "LiLei" before the comparison and the request.
                lastName = nameEt.getText().toString().replace(" ", "");
                if (!hasFocus) {
                    if (lastName == null || lastName.equals("")) {
                        Util.ToastUtils.showToast(this, "领队名字不能为空");
                        if (initRegisterTeam != null) {
                            nameEt.setText(initRegisterTeam.getName());
                        }
                    } else {
                        if (initRegisterTeam != null&&!lastName.equals(initRegisterTeam.getName())) {
                        initId = 3;
                        editTeamInformation(initId, lastName);
                        }
                    }
                }
                break;
            case R.id.telEt:
                lastTel = telEt.getText().toString().replace(" ", "");
                if (!hasFocus) {
                    if (lastTel == null || lastTel.equals("")) {
                        Util.ToastUtils.showToast(this, "联系电话不能为空");
                        if (initRegisterTeam != null) {
                            telEt.setText(initRegisterTeam.getTel());
                        }
                    } else if (!lastTel.equals("") && !LUtil.isMobile(lastTel)) {
                        Util.ToastUtils.showToast(this, "联系电话格式不正确");
                        if (initRegisterTeam != null) {
                            telEt.setText(initRegisterTeam.getTel());
                        }
                    } else {
                        if (initRegisterTeam != null&&!lastTel.equals(initRegisterTeam.getTel())) {
                        initId = 4;
                        editTeamInformation(initId, lastTel);
                        }
                    }
                }

                break;
            // A unit name change takes two steps: this GET to leader/verify with the match id and
            // new name as path parts, then, on its Success (action 3), the PATCH with initId 2. A
            // status-300 reply for action 3 restores the saved name instead.
            case R.id.et_unit_name:
                lastUnitName = unitNameEt.getText().toString().replace(" ", "");
                if (!hasFocus) {
                    if (lastUnitName == null || lastUnitName.equals("")) {
                        Util.ToastUtils.showToast(this, "队伍名称不能为空");
                        if (initRegisterTeam != null) {
                            unitNameEt.setText(initRegisterTeam.getUnitName());
                        }
                    } else {
                        if (initRegisterTeam != null&&!lastUnitName.equals(initRegisterTeam.getUnitName())) {
                            showProgress();
                            ArrayList<String> path = new ArrayList<>();
                            path.add(matchID + "");
                            path.add(lastUnitName);
                            HashMap<String, String> headMap = LUtil.getLoginRequestMap(true);
                            matchHttpHelper.get(3, "leader/verify", path, headMap, this);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Message codes posted to handler by the upload callbacks.
     */
    private static final int H_CREATEACT = 1;
    private static final int H_STOPDIALOG = 2;
    private static final int H_SHOWFAILEDTOAST = 3;

    /**
     * The upload callbacks post these codes instead of touching views, so the progress dialog,
     * failure toast and follow-up PATCH run on the thread that built the handler, the main thread
     * since fields are set while the activity is constructed.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == H_CREATEACT) {
                changeHeaderPhoto();
            } else if (msg.what == H_STOPDIALOG) {
                stopProgress();
            } else if (msg.what == H_SHOWFAILEDTOAST) {
                Util.ToastUtils.showToast(MatchOfMineDetailsAct.this, "图片上传失败，请稍候重试");
            }
        }
    };

    /**
     * Order list from the mycenter reply; its size decides whether the unit name can still be
     * edited.
     */
    List<MatchOfMyCenterInfo.OrderInfoFoMyCener> orderInfoList = new ArrayList<>();
    MatchOfMineDetailsOrderAdapter mAdapter;
    MatchOfMyCenterInfo myCenterInfo;
    MatchTeamSummaryMessageInfo.RegisterTeam registerTeam;
    /**
     * Same object as registerTeam once the mycenter reply arrives; PATCH replies write accepted
     * values into it, so it holds the last saved values that focus changes compare against and
     * restore from.
     */
    MatchTeamSummaryMessageInfo.RegisterTeam initRegisterTeam;
    MatchVoInfo matchVoInfo;
    boolean signStatus;
    boolean isLeader;
    /**
     * Text of each field captured in onFocusChange, written into initRegisterTeam when the PATCH
     * for that field succeeds.
     */
    String lastUnitName = "";
    String lastName = "";
    String lastTel = "";
    /**
     * Read from the intent extras, with 0 when an extra is missing.
     */
    Long matchID;
    Long gameID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar's right button opens the member list for this match and game; its icon is
        // set only for leaders in Success.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(MatchOfMineDetailsAct.this, MatchOfMyMemberListAct.class);
                intent.putExtra("matchID", matchID);
                intent.putExtra("gameID", gameID);
                startActivity(intent);
            }
        });
        matchHttpHelper = MatchHttpHelper.getInstance();
        // initView must run before initData, because matchID is read there and initData puts it in
        // the request path.
        initView();
        initData();
    }

    protected void initView() {
        popUtil = new PopUtil(this, getLayoutInflater());
        matchID = getIntent().getLongExtra("matchID", 0L);
        gameID = getIntent().getLongExtra("gameID", 0L);
        copyTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        copyTv.getPaint().setAntiAlias(true);//抗锯齿
        copyTv.setOnClickListener(this);
        matchDetailLayout.setOnClickListener(this);
        signUpTv.setOnClickListener(this);
        vPage.setOnClickListener(this);
        hideSoftInput.setOnClickListener(this);
        teamPhotoIv.setOnClickListener(this);
        lvList.setDividerHeight(0);
    }

    /**
     * Action id 1 asks the "mycenter" endpoint for this match, with matchID as the only path part
     * and the login headers from LUtil; Success case 1 handles the reply.
     */
    private void initData() {
        stopProgress();
        ArrayList<String> path = new ArrayList<>();
        path.add(matchID + "");
        HashMap<String, String> headMap = LUtil.getLoginRequestMap(true);
        matchHttpHelper.get(1, "mycenter", path, headMap, this);
    }

    @Override
    protected void statusOf300(int actionId, JSONObject object) {
        // Only the verify request (action 3) needs extra handling: the rejected unit name in the
        // field is replaced by the saved one.
        super.statusOf300(actionId, object);
        switch (actionId) {
            case 3:
                unitNameEt.setText(initRegisterTeam.getUnitName());
                break;
        }
    }

    /**
     * Dispatches on the request id: 1 fills the screen, 2 confirms a field edit, 3 means the new
     * unit name passed verification and may be saved.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        String message = object.getString("message");
        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                // The "infobean" object is parsed into MatchOfMyCenterInfo, which supplies the
                // leader flag, sign-up status, match, team and order list used below.
                myCenterInfo = JSON.parseObject(json.toString(), MatchOfMyCenterInfo.class);
                isLeader = myCenterInfo.isLeader();
                signStatus = myCenterInfo.isSignStatus();
                matchVoInfo = myCenterInfo.getMatchVo();
                registerTeam = myCenterInfo.getRegisterTeamVo();
                orderInfoList = myCenterInfo.getOrderInfoVo();

                //设置赛事头像和名称
                ImageLoadHelper.loadPic(this, "http://oss-bucket.example/app/" + matchVoInfo.getMatchPhoto(), headerIv);
                matchNameTv.setText(matchVoInfo.getMatchName());

                //获取个人信息
                if (registerTeam != null) {
                    // Keeps the loaded team as the baseline for later change checks;
                    // initRegisterTeam and registerTeam are now the same object.
                    initRegisterTeam = registerTeam;
                    //获取队伍头像
                    ImageLoadHelper.loadPic(this, "http://oss-bucket.example/app/" + registerTeam.getTeamPhoto(), teamPhotoIv, R.mipmap.event_bg_head_portrait_1);
                    unitNameEt.setText(registerTeam.getUnitName());
                    nameEt.setText(registerTeam.getName());
                    telEt.setText(registerTeam.getTel());
                }

                // Leaders get an editable photo, name and phone and the member-list icon, plus the
                // invite code when a team exists. Everyone else gets read-only fields and none of
                // the leader sections.
                if (isLeader) {
                    teamPhotoIv.setEnabled(true);
                    nameEt.setFocusable(true);
                    telEt.setFocusable(true);
                    nameEt.setOnFocusChangeListener(this);
                    telEt.setOnFocusChangeListener(this);
                    toolBar.setRightBtnIcon(R.mipmap.event_btn_players_information);
                    if (registerTeam != null) {
                        showInviteCodeLayout.setVisibility(View.VISIBLE);
                        teamCodeTv.setText(registerTeam.getInviteCode());
                    }

                    // The unit name stays editable only while the team has no orders; with one or
                    // more orders the field is locked and the orders are listed instead.
                    if (orderInfoList.size() == 0) {
                        unitNameEt.setFocusable(true);
                        unitNameEt.setCursorVisible(true);
                        unitNameEt.setOnFocusChangeListener(this);
                        showOrderListLayout.setVisibility(View.GONE);
                    } else {
                        unitNameEt.setFocusable(false);
                        unitNameEt.setCursorVisible(false);
                        showOrderListLayout.setVisibility(View.VISIBLE);
                        mAdapter = new MatchOfMineDetailsOrderAdapter(this, orderInfoList);
                        lvList.setAdapter(mAdapter);
                    }

                    if (signStatus) {
                        signUpTv.setVisibility(View.VISIBLE);
                    } else {
                        signUpTv.setVisibility(View.GONE);
                    }
                } else {
                    teamPhotoIv.setEnabled(false);
                    unitNameEt.setFocusable(false);
                    nameEt.setFocusable(false);
                    telEt.setFocusable(false);
                    showInviteCodeLayout.setVisibility(View.GONE);
                    showOrderListLayout.setVisibility(View.GONE);
                    signUpTv.setVisibility(View.GONE);
                }
                break;
            // The PATCH succeeded, so any server message is shown and the edited value is kept per
            // initId: 1 reloads the photo from img, while 2, 3 and 4 write the unit name, name or
            // phone into initRegisterTeam.
            case 2:
                if (message != null && !message.equals("")) {
                    Util.ToastUtils.showToast(this, message);
                }
                if (initId == 1) {
                    ImageLoadHelper.loadPic(this, "http://oss-bucket.example/app/" + img, teamPhotoIv, R.mipmap.event_bg_head_portrait_1);
                } else if (initId == 2) {
                    initRegisterTeam.setUnitName(lastUnitName);
                } else if (initId == 3) {
                    initRegisterTeam.setName(lastName);
                } else if (initId == 4) {
                    initRegisterTeam.setTel(lastTel);
                }
                break;
            // Verification passed, so the unit name captured on focus loss is now sent.
            case 3:
                initId = 2;
                editTeamInformation(initId, lastUnitName);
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
        return R.layout.match_of_mine_details;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "我的详情", "");
        return toolBar;
    }

    /**
     * popUtil shows the photo source chooser. fileName is the camera target path chosen on tap,
     * and filePath is the saved cropped image to upload.
     */
    PopUtil popUtil;
    String fileName = "";
    String filePath = "";

    /**
     * Uploads the saved crop only when filePath is set; progress is shown here and hidden through
     * the handler when the upload ends either way.
     */
    void uploadFile() {
        if (!StrUtil.isEmpty(filePath)) {
            showProgress();
            PicUploadUtils.uploadSinglePic("", filePath, new PicUploadUtils.UpLoadListener() {
                @Override
                public void onUploadProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onFailed() {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    handler.sendEmptyMessage(H_SHOWFAILEDTOAST);
                }

                // On success the object key minus "app/" becomes img; a key "app/a1.png" gives
                // "a1.png". H_CREATEACT then sends it to the server if it differs from the saved
                // photo.
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    handler.sendEmptyMessage(H_STOPDIALOG);
                    img = request.getObjectKey();
                    img = img.replace("app/", "");
                    handler.sendEmptyMessage(H_CREATEACT);
                }
            });
        }
    }

    /**
     * Runs the pick and crop chain: camera (1002) and gallery (1003) results go to the cropper,
     * whose result (1004) is shown, saved and uploaded. Results other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {//相机
                // The camera wrote to the fileName chosen in onClick; checkRotate may return
                // another path, and that path is what gets cropped.
                fileName = ImgUtil.checkRotate(fileName);
                ImgUtil.toCrop(Uri.parse("file://" + fileName), MatchOfMineDetailsAct.this); //剪切图片
            } else if (requestCode == 1003) {//相册
                ImgUtil.toCrop(data.getData(), MatchOfMineDetailsAct.this); //剪切图片
            } else if (requestCode == 1004) {//裁剪后
                Bitmap photo = null;
                // Depending on ImgUtil.isPhone, the cropped image is read from ImgUtil.fileUri or
                // from the "data" extra; if neither yields a bitmap, photo stays null.
                if (ImgUtil.isPhone()) {
                    if (ImgUtil.fileUri != null) {
                        Uri tempuri = ImgUtil.fileUri;  //得到uri，保存有该照片的数据
                        try (InputStream in = getContentResolver().openInputStream(tempuri)) {
                            //根据uri得到一个位图
                            photo = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        photo = extras.getParcelable("data");
                    }
                }
                teamPhotoIv.setImageBitmap(photo);
                filePath = ImgUtil.saveImg(photo);
                // If the bitmap could not be saved, nothing is uploaded and changeHeaderPhoto
                // re-checks the previous img, if an earlier upload set one.
                if (StrUtil.isEmpty(filePath)) {
                    if (!StrUtil.isEmpty(img)) {
                        changeHeaderPhoto();
                    }
                } else {
                    uploadFile();
                }
            }
        }
    }

    /**
     * Builds one PATCH to "leader" with action id 2. id picks the single key (teamPhoto, unitName,
     * name or tel) added to the login header map along with matchID and leaderID. Callers set
     * initId first so Success knows which field to commit.
     */
    private void editTeamInformation(int id, String info) {
        showProgress();
        HashMap<String, String> headMap = LUtil.getLoginRequestMap(true);
        if (id == 1) {
            headMap.put("teamPhoto", info);
        } else if (id == 2) {
            headMap.put("unitName", info);
        } else if (id == 3) {
            headMap.put("name", info);
        } else if (id == 4) {
            headMap.put("tel", info);
        }
        headMap.put("matchID", matchID + "");
        // Needs registerTeam from the mycenter reply, which supplies leaderID.
        headMap.put("leaderID", registerTeam.getLeaderID() + "");
        matchHttpHelper.patch(2, "leader", null, headMap, this);
    }


    /**
     * Sends the photo key only when it differs from the saved teamPhoto, so checking the same img
     * again sends nothing.
     */
    private void changeHeaderPhoto() {
        if (!img.equals(initRegisterTeam.getTeamPhoto())) {
            initId = 1;
            editTeamInformation(initId, img);
        }
    }

    /**
     * Field of the pending PATCH: 0 none yet, 1 photo, 2 unit name, 3 name, 4 phone. Success case
     * 2 reads it.
     */
    int initId = 0;

    @Override
    public void onClick(View view) {
        // Every click first hides the soft keyboard for the clicked view's window.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);// 强制显示键盘
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.signUpTv:
                intent = new Intent(MatchOfMineDetailsAct.this, MatchTeamsListAct2.class);
                intent.putExtra("matchID", matchID);
                startActivity(intent);
                break;
            // Tapping the background clears focus, which fires onFocusChange with hasFocus false
            // and so saves or reverts the field being edited.
            case R.id.vPage:
            case R.id.ll_hide_softinput:
                if (getCurrentFocus() != null) {
                    getCurrentFocus().clearFocus();
                }
                break;
            case R.id.matchDetailLayout:
                intent = new Intent(MatchOfMineDetailsAct.this, MatchMainAct.class);
                // Game type 2 opens the match page by game id; any other type uses the match id.
                if (matchVoInfo.getGameType() == 2) {
                    intent.putExtra("gameID", matchVoInfo.getGameID());
                } else {
                    intent.putExtra("matchID", matchID);
                }
                startActivity(intent);
                break;
            case R.id.teamPhotoIv:
                // The timestamp runs to milliseconds, so each capture gets a new file name, which
                // is kept for the camera result in onActivityResult.
                fileName = CONSTANT.PHOTO_PATH + StrUtil.getDate("yyyyMMddHHmmssSSS") + ".png";
                popUtil.showGetPhotoView(vPage, fileName);
                break;
            case R.id.copyTv:
                // Copies the shown invite code to the clipboard.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(teamCodeTv.getText().toString());
                cmb.getText();
                Util.ToastUtils.showToast(this, "已复制");
                break;
        }
    }
}
