/*
 * Collects a coach's identity proof, either an ID card or a passport, and hands it on to
 * QualificationActivity. Two IDAuthentication drafts, one per document type, hold the picture and
 * the typed fields. The radio buttons switch which draft the shared name, number and image views
 * show, and the outgoing draft is saved when its button is unchecked. A picked or captured photo
 * is stored locally in the checked draft and uploaded with a tag naming that draft; setOriginData
 * then replaces it with the returned URI. doCommit validates the checked draft, stores it in
 * SharedPreferences, copies it into the CoachExamineInfo received in the intent and moves on; when
 * coachVerifyStatus is 3 the form is filled from that info and locked, and commit just forwards
 * it.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.entity.CoachExamineInfo;
import com.quaranex.www.tianxingjian.main.mime.entity.IDAuthentication;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;

import java.util.ArrayList;

/**
 * 身份认证
 */
public class IdentityAuthenticationActivity extends UpLoadActivity {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_info_number)
    EditText etInfoNumber;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rb_identity)
    RadioButton rbIdentity;
    @BindView(R.id.rb_passport)
    RadioButton rbPassport;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;

    /**
     * Draft for the ID-card choice, kept apart from the passport draft so that switching type
     * loses neither set of entries.
     */
    IDAuthentication authentication = new IDAuthentication();
    IDAuthentication passportInfoAuthentication = new IDAuthentication();
    /**
     * Upload tags: the value passed to uploadFile is checked again in setOriginData so the
     * returned URI lands in the matching draft.
     */
    String ID_UPLOAD_TAG = "idUploadTag";
    String PASSPORT_UPLOAD_TAG = "passportUploadTag";
    /**
     * Read from the intent with a default of 0, so it is not null once getTestData has run; the
     * value 3 puts the screen into read-only forward mode.
     */
    Integer coachVerifyStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // getTestData must run first because it assigns coachVerifyStatus; the unboxing comparison
        // below would throw on the still-null field otherwise.
        coachExamineInfo = getTestData();
        if (coachVerifyStatus == 3) {
            initUableStatus();
        }
        initiate();
        initStatus();
    }

    private CoachExamineInfo coachExamineInfo;

    /**
     * Reads the serialized CoachExamineInfo from the "info" extra and the status from
     * "coachVerifyStatus", and when the status is 3 shows a toast telling the user to go straight
     * to the next step.
     */
    private CoachExamineInfo getTestData() {
        CoachExamineInfo info = (CoachExamineInfo) getIntent().getSerializableExtra("info");
        coachVerifyStatus = getIntent().getIntExtra("coachVerifyStatus",0);
        if (coachVerifyStatus == 3) {
            Util.ToastUtils.showToast(this,"您已审核通过，请直接点击下一步。");
        }
        return info;
    }

    /**
     * Fills the form from the identity data already on record, then disables every input and the
     * image click so the user can only press commit. It assumes that the info extra and its
     * identity object are present.
     */
    private void initUableStatus() {
        ImageLoadHelper.loadPic(this, coachExamineInfo.getTcoachUserIdentityVo().getImg(), ivImg);
        //身份证 1 护照 2,
        if (coachExamineInfo.getTcoachUserIdentityVo().getIdentityType() == 1) {
            rbIdentity.setChecked(true);
            rbPassport.setChecked(false);
        } else {
            rbIdentity.setChecked(false);
            rbPassport.setChecked(true);
        }
        etInfoNumber.setText(coachExamineInfo.getTcoachUserIdentityVo().getIdentityNo()+"");
        etName.setText(coachExamineInfo.getTcoachUserIdentityVo().getUserName());

        rbIdentity.setEnabled(false);
        rbPassport.setEnabled(false);
        ivImg.setOnClickListener(null);
        etInfoNumber.setEnabled(false);
        etName.setEnabled(false);
    }

    private void initStatus() {
    }

    @Override
    protected void setOriginData(String tag, final int size, String imgUri) {
        if (tag.equals(ID_UPLOAD_TAG)) {
            authentication.getUrl().setUri(imgUri);
            authentication.getUrl().setFromNet(true);

            authentication.getUrl().setUri(imgUri);
            authentication.getUrl().setFromNet(true);
        }

        if (tag.equals(PASSPORT_UPLOAD_TAG)) {
            passportInfoAuthentication.getUrl().setUri(imgUri);
            passportInfoAuthentication.getUrl().setFromNet(true);

            passportInfoAuthentication.getUrl().setUri(imgUri);
            passportInfoAuthentication.getUrl().setFromNet(true);
        }
        loadDialog.stopDialog();
    }

    @Override
    public void closeActivity() {

    }

    private void initiate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        LUtil.getLoginRequestMap(true);
        // Fires when this type is unchecked, which happens before the click handler loads the
        // other draft, so the text typed for the outgoing type is saved first.
        rbIdentity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    authentication.setName(etName.getText().toString().trim());
                    authentication.setNumber(etInfoNumber.getText().toString().trim());
                }
            }
        });

        rbPassport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!b) {
                    passportInfoAuthentication.setName(etName.getText().toString().trim());
                    passportInfoAuthentication.setNumber(etInfoNumber.getText().toString().trim());
                }
            }
        });
    }

    private void setDataToView(IDAuthentication passportInfo) {
        if (passportInfo != null) {
            if (passportInfo.getUrl().isFromNet()) {
                ImageLoadHelper.loadPic(this, "http://image-bucket.example/app/" + passportInfo.getUrl().getUri(), ivImg);
            } else if (!TextUtils.isEmpty(passportInfo.getUrl().getUri())) {
                ImageLoadHelper.loadPic(this, "file://" + passportInfo.getUrl().getUri(), ivImg);
            } else {
                ivImg.setImageResource(R.mipmap.active_takeimg_up);
            }
            etName.setText(passportInfo.getName());
            etInfoNumber.setText(passportInfo.getNumber());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request 0 is the camera result, read from cameraPath. Request 1 is the gallery
            // picker, and only the first selected path is used.
            if (requestCode == 0) {
                if (cameraPath == null || cameraPath.equals("")) return;
                loadDialog.showDialog();
                // The image is stored as a local item in the checked draft and previewed from
                // disk, then uploaded; the dialog stays up until setOriginData stops it.
                ImageItem imageItem = ImageItem.builder().uri(cameraPath).fromNet(false).build();
                if (rbIdentity.isChecked()) {
                    authentication.setUrl(imageItem);
                    uploadFile(imageItem, ID_UPLOAD_TAG);
                }
                if (rbPassport.isChecked()) {
                    passportInfoAuthentication.setUrl(imageItem);
                    uploadFile(imageItem, PASSPORT_UPLOAD_TAG);
                }
                ImageLoadHelper.loadPic(this, "file://" + imageItem.getUri(), ivImg);
            }
            if (requestCode == 1) {
                if (data == null) return;
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                if (da != null && da.size() > 0) {
                    loadDialog.showDialog();
                    ImageItem imageItem = ImageItem.builder().uri(da.get(0)).fromNet(false).build();
                    if (rbIdentity.isChecked()) {
                        authentication.setUrl(imageItem);
                        uploadFile(imageItem, ID_UPLOAD_TAG);
                    }
                    if (rbPassport.isChecked()) {
                        passportInfoAuthentication.setUrl(imageItem);
                        uploadFile(imageItem, PASSPORT_UPLOAD_TAG);
                    }
                    ImageLoadHelper.loadPic(this, "file://" + imageItem.getUri(), ivImg);
                }
            }
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "身份认证", "");
        return toolBar;
    }


    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action 11 closes this screen; other actions are ignored.
        if (actionId == 11) {
            MyApplication.getInstance().removeAct(this);
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    /**
     * The radio cases run after the check change, so setDataToView shows the newly selected draft,
     * and the hint follows the chosen document type.
     */
    @OnClick({R.id.tv_commit, R.id.rb_identity, R.id.rb_passport, R.id.iv_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                doCommit();
                break;
            case R.id.rb_identity:
                setDataToView(authentication);
                etInfoNumber.setHint("请输入身份证号");
                break;
            case R.id.rb_passport:
                setDataToView(passportInfoAuthentication);
                etInfoNumber.setHint("请输入护照信息");
                break;
            case R.id.iv_img:
                showList(1,view);
                break;
        }
    }

    boolean isInCheck = false;

    private void doCommit() {
        // Status 3 skips validation and forwards the received info unchanged, together with the
        // status.
        if (coachVerifyStatus == 3) {
            Intent intent = new Intent(this, QualificationActivity.class);
            intent.putExtra("info",coachExamineInfo);
            intent.putExtra("coachVerifyStatus",coachVerifyStatus);
            MyApplication.getInstance().removeAct(this);
            startActivity(intent);
        }else {
            String name = etName.getText().toString().trim();
            String infoNumber = etInfoNumber.getText().toString().trim();
            // Only one draft is persisted: writing one key sets the other to an empty string, so
            // the stored data reflects the last committed type.
            SharedPreferences preferences = getSharedPreferences("data", MODE_PRIVATE);
            if (rbIdentity.isChecked()) {
                // Checks run in the order image, name, number and stop at the first missing one
                // with a toast. A null image item means nothing was picked for this type.
                if (authentication.getUrl() == null) {
                    Util.ToastUtils.showToast(this,"请上传图片");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Util.ToastUtils.showToast(this,"请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(infoNumber)) {
                    Util.ToastUtils.showToast(this,"请输入身份证号");
                    return;
                }

                authentication.setName(name);
                authentication.setNumber(infoNumber);
                coachExamineInfo.setUserName(name);
                preferences.edit().putString("idInfo", JSON.toJSONString(authentication)).putString("passportInfo","").commit();
                // The URI is the server one if setOriginData has already run; otherwise it is
                // still the local path set in onActivityResult.
                coachExamineInfo.setIdentityImg(authentication.getUrl().getUri());
                if (coachExamineInfo.getIdentityImg() == null) {
                    Util.ToastUtils.showToast(this,"请选择图片");
                    return;
                }

                coachExamineInfo.setIdentityNo(infoNumber);
                coachExamineInfo.setIdentityType(1);  //身份证

                Intent intent = new Intent(this, QualificationActivity.class);
                intent.putExtra("info",coachExamineInfo);
                intent.putExtra("coachVerifyStatus",coachVerifyStatus);
                MyApplication.getInstance().removeAct(this);
                startActivity(intent);
            }

            if (rbPassport.isChecked()) {
                if (passportInfoAuthentication.getUrl() == null) {
                    Util.ToastUtils.showToast(this,"请上传图片");
                    return;
                }

                if (TextUtils.isEmpty(name)) {
                    Util.ToastUtils.showToast(this,"请输入姓名");
                    return;
                }

                if (TextUtils.isEmpty(infoNumber)) {
                    Util.ToastUtils.showToast(this,"请输入护照信息");
                    return;
                }

                passportInfoAuthentication.setName(name);
                passportInfoAuthentication.setNumber(infoNumber);
                preferences.edit().putString("passportInfo", JSON.toJSONString(passportInfoAuthentication)).putString("idInfo","").commit();
                coachExamineInfo.setIdentityImg(passportInfoAuthentication.getUrl().getUri());
                coachExamineInfo.setUserName(name);
                coachExamineInfo.setIdentityNo(infoNumber);
                if (coachExamineInfo.getIdentityImg() == null && coachVerifyStatus != 3) {
                    Util.ToastUtils.showToast(this,"请选择图片");
                    return;
                }

                coachExamineInfo.setIdentityType(2);  //护照
                Intent intent = new Intent(this, QualificationActivity.class);
                intent.putExtra("info",coachExamineInfo);
                MyApplication.getInstance().removeAct(this);
                startActivity(intent);
            }

        }
    }
}
