/*
 * Lets a user write a venue comment and attach photos, then posts it together with the uploaded
 * image names. Photos come from the camera, reached after a permission grant through doPermission,
 * or from SelectPictureActivity, and onActivityResult adds them to the grid adapter. On submit,
 * local images that have not been uploaded are first compressed on a background thread. uploadFile
 * then uploads them one at a time and collects the names in loadPic. When loadPic is as long as
 * smart1Pic, closeActivity posts the comment, and Success finishes the screen and broadcasts
 * "ArenaDetailTAG".
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LListAlert;
import com.android.base.lhr.utils.PermissionUtils;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 评论页面
 */
public class VenueCommentCreateAct extends NetWorkBaseAct implements GridPicInterface {


    @BindView(R.id.pinglunText)
    EditText pinglunText;
    @BindView(R.id.pinglunGridView)
    LSpreadGridView pinglunGridView;
    GridPicAdapter gridAdapter;
    private AlertDialog listDialog;
    /**
     * Request codes for the camera (10) and the album picker (20), checked in onActivityResult.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    private int SELECT_TAG = 20;
    /**
     * Absolute path of the file the camera was told to write, set in getOutputMediaFileUri and
     * read when the camera returns.
     */
    private String cameraPath;
    /**
     * Snapshot of the grid's images taken at submit time; uploadFile walks it by index.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<ImageUri>();
    //上传完图片完成数
    private ArrayList<String> loadPic = new ArrayList<>();
    public static final String _vennId = "vennId";
    int vennId;//场馆id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_arena_pinglun_ui;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "评价", "提交");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera returns no path in data, so the file path saved before launch is added
            // instead.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                gridAdapter.addDa(d);
            }
            if (requestCode == SELECT_TAG && data != null) {
                // The picker returns its chosen file paths under "intent_selected_picture", and
                // each one becomes an ImageUri with no uploaded name.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                gridAdapter.addDa(d);

            }
        }

    }

    //递归上传
    void uploadFile(final ImageUri filePath) {
        if (!StrUtil.isEmpty(filePath.getUri())) {
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                loadPic.add(filePath.getUri());
                if (loadPic.size() >= smart1Pic.size()) {
                    closeActivity();
                } else {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else {
                //本地图片尚未上传时先上传
                if ((filePath.getUriAfter() == null || TextUtils.isEmpty(filePath.getUriAfter()))) {
                    // The upload callback is asynchronous; its success path switches to the UI
                    // thread before touching the adapter and loadPic.
                    PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                        @Override
                        public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                            VenueCommentCreateAct.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String img;
                                    // The stored name is the object key with "app/" removed, for
                                    // example "app/abc.jpg" becoming "abc.jpg".
                                    img = request.getObjectKey().replace("app/", "");
                                    Log.e("TAG", "上传成功：" + img);
                                    // Records the uploaded name on the adapter item at the same
                                    // index, so a later submit can skip re-uploading it. This
                                    // relies on the adapter order matching smart1Pic.
                                    ImageUri imageUri = (ImageUri) gridAdapter.getItem(loadPic.size());
                                    imageUri.setUriAfter(img);
                                    loadPic.add(img);
                                    if (loadPic.size() >= smart1Pic.size()) {
                                        closeActivity();
                                    } else {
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
                            pictureUploadFailed("图片上传失败，请重试");
                        }
                    });
                } else {
                    Log.e("TAG", "本地已压缩图片：" + filePath.getUriAfter());
                    loadPic.add(filePath.getUriAfter());
                    if (loadPic.size() >= smart1Pic.size()) {
                        closeActivity();
                    } else {
                        uploadFile(smart1Pic.get(loadPic.size()));
                    }

                }
            }
        }
    }


    //关闭键盘
    public void keybord(View v) {
        //关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        //清除焦点
        pinglunText.clearFocus();
    }

    /**
     * Posts the comment as action 10, with venueID always sent and commentContent only when the
     * trimmed text is non-empty.
     */
    private void closeActivity() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", vennId + "");
        if (!pinglunText.getText().toString().trim().equals("")) {
            pa.put("commentContent", pinglunText.getText().toString().trim());
        }
        if (loadPic != null) {
            // The list text "[a.jpg, b.jpg]" is JSON-quoted, the quoted brackets are stripped and
            // spaces removed, giving "a.jpg,b.jpg".
            pa.put("pictures", JSON.toJSONString(loadPic.toString()).toString().replace("\"[", "").replace("]\"", "").replaceAll(" ", ""));
        }
        okHttpActionHelper.post(10, ParamsUtils.changguanComment, pa, this);
    }

    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        loadPic = new ArrayList<>();
        gridAdapter = new GridPicAdapter(this, null);
        gridAdapter.setPicInterface(this);
        pinglunGridView.setAdapter(gridAdapter);
        // Passing a fully transparent color as the selector hides the grid item press highlight.
        pinglunGridView.setSelector(new ColorDrawable(0x00000000)); //设置item点击的背景颜色为透明；
        Intent intent = getIntent();
        if (intent != null) {
            // A missing venue id becomes -1.
            vennId = intent.getIntExtra(_vennId, -1);

        }
        toolBar.setRightClickListener(new View.OnClickListener() {  //评论点击回调
            @Override
            public void onClick(View v) {
                commitComment();
            }
        });

    }

    /**
     * With no network only a toast is shown. With no images the text alone is posted, or the user
     * is prompted when it is empty too. If loadPic already covers every grid image, the comment is
     * posted without re-uploading; otherwise both lists are reset and compression then upload
     * begin.
     */
    private void commitComment() {

        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (gridAdapter.getDa() == null || gridAdapter.getDa().size() <= 0) {
            if (!pinglunText.getText().toString().trim().isEmpty()) {
                closeActivity();
            } else {
                Util.ToastUtils.showToast(this, "请填写评价文字或选择图片");

            }

        } else {
            if (loadPic.size() >= gridAdapter.getDa().size()) {
                showProgress();
                closeActivity();
            } else {
                smart1Pic.clear();
                showProgress();
                loadPic.clear();
                smart1Pic.addAll(gridAdapter.getDa());
                new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
                    @Override
                    protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                        ArrayList<ImageUri> list1 = params[0];
                        for (int i = 0; i < list1.size(); i++) {
                            if (!list1.get(i).isFromNet()) {
                                if (list1.get(i).getUriAfter() == null || list1.get(i).getUriAfter().equals("")) {
                                    // Local images not yet uploaded are sampled down against
                                    // 360x640, saved at quality 100, and the saved path replaces
                                    // the item's URI so the smaller file is uploaded.
                                    Bitmap bitmapBefor = Util.ImageZip.decodeSampledBitmapFromPath(list1.get(i).getUri(), 360, 640);//先进行第一次的初步压缩
                                    String s = ImgUtil.saveImg(bitmapBefor, 100);
                                    smart1Pic.get(i).setUri(s);


                                }
                            }
                        }
                        return smart1Pic;
                    }

                    @Override
                    protected void onPostExecute(ArrayList<ImageUri> strings) {
                        if (strings != null && strings.size() > 0) {
                            // Upload starts at index 0; uploadFile continues from there.
                            uploadFile(strings.get(0));
                        }
                    }
                }.execute(smart1Pic);
            }

        }

    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        String msg = object.getString("message");
        switch (actionId) {
            case 10: {//评论场馆
                Util.ToastUtils.showToast(VenueCommentCreateAct.this, msg);
                finish();
                Intent intent = new Intent();
                intent.setAction("ArenaDetailTAG");
                sendBroadcast(intent);

            }
            break;

            default:
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }


    /**
     * Stops the progress indicator shown by commitComment whenever the base class reports a server
     * response.
     */
    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        stopProgress();

    }

    //拍照
    protected Uri getOutputMediaFileUri() {
        // Camera files go to a "Night" folder under public Pictures. If that folder can't be
        // created, the returned URI is null.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        // Create the storage directory if it does not exist
        Uri uri;
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MyCameraApp", "failed to create directory");
            uri = null;
        } else {
            // Create a media file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            cameraPath = mediaFile.getAbsolutePath();
            uri = Uri.fromFile(mediaFile);
        }
        return uri;
    }

    @Override
    public void showListDialog(View view) {
        //关闭键盘
        keybord(view);
        List<String> items = new ArrayList<String>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission request code 4 leads to doPermission, which launches the camera.
                PermissionUtils.requestPermission(VenueCommentCreateAct.this, 4, mPermissionGrant);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker limit is 10 minus the adapter count, so with 3 items it may return at
                // most 7.
                startActivityForResult(new Intent(VenueCommentCreateAct.this, SelectPictureActivity.class).putExtra("intent_max_num", 10 - gridAdapter.getCount()), SELECT_TAG);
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
        listDialog = LListAlert.showListDialog(view, VenueCommentCreateAct.this, items, listeners, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Runs after the permission grant for code 4, giving the camera an output URI so the photo
     * lands at cameraPath.
     */
    @Override
    public void doPermission(int requestCode) {
        super.doPermission(requestCode);
        if (requestCode == 4) {
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = getOutputMediaFileUri();
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);

        }
    }


}
