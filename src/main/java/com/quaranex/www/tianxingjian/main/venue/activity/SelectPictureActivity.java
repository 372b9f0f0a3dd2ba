/*
 * Reads the limit from the intent, sets up the grid and the toolbar's "完成" button, then loads the
 * pictures once read permission is held, or asks for it first. Two lists hold the screen's state:
 * pictures, whose index is the grid position, and selected, kept in tick order. toggle changes
 * selected; the adapter reads both lists for each cell. done returns selected as it stands.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.bumptech.glide.Glide;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

import java.io.File;
import java.util.ArrayList;

/**
 * 选择图片: lists the device's pictures (MediaStore, newest first), lets the user tick up to
 * "intent_max_num" of them and returns their file paths, in the order ticked, as the string list
 * "intent_selected_picture" with RESULT_OK.
 */
public class SelectPictureActivity extends BaseAct {
    public static final String INTENT_MAX_NUM = "intent_max_num";
    public static final String INTENT_SELECTED_PICTURE = "intent_selected_picture";
    /**
     * Matched in onRequestPermissionsResult; results with any other code go to super.
     */
    private static final int REQUEST_READ_PICTURES = 0x301;

    /**
     * Taken from the intent, 9 when absent; toggle refuses a new tick once selected holds this
     * many.
     */
    private int maxNum;
    private final ArrayList<String> pictures = new ArrayList<>();
    /**
     * The order here gives each cell's badge number and the order of the returned paths.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private PictureAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxNum = getIntent().getIntExtra(INTENT_MAX_NUM, 9);
        GridView grid = (GridView) findViewById(R.id.extra_picture_grid);
        adapter = new PictureAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(pictures.get(position));
            }
        });
        // Relies on BaseAct having built toolBar from setToolBar before this point.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
        // From API 33 the images permission is asked; on older versions, external storage read.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadPictures();
        } else {
            // Until the result arrives in onRequestPermissionsResult, the grid stays empty.
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ_PICTURES);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ_PICTURES) {
            // An empty grantResults, as when the request is cancelled, counts as denied, so the
            // grid stays empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadPictures();
            } else {
                Util.ToastUtils.showToast(this, "没有读取图片的权限");
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.extra_select_picture;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "选择图片", "完成");
    }

    void loadPictures() {
        // Cleared first, so a second load does not list pictures twice.
        pictures.clear();
        // Only the file path column is read, newest added first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows without a path are skipped, which keeps grid positions equal to indexes
                    // in pictures.
                    if (path != null) pictures.add(path);
                }
            } finally {
                cursor.close();
            }
        }
        adapter.notifyDataSetChanged();
    }

    void toggle(String path) {
        // Unticking renumbers the later ticks. With a, b and c ticked, unticking a makes b show 1
        // and c show 2.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            Util.ToastUtils.showToast(this, "最多只能选择" + maxNum + "张图片");
            return;
        } else {
            selected.add(path);
        }
        // The whole grid redraws because other cells' badge numbers may have changed.
        adapter.notifyDataSetChanged();
    }

    void done() {
        // Nothing ticked still gives RESULT_OK, with an empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_SELECTED_PICTURE, selected));
        finish();
    }

    private class PictureAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public String getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // getView relies on the cells it builds: the picture is child 0 and the badge is child
            // 1.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(SelectPictureActivity.this);
                // A 1080 px wide grid gives cells 360 px tall. Before the first layout, the width
                // is 0 and the cell wraps its content instead. The height is set only when a cell
                // is built, so reused cells keep it.
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.WRAP_CONTENT;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(SelectPictureActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(Color.LTGRAY);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(SelectPictureActivity.this);
                mark.setGravity(Gravity.CENTER);
                mark.setTextColor(Color.WHITE);
                // A 60 by 60 px badge in the top-end corner.
                cell.addView(mark, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
            }
            String path = pictures.get(position);
            // Loaded again on every bind, so a reused cell shows its new picture.
            Glide.with(SelectPictureActivity.this).load(new File(path)).centerCrop().into((ImageView) cell.getChildAt(0));
            TextView mark = (TextView) cell.getChildAt(1);
            int index = selected.indexOf(path);
            // Shows the tick order, so the third picture ticked shows "3". An unticked cell gets
            // no text and a translucent dark badge.
            mark.setText(index >= 0 ? String.valueOf(index + 1) : "");
            mark.setBackgroundColor(index >= 0 ? Color.rgb(0x1d, 0x9d, 0xf4) : Color.argb(0x66, 0, 0, 0));
            return cell;
        }
    }
}
