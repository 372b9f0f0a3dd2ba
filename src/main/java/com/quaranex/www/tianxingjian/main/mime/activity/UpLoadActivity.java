/*
 * Base activity for screens that compress images and upload them one after another to object
 * storage. compress copies the items into tempImgs and shrinks local images that have no uploaded
 * copy on a background thread. It then starts the first uploadFile(item, items) call on the UI
 * thread. That chain handles one item per step, and the size of loadPic is the index of the next
 * item. Items already online or already uploaded are recorded directly; the rest are uploaded
 * through PicUploadUtils and reported to the subclass through setOriginData. closeActivity runs
 * once loadPic has one entry per item. A second uploadFile overload uploads one tagged image.
 * showList offers the camera or the gallery picker, whose results come back under
 * TAKE_PHOTO_WITH_DATA and SELECT_TAG.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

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

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.utils.LListAlert;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.match.utils.ImgUtil;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;
import com.quaranex.www.tianxingjian.main.utils.helper.PicUploadUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.SelectPictureActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class  UpLoadActivity extends NetWorkBaseAct {

    /**
     * Absolute path of the file the camera intent was told to write; set by getOutputMediaFileUri.
     */
    public String cameraPath;
    public static final int TAKE_PHOTO_WITH_DATA = 0;
    public static final int SELECT_TAG = 1;

    /**
     * Uploaded or reused image URLs, kept in item order; the size of this list is also the index
     * of the next item to process.
     */
    public ArrayList<String> loadPic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void compress(ArrayList<ImageItem> mImgs) {

        // Cleared first, so a repeated call starts again from item 0 and does not mix in results
        // from an earlier run.
        tempImgs.clear();
        loadPic.clear();
        tempImgs.addAll(mImgs);
        // The task is given tempImgs itself, so index i in params[0] is the same element as
        // tempImgs.get(i), and the rewritten uris survive into onPostExecute.
        new AsyncTask<ArrayList<ImageItem>, Integer, ArrayList<ImageItem>>() {
            @Override
            protected ArrayList<ImageItem> doInBackground(ArrayList<ImageItem>... params) {
                ArrayList<ImageItem> items = params[0];

                for (int i = 0; i < items.size(); i++) {
                    // Only local images without an uploaded copy (uriAfter) are shrunk: each is
                    // decoded with sampling bounded by 360 by 640, saved at quality 100, and the
                    // item's uri is replaced by the new file path.
                    if (!items.get(i).isFromNet() && (items.get(i).getUriAfter() == null || items.get(i).getUriAfter().equals(""))) {

                        Bitmap bitmap = Util.ImageZip.decodeSampledBitmapFromPath(items.get(i).getUri(), 360, 640);
                        String filePath = ImgUtil.saveImg(UpLoadActivity.this, bitmap, 100);

                        tempImgs.get(i).setUri(filePath);
                    }
                }
                return tempImgs;

            }

            @Override
            protected void onPostExecute(ArrayList<ImageItem> items) {
                // An empty list starts no upload, so closeActivity is not called.
                if (items != null && items.size() > 0) {
                    ImageItem item = items.get(0);
                    uploadFile(item, items);
                }
            }
        }.execute(tempImgs);

    }

    /**
     * Working copy shared by compress, its background task and the upload chain.
     */
    private ArrayList<ImageItem> tempImgs = new ArrayList<>();

    /**
     * Each step appends exactly one entry to loadPic, then either finishes or recurses with
     * items.get(loadPic.size()). With 3 items, the first step leaves size 1, so item 1 is next;
     * after the third step size 3 >= 3 and closeActivity runs. An item with an empty uri adds
     * nothing, so the chain stops there.
     */
    public void uploadFile(final ImageItem item, final ArrayList<ImageItem> items) {

        if (!TextUtils.isEmpty(item.getUri())) {
            if (item.isFromNet()) {
                loadPic.add(item.getUri());
                if (loadPic.size() >= items.size()) {
                    //上传成功，处理业务
                    closeActivity();
                } else {
                    uploadFile(items.get(loadPic.size()), items);
                }
            } else {
                // An item that already has an uploaded path reuses it instead of uploading again.
                if (item.getUriAfter() != null && !TextUtils.isEmpty(item.getUriAfter())) {
                    loadPic.add(item.getUriAfter());
                    if (loadPic.size() >= items.size()) {
                        //上传成功，处理业务

                        closeActivity();
                    } else {
                        uploadFile(items.get(loadPic.size()), items);
                    }
                }

                else {
                    //压缩后的不存在就上传原图
                    PicUploadUtils.uploadSinglePic(
                            "",
                            item.getUri(), new PicUploadUtils.UpLoadListener() {
                                @Override
                                public void onUploadProgress(long current, long max) {
                                }

                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // Moves to the UI thread before touching loadPic, calling the
                                    // subclass or continuing the chain, so every step of the chain
                                    // runs on one thread.
                                    UpLoadActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //保存图片url
                                            String fileUrl = request.getObjectKey().replace("app/", "");
                                            // The position passed is loadPic.size() before the
                                            // add, which is this item's index; the tag is empty in
                                            // the list flow.
                                            setOriginData("", loadPic.size(), fileUrl);
                                            loadPic.add(fileUrl);
                                            if (loadPic.size() >= items.size()) {
                                                //上传成功，处理业务
                                                closeActivity();
                                            } else {
                                                uploadFile(items.get(loadPic.size()), items);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailed() {
                                    // A failure ends the chain: loadPic keeps only the earlier
                                    // results, and closeActivity is not called.
                                    pictureUploadFailed("图片上传失败，请稍候重试");
                                }
                            }
                    );
                }

            }
        }

    }


    /**
     * Single-image variant: only a local image without an uploaded copy is sent. The result
     * reaches setOriginData with the caller's tag and position 0, and closeActivity is never
     * called.
     */
    public void uploadFile(final ImageItem item, final String tag) {
        if (!TextUtils.isEmpty(item.getUri())) {
            if (!item.isFromNet()) {
                if (item.getUriAfter() == null || TextUtils.isEmpty(item.getUriAfter())) {
                    //压缩后的不存在就上传原图
                    PicUploadUtils.uploadSinglePic(
                            "",
                            item.getUri(), new PicUploadUtils.UpLoadListener() {
                                @Override
                                public void onUploadProgress(long current, long max) {
                                }

                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    UpLoadActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            //保存图片url
                                            String fileUrl = request.getObjectKey().replace("app/", "");
                                            setOriginData(tag, 0, fileUrl);
                                        }
                                    });
                                }

                                @Override
                                public void onFailed() {
                                    pictureUploadFailed("图片上传失败，请稍候重试");
                                }
                            }
                    );
                }
            }
        }

    }

    /**
     * Called on the UI thread with the stored URL of each image this class uploads.
     */
    protected abstract void setOriginData(String tag, int pos, String url);

    public abstract void closeActivity();

    /**
     * Kept so that each option in showList can dismiss the dialog after acting.
     */
    public AlertDialog listDialog;

    /**
     * Returns a file uri under the public Pictures directory, in a "Night" folder, named "IMG_"
     * plus a second-resolution timestamp and ".jpg", and records its path in cameraPath; returns
     * null if the folder cannot be created. Only the path is made here, not the file.
     */
    protected Uri getOutputMediaFileUri() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Night");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // The timestamp has one-second resolution, so two calls within the same second produce the
        // same file name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();
        Uri fileUri = Uri.fromFile(mediaFile);
        return fileUri;
    }

    /**
     * Hides the keyboard for view, then shows three options whose listeners are added in the same
     * order as their labels; num is passed to the picker as "intent_max_num".
     */
    public void showList(final int num, View view) {
        hideSoft(view);
        List<String> list = new ArrayList<>();
        list.add("拍照");
        list.add("相册选择");
        list.add("取消");

        ArrayList<View.OnClickListener> ls = new ArrayList<>();
        ls.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        ls.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(UpLoadActivity.this, SelectPictureActivity.class).putExtra("intent_max_num", num), SELECT_TAG);

                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        ls.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listDialog = LListAlert.showListDialog(view,
                this,
                list,
                ls,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
