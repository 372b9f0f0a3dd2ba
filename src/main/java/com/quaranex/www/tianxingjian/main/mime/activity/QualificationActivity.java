/*
 * Lets a coach attach optional qualification photos and submit them together with the rest of
 * their application, which arrives as a CoachExamineInfo under "info". Photos come from the camera
 * (request 0) or a picture picker (request 1) and are added to a GridPicAdapter. On commit, if
 * loadPic does not yet hold a server URL for every grid item, the items are handed to compress();
 * otherwise closeActivity posts the whole profile under action id 11. setOriginData swaps an
 * uploaded item's local path for its server URI. coachVerifyStatus 3 marks a reapplication: saved
 * images are preloaded, and identity fields are read from the nested identity object instead of
 * the top-level getters.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.CoachExamineInfo;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @describe 资质认证Acttivity(选填)
 */
public class QualificationActivity extends UpLoadActivity implements GridPicInterface {

    @BindView(R.id.gv_imgs)
    LSpreadGridView rvImgs;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    //适配器
    GridPicAdapter qualificationPicAdapter;

    /**
     * Source of every field in the submitted maps, so closeActivity needs it non-null.
     */
    CoachExamineInfo coachExamineInfo;
    /**
     * Read from the intent, defaulting to 0; only the value 3 changes behaviour.
     */
    int coachVerifyStatus;//透传过来的信息

