/*
 * Shows the signed-in user's own sports-circle profile and lets them replace its background image.
 * On creation it requests the profile as action 1, fills the header and a horizontal sport-type
 * list from the reply in Success, and embeds a MySportCircleInfoFragment in the container. Tapping
 * the background opens a camera or album menu. The chosen picture comes back through
 * onActivityResult, is shown locally and uploaded, and the resulting key is sent to the server as
 * action 100. cameraPath is shared between the camera launch, the saved instance state and the
 * result handler.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LListAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.SportTypeAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.sport.fragment.MySportCircleInfoFragment;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.SelectPictureActivity;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MySportCircleInfoActivity extends NetWorkBaseAct {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_follow_num)
    TextView tvFollowNum;
    @BindView(R.id.tv_fan_num)
    TextView tvFanNum;
    @BindView(R.id.rv_sport_type)
    RecyclerView rvSportType;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.iv_gender)
    ImageView ivGender;

    /**
     * Created in initRv before initData sends the request, so it already exists when setHeadData
     * hands it the sport list.
     */
    SportTypeAdapter sportTypeAdapter;
    MySportCircleInfoFragment fragment;

    @OnClick({R.id.iv_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                // Changing the background needs an account, so guests are sent to the login screen
                // instead of the photo menu.
                if (!MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                } else {
                    showPhotoList(view);
                }
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action ids match the requests sent from this class: 1 comes from initData for the
        // profile, and 100 comes from doPostImgBg for the background update.
        switch (actionId) {
            case 1:
                SportCircleInfoVo infobean = object.getObject("infobean",SportCircleInfoVo.class);
                setHeadData(infobean);

                break;
            case 100:
                String message = object.getString("message");
                // The update reply's message is shown only when it is non-empty, and no other
                // field of that reply is read.
                if (!TextUtils.isEmpty(message)) {
                    Util.ToastUtils.showToast(this, message);
                }
                break;

        }
    }

    /**
     * Fills the header from the profile reply; a null bean leaves every view as it was.
     */
    private void setHeadData(SportCircleInfoVo infobean) {
        if(infobean!=null){

            // The background is loaded only when a URL exists, so an empty value keeps whatever is
            // already shown, including a local preview set in onActivityResult.
            if (!TextUtils.isEmpty(infobean.getDynamicImg())) {
                ImageLoadHelper.loadPic(this, infobean.getDynamicImg(), ivBg);
            }

            ImageLoadHelper.loadPicWithHead(this,infobean.getImg(),ivHead);

            // Only a gender of exactly 0 picks the female icon; null or any other value, for
            // example 1, falls through to the male icon.
            if(infobean.getGender()!=null && infobean.getGender()==0){
                ivGender.setImageResource(R.mipmap.personal_homepage_ic_female);
            }else{
                ivGender.setImageResource(R.mipmap.personal_homepage_ic_male);
            }


            tvName.setText(infobean.getUserName());

            // The whole city row is hidden for a null or empty city name rather than showing an
            // empty label.
            if (TextUtils.isEmpty(infobean.getCityName())) {
                llCity.setVisibility(View.GONE);
            } else {
                llCity.setVisibility(View.VISIBLE);
            }
            tvCityName.setText(infobean.getCityName());
            tvSign.setText(TextUtils.isEmpty(infobean.getSignature())?"":infobean.getSignature());

            // Concatenating with "" hands setText a string, because a bare int would be taken as a
            // string resource id.
            tvFanNum.setText(""+infobean.getFansNum());
            tvFollowNum.setText(""+infobean.getConcernNum());


            // Replaces the adapter's whole list with the profile's sport hobbies.
            sportTypeAdapter.setNewData(infobean.getSportsHobbyListVos());



        }



    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera file path, because the activity can be recreated while the
        // camera app is in front and onActivityResult still needs that path.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        ButterKnife.bind(this);
        initiate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the path recorded by getOutputMediaFileUri so that it outlives recreation;
        // onCreate reads it back.
        outState.putString("cameraPath", cameraPath);
    }

    private void initiate() {
        // The helper must be set before initData, which sends its request through it.
        okHttpActionHelper = CommunityHttpHelper.getInstance();



        initRv();
        initData();

        // After recreation the fragment manager has already restored the fragment into this
        // container, so looking it up first avoids adding a second copy.
        fragment = (MySportCircleInfoFragment) getSupportFragmentManager().findFragmentById(llContainer.getId());
        if (fragment == null) {
            fragment = new MySportCircleInfoFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(llContainer.getId(), fragment);

            // Unlike commit, this does not throw if state was already saved, at the cost that the
            // add may be lost.
            fragmentTransaction.commitAllowingStateLoss();
        }




    }

    private void initRv() {
        rvSportType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sportTypeAdapter = new SportTypeAdapter(this);
        rvSportType.addItemDecoration(new HorizontalItemDe(this, 0, 9));
        rvSportType.setAdapter(sportTypeAdapter);
    }

    private void initData() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        // Sends the profile request as action 1, built on the login request map; the reply arrives
        // in Success.
        okHttpActionHelper.get(1, ParamsUtils.communityDynamicMyPersonalList, requestMap, this);

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_my_sport_cicle_info;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back
                , "个人主页", "");
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void Close() {
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }


    /**
     * Builds a three-entry menu whose labels and listeners are paired by list index: camera first,
     * album picker second and cancel third.
     */
    private void showPhotoList(View view) {
        hideSoft(view);
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            public void onClick(View view) {
                    // Request code 0 marks a camera result in onActivityResult. The photo is
                    // written to the URI from getOutputMediaFileUri, which also records
                    // cameraPath.
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    Uri imageUri = getOutputMediaFileUri();
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(openCameraIntent, 0);
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
            }
        });
        listeners.add(new View.OnClickListener() {
            public void onClick(View view) {
                        // Request code 1 marks an album result. intent_max_num 1 limits the picker
                        // to one picture, which is why only the first selection is used later.
                        startActivityForResult(new Intent(MySportCircleInfoActivity.this, SelectPictureActivity.class).putExtra(
                                "intent_max_num",1),1);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            public void onClick(View view) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        // The dialog is stored in listDialog so that each listener can dismiss it when tapped.
        listDialog = LListAlert.showListDialog(view, this, items, listeners
                , WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private AlertDialog listDialog;
    /**
     * 相机
     */

    private String cameraPath;
    /**
     * Builds a timestamped JPEG path in a folder under the public Pictures directory, records it
     * in cameraPath and returns it as a file URI. It returns null, leaving cameraPath unchanged,
     * when the folder cannot be created.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "IMG_"+ timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }


    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The camera result is located through cameraPath rather than through the returned
            // intent; a null or empty path skips the upload entirely.
            if (requestCode == 0 && ( cameraPath != null && !cameraPath.equals(""))) {
                showProgress();
                ImageUri imageUri=new ImageUri(cameraPath,null);
                uploadFile(imageUri);
                // The local file is shown at once as a preview, whatever the outcome of the
                // upload.
                ImageLoadHelper.loadPic(this,"file://"+cameraPath,ivBg);
            }
            if (requestCode == 1 && data != null){

                // The picker returns the chosen paths under intent_selected_picture.
                ArrayList<String> selectedPictures = data.getStringArrayListExtra("intent_selected_picture");

                showProgress();
                ImageUri imageUri=new ImageUri(selectedPictures.get(0),null);
                uploadFile(imageUri);
                ImageLoadHelper.loadPic(this,"file://"+selectedPictures.get(0),ivBg);
            }

        }
    }

    /**
     * Uploads only when the path is non-empty. On success, runOnUiThread moves the follow-up
     * request onto the UI thread, because the listener may be called from another thread.
     */
    void uploadFile(ImageUri filePath) {
        if(!StrUtil.isEmpty(filePath.getUri())) {
            PicUploadUtils.uploadSinglePic("", filePath.getUri(),new PicUploadUtils.UpLoadListener() {
                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Strips the app/ segment from the upload's object key; what remains
                            // is sent as dynamicImg.
                            String upLoadUrl = request.getObjectKey().replace("app/", "");

                           doPostImgBg(upLoadUrl);

                        }
                    });
                }

                @Override
                public void onUploadProgress(long currentSize, long totalSize) {

                }

                @Override
                public void onFailed() {
                    // A failed upload is reported through pictureUploadFailed with a retry
                    // message, and no update request is sent.
                    pictureUploadFailed("图片上传失败，请重试");
                }

            });
        }
    }

    /**
     * Sends the new background key with a PUT as action 100; Success then shows the server's
     * message.
     */
    private void doPostImgBg(String upLoadUrl) {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("dynamicImg", upLoadUrl);
        okHttpActionHelper.put(100, ParamsUtils.communityDynamicUpdateDynamicImg, requestMap, this);


    }

}
