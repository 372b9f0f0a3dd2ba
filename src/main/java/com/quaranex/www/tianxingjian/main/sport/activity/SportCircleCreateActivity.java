/*
 * Lets the user write a post with text and pictures and publish it. The toolbar's right button
 * calls doSubmit, which checks the input and shrinks local pictures on a background thread. It
 * then starts uploadFile, which uploads the pictures one at a time in list order and collects
 * their remote names in loadPic. Once every picture is handled, closeActivity posts the text and
 * names under action id 10, and Success hands the created item back to the caller. smart1Pic and
 * loadPic are shared across these steps, and cameraPath carries the camera file path across the
 * external camera round trip.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.DialogUtil;
import com.android.base.lhr.utils.LListAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;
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

public class SportCircleCreateActivity extends NetWorkBaseAct implements GridPicInterface {


    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.gv_img)
    LSpreadGridView gvImg;
    GridPicAdapter imgAdapter;
    /**
     * Request code for the camera intent, matched in onActivityResult.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    /**
     * Request code for the picture picker activity, matched in onActivityResult.
     */
    private int SELECT_TAG = 20;
    private AlertDialog listDialog;
    /**
     * Absolute path the camera is told to write to, set by getOutputMediaFileUri before the camera
     * starts.
     */
    private String cameraPath;
    /**
     * Snapshot of the adapter's pictures taken at submit time; uploads walk this list by index.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();
    /**
     * Remote names of pictures already handled, in the same order as smart1Pic, so its size is
     * always the index of the next picture to upload.
     */
    private ArrayList<String> loadPic = new ArrayList<>();

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 10:
                // Action 10 is the post request sent by closeActivity; the created item is
                // returned to the caller under "sportCircleItem" with RESULT_OK.
                SportCircleVo infobean=object.getObject("infobean",SportCircleVo.class);
                Intent intent=new Intent();
                intent.putExtra("sportCircleItem",infobean);
                setResult(RESULT_OK,intent);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before anything else because the activity can be recreated while the camera is
        // open, and onActivityResult then needs the path.
        if (savedInstanceState != null) {
            cameraPath = savedInstanceState.getString("cameraPath");
        }
        ButterKnife.bind(this);
        loadDialog = new DialogUtil(this, false);
        initiate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path across recreation; the camera result intent is not
        // read for the photo.
        outState.putString("cameraPath", cameraPath);
    }

    private void initiate() {
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        initRv();
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        // Order matters: network first, then at least some text or a picture, then the upload
        // path.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
            return;
        }
        if ((imgAdapter.getDa() == null || imgAdapter.getDa().size() <= 0)
               && etInput.getText().toString().trim().isEmpty() ) {
            Util.ToastUtils.showToast(this,"请填写您的想法、心情、故事或选择图片");
            return;
        }
        // With no pictures, the post is sent with text only and no upload is started.
        if(imgAdapter.getDa()==null||imgAdapter.getDa().size()<=0)
        {
            closeActivity();
            return;
        }
        //上传照片
        if(loadPic.size()>=imgAdapter.getDa().size()&&smart1Pic.equals(imgAdapter.getDa())){
            // Reached when every picture of an unchanged list was already handled on an earlier
            // attempt, so the post goes out without uploading again.
            showProgress();
            // 上传成功后
            closeActivity();
            return;
        }
        // Resets the upload state and takes a fresh copy of the adapter list, so loadPic indexes
        // line up with smart1Pic again.
        smart1Pic.clear();
        showProgress();
        loadPic.clear();
        smart1Pic.addAll(imgAdapter.getDa());
        new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {

            @Override
            protected ArrayList<ImageUri> doInBackground( ArrayList<ImageUri>... params) {
                final ArrayList<ImageUri> list = params[0];
                for (int i = 0; i < list.size(); i++) {
                    // Pictures from the network and pictures that already carry an uploaded name
                    // (uriAfter) are left as they are, so a retry does not re-encode them.
                    if(list.get(i).isFromNet())
                        continue;
                    if(list.get(i).getUriAfter()!=null&&!list.get(i).getUriAfter().equals(""))
                        continue;
                    // Decodes a downsampled bitmap bounded by 360 by 640, saves it through ImgUtil
                    // at quality 100, and points the item at the saved file, which is the file
                    // that gets uploaded.
                    Bitmap bitmap = Util.ImageZip.decodeSampledBitmapFromPath(list.get(i).getUri(), 360, 640);
                    String s = ImgUtil.saveImg(bitmap, 100);
                    smart1Pic.get(i).setUri(s);
                }
                return smart1Pic;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageUri> result) {
                // Starts the sequential upload chain with index 0; each step schedules the next
                // one.
                if(result!=null&&result.size()>0)
                    uploadFile(result.get(0));
            }
        }.execute(smart1Pic);
    }

    private void initRv() {
        imgAdapter = new GridPicAdapter(this);
        gvImg.setAdapter(imgAdapter);
        imgAdapter.setPicInterface(this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_sport_circle_create;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK)
        {
            // cameraPath was set when the camera was launched; only that one path is added.
            if (requestCode == TAKE_PHOTO_WITH_DATA) {
                if(cameraPath!=null&&!cameraPath.equals("")) {
                    ArrayList<ImageUri> d = new ArrayList<>();
                    d.add(new ImageUri(cameraPath,null));
                    imgAdapter.addDa(d);
                }
            }
            if(requestCode==SELECT_TAG&&data!=null)
            {
                // The picker returns local paths as a string list; each is wrapped as a picture
                // that has no uploaded name yet.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i <da.size(); i++) {
                    d.add(new ImageUri(da.get(i),null));
                }
                imgAdapter.addDa(d);
            }

        }
    }
    //上传图片
    void uploadFile(final ImageUri filePath) {
        // Handles one picture and then moves on to smart1Pic.get(loadPic.size()). For example,
        // with 3 pictures, the third handled picture makes loadPic reach size 3, which triggers
        // the post.
        if(StrUtil.isEmpty(filePath.getUri()))
        {
            return;
        }
        // Network pictures need no upload; their existing uri is recorded as is.
        if(filePath.isFromNet())
        {
            loadPic.add(filePath.getUri());
            if(loadPic.size()>=smart1Pic.size()){
                //上传成功后
                closeActivity();
            }else {
                uploadFile(smart1Pic.get(loadPic.size()));
            }
            return;
        }
        // A picture uploaded on an earlier attempt reuses its stored name instead of being
        // uploaded again.
        if(filePath.getUriAfter()!=null&&!TextUtils.isEmpty(filePath.getUriAfter())){
            loadPic.add(filePath.getUriAfter());
            if(loadPic.size()>=smart1Pic.size()){
                //上传成功后
                closeActivity();
            }else {
                uploadFile(smart1Pic.get(loadPic.size()));
            }
            return;
        }
        PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                (SportCircleCreateActivity.this).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The stored name is the object key with "app/" removed. It is saved on
                        // the adapter item at the same index, so a later retry, which copies the
                        // adapter list again, skips this picture.
                        final String img = request.getObjectKey().replace("app/", "");
                        ImageUri item = (ImageUri) imgAdapter.getItem(loadPic.size());
                        item.setUriAfter(img);
                        // The callback work runs through runOnUiThread, so loadPic, the adapter
                        // and the next upload step are all touched on the UI thread.
                        loadPic.add(img);
                        if(loadPic.size()>=smart1Pic.size()){
                            //上传成功后
                            closeActivity();
                        }else {
                            uploadFile(smart1Pic.get(loadPic.size()));
                        }
                    }
                });
            }

            @Override
            public void onUploadProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onFailed() {
                // On failure the chain stops with a message. Names already saved in uriAfter
                // survive, so the next submit only uploads the rest.
                pictureUploadFailed("图片上传失败，请重试");
            }
        });
    }

    private void closeActivity() {
        // Builds the post from the login parameters; content is added only when the trimmed text
        // is not blank.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        if(!etInput.getText().toString().trim().equals(""))
            requestMap.put("content",etInput.getText().toString().trim());
        if(loadPic!=null&&loadPic.size()>0) {
            StringBuffer sb=new StringBuffer();
            for (String s:loadPic
                 ) {
                sb.append(s+",");
            }
            // Removes the trailing comma, so ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
            sb.delete(sb.length()-1,sb.length());
            requestMap.put("images",sb.toString());
        }
        // Sent under action id 10, which Success handles by returning the created item and
        // removing this activity.
        okHttpActionHelper.post(10, ParamsUtils.communityDynamicInsert, requestMap, this);
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "新动态", "发表");
    }

    @Override
    public void reloadData() {

    }

    protected Uri getOutputMediaFileUri() {

// Get the directory for the user's public pictures directory.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night");
// Create the storage directory if it does not exist


        if (!mediaStorageDir.exists()) {
            // Returns null when the "Night" folder under the public pictures directory cannot be
            // created.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
// Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Builds a name of the form IMG_yyyyMMdd_HHmmss.jpg, so two shots taken in the same second
        // share a name.
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "IMG_" + timeStamp + ".jpg");
        // Saved as a side effect so onActivityResult can find the photo once the camera returns.
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }
    @Override
    public void showListDialog(View view) {
        hideSoft(view);
        List<String> itemsList = new ArrayList<>();
        itemsList.add("拍照");
        itemsList.add("相册选择");
        itemsList.add("取消");
        // Listeners are matched to itemsList by position: camera, album, cancel.
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();

                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(SportCircleCreateActivity.this, SelectPictureActivity.class)
                        .putExtra("intent_max_num", 10-imgAdapter.getCount()), SELECT_TAG);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });

        listDialog = LListAlert.showListDialog(view, SportCircleCreateActivity.this, itemsList, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