    private void initiate() {
        // getTestData also sets coachVerifyStatus as a side effect, so it must run before the
        // status check below.
        coachExamineInfo=getTestData();
        // Starts as MainHttpHelper; each posting branch of closeActivity switches it to
        // CoachHttpHelper before sending.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initRV();
        if (coachVerifyStatus == 3) {//重新申请

            initOriData();
        }
    }
    private void initOriData() {
         if(coachExamineInfo.getTcoachUserAptitudeVo()!=null){
             String qualificationImgs=coachExamineInfo.getTcoachUserAptitudeVo().getImgs();
             if(!TextUtils.isEmpty(qualificationImgs)){
                 // The saved value is a comma-separated list; for example "a.jpg,b.jpg" becomes
                 // two items marked fromNet(true), replacing the adapter's list through setDa.
                 String[] qualificationImgsArr= qualificationImgs.split(",");
                 ArrayList<ImageItem> da=new ArrayList<>();
                 if(qualificationImgsArr.length>0){
                     for (String uri:qualificationImgsArr){
                         da.add(ImageItem.builder().fromNet(true).uri(uri).build());

                     }
                 }
                 qualificationPicAdapter.setDa(da);
             }
         }
    }
    private CoachExamineInfo getTestData() {
        CoachExamineInfo coachExamineInfo= (CoachExamineInfo) getIntent().getSerializableExtra("info");
        coachVerifyStatus=getIntent().getIntExtra("coachVerifyStatus",0);//如果为3的话就能重新申请

       return coachExamineInfo;
    }
    private void initRV() {
        qualificationPicAdapter = new GridPicAdapter(this);
        rvImgs.setAdapter(qualificationPicAdapter);
        qualificationPicAdapter.setPicInterface(this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_qualification;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "资质认证(选填)", "");
        return toolBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            if (requestCode == 0) {// 发送照片
                // cameraPath is set outside this class; a non-empty path adds one local photo to
                // the grid.
                if (cameraPath != null && !cameraPath.equals("")) {
                    ArrayList<ImageItem> d = new ArrayList<>();
                    d.add(ImageItem.builder().uri(cameraPath).fromNet(false).build());
                    qualificationPicAdapter.addDa(d);
                }
            }
            if (requestCode == 1) {
                if (data != null) {
                    // The picker returns its chosen paths under "intent_selected_picture"; each
                    // one is appended as a local item.
                    ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                    ArrayList<ImageItem> d = new ArrayList<>();
                    for (int i = 0; i < da.size(); i++) {
                        d.add(ImageItem.builder().uri(da.get(i)).fromNet(false).build());
                    }
                    qualificationPicAdapter.addDa(d);
                }
            }


        }
    }

    @Override
    protected void setOriginData(String tag, int size, String imgUri) {
        if (qualificationPicAdapter != null) {
            if (qualificationPicAdapter.getDa().size() > size) {
                ImageItem netIm = qualificationPicAdapter.getDa().get(size);
                netIm.setFromNet(true);
                netIm.setUri(imgUri);
            }
        }
    }


    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 11:
                // Action 11 is the profile submission; on success a toast is shown and the screen
                // closes.
                Util.ToastUtils.showToast(this,"您已提交审核");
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
    public void reloadData() {

    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                doCommit(view);
                break;
        }
    }

    private void doCommit(final View view) {

        // With no network only a toast is shown and nothing is sent.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            // The button is disabled for 1000 ms so repeated taps do not start duplicate
            // submissions.
            view.setEnabled(false);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 1000);

            // A null picture list skips uploading and goes straight to the empty-image submission.
            if (qualificationPicAdapter.getDa() == null) {
                closeActivity();
            } else {
                //如果所有图片已从本地转移到服务器，则直接提交
                if (loadPic.size() >= qualificationPicAdapter.getDa().size()) {
                    showProgress();
                    closeActivity();
                } else {//压缩上传
                    loadDialog.showDialog();
                    showProgress();
                    compress(qualificationPicAdapter.getDa());

                }
            }
        }
    }

    @Override
    public void showListDialog(View view) {
        // The picker may add up to 10 minus the adapter's count, so a count of 4 allows 6 more.
        showList(10 - qualificationPicAdapter.getCount(), view);
    }

    @Override
    public void closeActivity() {
       // Reapplication with no photos; identity values come from getTcoachUserIdentityVo, with its
       // img sent as identityImg.
       if(coachVerifyStatus==3&&(qualificationPicAdapter.getDa()==null||qualificationPicAdapter.getDa().size()==0)){//图片为空,重新申请
           okHttpActionHelper=CoachHttpHelper.getInstance();
           HashMap<String,String> map=LUtil.getLoginRequestMap(true);
           // An empty aptitudeImgs sends the application without qualification photos.
           map.put("aptitudeImgs","");

           // Values are stringified with ""+, so a null field would be sent as the text "null";
           // the optional address, honours and imgs are sent as empty text when unset.
           map.put("teachTime",""+coachExamineInfo.getTeachTime());
           map.put("coachSportType",""+coachExamineInfo.getCoachSportType());
           map.put("coachAddress",coachExamineInfo.getCoachAddress()==null?"":coachExamineInfo.getCoachAddress());
           map.put("experience",""+coachExamineInfo.getExperience());
           map.put("honours",coachExamineInfo.getHonours()==null?"":coachExamineInfo.getHonours());
           map.put("imgs",coachExamineInfo.getImgs()==null?"":coachExamineInfo.getImgs());
           map.put("city",""+coachExamineInfo.getCity());

           map.put("identityNo",""+coachExamineInfo.getTcoachUserIdentityVo().getIdentityNo());
           map.put("identityType",""+coachExamineInfo.getTcoachUserIdentityVo().getIdentityType());
           map.put("identityImg",""+coachExamineInfo.getTcoachUserIdentityVo().getImg());
           map.put("userName",""+coachExamineInfo.getTcoachUserIdentityVo().getUserName());

           okHttpActionHelper.post(11,NetAddressUtils.coachUserInfo,map,this);

       }else{

           // First submission with no photos; identity values come from the top-level getters of
           // coachExamineInfo.
           if (qualificationPicAdapter.getDa() == null||qualificationPicAdapter.getDa().size()==0) {
               //向服务器提交空的资质图片
               okHttpActionHelper=CoachHttpHelper.getInstance();
               HashMap<String,String> map=LUtil.getLoginRequestMap(true);
               map.put("aptitudeImgs","");

               map.put("teachTime",""+coachExamineInfo.getTeachTime());
               map.put("coachSportType",""+coachExamineInfo.getCoachSportType());
               map.put("coachAddress",coachExamineInfo.getCoachAddress()==null?"":coachExamineInfo.getCoachAddress());
               map.put("experience",""+coachExamineInfo.getExperience());
               map.put("honours",coachExamineInfo.getHonours()==null?"":coachExamineInfo.getHonours());
               map.put("imgs",coachExamineInfo.getImgs()==null?"":coachExamineInfo.getImgs());
               map.put("city",""+coachExamineInfo.getCity());
               map.put("identityNo",""+coachExamineInfo.getIdentityNo());
               map.put("identityType",""+coachExamineInfo.getIdentityType());
               map.put("identityImg",""+coachExamineInfo.getIdentityImg());
               map.put("userName",""+coachExamineInfo.getUserName());
               okHttpActionHelper.post(11,NetAddressUtils.coachUserInfo,map,this);
           } else {
               // Closes the loading dialog that doCommit opened before compress().
               loadDialog.stopDialog();
               //整理图片的网络地址
               StringBuffer sb = new StringBuffer();
               // Joins the uploaded URLs and then drops the trailing comma, so ["u1","u2"] becomes
               // "u1,u2".
               for (String uri : loadPic) {
                   sb.append(uri + ",");
               }
               sb.delete(sb.length() - 1, sb.length());
               // The preferences are written only in the first-submission branch below.
               SharedPreferences sp= getSharedPreferences("data", Context.MODE_PRIVATE);

               // Same request as the no-photo reapplication, but aptitudeImgs carries the joined
               // URL list.
               if(coachVerifyStatus==3){//重新申请

                   okHttpActionHelper=CoachHttpHelper.getInstance();
                   HashMap<String,String> map=LUtil.getLoginRequestMap(true);
                   map.put("aptitudeImgs",sb.toString());
                   map.put("teachTime",""+coachExamineInfo.getTeachTime());
                   map.put("coachSportType",""+coachExamineInfo.getCoachSportType());
                   map.put("coachAddress",coachExamineInfo.getCoachAddress()==null?"":coachExamineInfo.getCoachAddress());
                   map.put("experience",""+coachExamineInfo.getExperience());
                   map.put("honours",coachExamineInfo.getHonours()==null?"":coachExamineInfo.getHonours());
                   map.put("imgs",coachExamineInfo.getImgs()==null?"":coachExamineInfo.getImgs());
                   map.put("city",""+coachExamineInfo.getCity());

                   map.put("identityNo",""+coachExamineInfo.getTcoachUserIdentityVo().getIdentityNo());
                   map.put("identityType",""+coachExamineInfo.getTcoachUserIdentityVo().getIdentityType());
                   map.put("identityImg",""+coachExamineInfo.getTcoachUserIdentityVo().getImg());
                   map.put("userName",""+coachExamineInfo.getTcoachUserIdentityVo().getUserName());

                   okHttpActionHelper.post(11,NetAddressUtils.coachUserInfo,map,this);

               }else{//第一次提交
                   // Same request as the no-photo first submission, but aptitudeImgs carries the
                   // joined URL list.
                   okHttpActionHelper=CoachHttpHelper.getInstance();
                   HashMap<String,String> map=LUtil.getLoginRequestMap(true);
                   map.put("aptitudeImgs",sb.toString());

                   map.put("teachTime",""+coachExamineInfo.getTeachTime());
                   map.put("coachSportType",""+coachExamineInfo.getCoachSportType());
                   map.put("coachAddress",coachExamineInfo.getCoachAddress()==null?"":coachExamineInfo.getCoachAddress());
                   map.put("experience",""+coachExamineInfo.getExperience());
                   map.put("honours",coachExamineInfo.getHonours()==null?"":coachExamineInfo.getHonours());
                   map.put("imgs",coachExamineInfo.getImgs()==null?"":coachExamineInfo.getImgs());

                   map.put("userName",""+coachExamineInfo.getUserName());
                   map.put("city",""+coachExamineInfo.getCity());
                   map.put("identityNo",""+coachExamineInfo.getIdentityNo());
                   map.put("identityType",""+coachExamineInfo.getIdentityType());
                   map.put("identityImg",""+coachExamineInfo.getIdentityImg());
                   okHttpActionHelper.post(11,NetAddressUtils.coachUserInfo,map,this);

                   // Stores the joined URL list under "qualificationImgs" in the "data"
                   // preferences after posting; commit writes it synchronously.
                   sp.edit().putString("qualificationImgs",sb.toString()).commit();
                 }

           }
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initiate, because initRV sets the adapter on rvImgs.
        ButterKnife.bind(this);
        initiate();
        initStatus();
    }

    private void initStatus() {
    }
}
