/*
 * Edits a grid of photos and returns them to the caller as a comma-separated "photos" result.
 * Photos passed in under the same extra appear as items that are already uploaded, and new ones
 * from the camera or picker are added as local items. Saving compresses and uploads the grid
 * through UpLoadActivity. setOriginData then swaps each local item for its returned URI, and
 * closeActivity joins the collected URIs into the result.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LSpreadGridView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.mime.adapter.GridPicAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;

import java.util.ArrayList;

/**
 * 照片墙
 */
public class PhotoWallActivity extends UpLoadActivity implements GridPicInterface{

    @BindView(R.id.gv_imgs)
    LSpreadGridView gvImgs;

    @BindView(R.id.activity_photo_wall)
    LinearLayout activityPhotoWall;

    GridPicAdapter photosListAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        photosListAdapter = new GridPicAdapter(this);
        gvImgs.setAdapter(photosListAdapter);
        photosListAdapter.setPicInterface(this);

        Intent intent = getIntent();
        if (intent != null) {
            // The incoming list is split on commas, for example "a.jpg,b.jpg" gives two remote
            // items. No trimming is done, so the input must match the format closeActivity
            // produces.
            String photos = intent.getStringExtra("photos");
            if(!TextUtils.isEmpty(photos)) {
                String[] split = photos.split(",");
                ArrayList<ImageItem> imageItems = new ArrayList<>();
                for(String s : split) {
                    imageItems.add(ImageItem.builder().fromNet(true).uri(s).build());
                }
                photosListAdapter.setDa(imageItems);
            }

        }

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (!LUtil.isNetworkConnected(PhotoWallActivity.this)) {
                    Util.ToastUtils.netErrToast(PhotoWallActivity.this);
                    return;
                }

                if (photosListAdapter.getDa() != null && photosListAdapter.getDa().size() > 0 ) {
                    // Disabling the button for one second ignores repeated taps while a save is
                    // starting.
                    v.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    }, 1000);

                    // If loadPic already holds at least as many entries as the grid, for example 4
                    // URIs for 4 photos, there is nothing left to upload and the result is
                    // returned at once. Otherwise compression and upload start behind the dialog.
                    if (loadPic.size() >= photosListAdapter.getDa().size()) {
                        closeActivity();
                    } else {
                        loadDialog.showDialog();
                        compress(photosListAdapter.getDa());
                    }
                } else {
                    Util.ToastUtils.showToast(PhotoWallActivity.this,"请上传图片");
                }
            }
        });

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_photo_wall;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back,"照片墙", "保存");
        return toolBar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A camera result adds one local item; a picker result adds every selected path.
            if (requestCode == 0) {
                if (cameraPath == null || cameraPath.equals("")) return;
                ArrayList<ImageItem> d = new ArrayList<>();
                d.add(ImageItem.builder().uri(cameraPath).fromNet(false).build());
                photosListAdapter.addDa(d);
            }
            if (requestCode == 1) {
                if (data == null) return;
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageItem> d = new ArrayList<>();
                for(int i = 0;i < da.size(); i++) {
                    d.add(ImageItem.builder().uri(da.get(i)).fromNet(false).build());
                }
                photosListAdapter.addDa(d);
            }
        }
    }

    @Override
    protected void setOriginData(String tag, int size, String imgUri) {
        // size is used as the index of the uploaded item in the grid, and that item is rewritten
        // in place with the server URI and marked as remote.
        if (photosListAdapter != null && photosListAdapter.getDa().size() >= size){
            ImageItem imageItem = photosListAdapter.getDa().get(size);
            imageItem.setFromNet(true);
            imageItem.setUri(imgUri);
        }
    }

    @Override
    public void closeActivity() {
        // Each URI is followed by a comma and the last comma is then removed, so [a, b] becomes
        // "a,b".
        StringBuffer stringBuffer = new StringBuffer();
        for(String s : loadPic) {
            stringBuffer.append(s+",");
        }
        stringBuffer.delete(stringBuffer.length() - 1,stringBuffer.length());

        Intent data = new Intent();
        data.putExtra("photos",stringBuffer.toString());
        setResult(RESULT_OK,data);
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {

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

    @Override
    public void showListDialog(View view) {
        // The count passed to showList is 10 minus the photos already in the grid, so 3 photos
        // give 7.
        showList(10 - photosListAdapter.getCount(),view);
    }
}
