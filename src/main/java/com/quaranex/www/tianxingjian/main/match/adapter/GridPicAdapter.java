/*
 * Backs a grid of picked images plus an add slot, capped at defaultNum cells. A null data list is
 * treated like an empty one. getCount and getView agree on the layout: with n images below the cap
 * there are n+1 cells and the last is the add slot, and at or above the cap there are exactly
 * defaultNum image cells and no add slot. Tapping the add slot calls
 * GridPicInterface.showListDialog, and tapping an image's delete overlay calls removeDa for that
 * position, which refreshes the grid.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.match.info.ImageUri;

import java.util.ArrayList;

public class GridPicAdapter extends BaseAdapter {

    /**
     * Cell cap, 9 unless a constructor sets it.
     */
    int defaultNum = 9;
    Context mContext;
    ArrayList<ImageUri> data;

    /**
     * Optional; when it is null, taps on the add slot do nothing.
     */
    GridPicInterface picInterface;

    public GridPicAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public GridPicAdapter(Context mContext, int defaultNum) {
        this.mContext = mContext;
        this.defaultNum = defaultNum;
    }

    public GridPicAdapter(Context mContext, ArrayList<ImageUri> data) {
        this.mContext = mContext;
        this.data = data;
    }

    public GridPicAdapter(Context mContext, ArrayList<ImageUri> data, int defaultNum) {
        this.mContext = mContext;
        this.data = data;
        this.defaultNum = defaultNum;
    }

    public GridPicInterface getPicInterface() {
        return picInterface;
    }

    public void setPicInterface(GridPicInterface picInterface) {
        this.picInterface = picInterface;
    }

    public ArrayList<ImageUri> getDa() {
        return data;
    }

    /**
     * Keeps the caller's list reference as is and redraws.
     */
    public void setDa(ArrayList<ImageUri> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use, so adding to a null list works.
     */
    public void addDa(ArrayList<ImageUri> data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
            this.data.addAll(data);
        } else {
            this.data.addAll(data);
        }

        notifyDataSetChanged();
    }

    public void addDa(ImageUri uri) {
        if (this.data == null) {
            this.data = new ArrayList<>();
            this.data.add(uri);
        } else {
            this.data.add(uri);
        }
        notifyDataSetChanged();
    }

    /**
     * An index outside the list is ignored, but the grid still redraws.
     */
    public void removeDa(int index) {
        if (data != null && index >= 0 && index < data.size()) {
            data.remove(index);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (data == null) {
            return 1;
        } else if (data.size() < defaultNum) {
            return data.size() + 1;
        } else if (data.size() >= defaultNum) {
            return defaultNum;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new item view is inflated on every call; convertView is not reused.
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.liu_pinglun_img_item, parent, false);
        RelativeLayout picLayout = viewItem.findViewById(R.id.picLayout);
        ImageView imageItem = viewItem.findViewById(R.id.itemImg);
        LinearLayout imageImage2 = viewItem.findViewById(R.id.itemImg2);

        int w = parent.getWidth();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) picLayout.getLayoutParams();
        // Square cells a third of the parent width less 20 px: a 1080 px parent gives (1080-20)/3
        // = 353 px.
        layoutParams.width = (w - 20) / 3;
        layoutParams.height = (w - 20) / 3;
        picLayout.setLayoutParams(layoutParams);

        if (data == null) {
            imageItem.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            imageImage2.setVisibility(View.GONE);
        } else if (data.size() > 0 && data.size() < defaultNum) {
            // Position equal to the image count is the trailing add slot.
            if (position == data.size()) {
                imageItem.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
                imageImage2.setVisibility(View.GONE);
            } else {
                ImageUri uri = data.get(position);
                // An image with an empty or blank URI is shown from its in-memory bitmap.
                if ((uri.getUri() == null || uri.getUri().trim().equals(""))) {
                    imageItem.setImageBitmap(uri.getBitmap());
                } else {
                    //判断是不是网络图片
                    if (uri.isFromNet()) {
                        // Network images store a relative path that is appended to a fixed remote
                        // base; local images are loaded through a file URI.
                        ImageLoadHelper.loadPic(mContext, "http://oss.example/app/" + uri.getUri(), imageItem);
                    } else {
                        ImageLoadHelper.loadPic(mContext, "file://" + uri.getUri(), imageItem);
                    }
                }
                imageImage2.setVisibility(View.VISIBLE);
            }
        } else if (data.size() == 0) {
            imageItem.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            imageImage2.setVisibility(View.GONE);
        } else {
            ImageUri uri = data.get(position);
            if ((uri.getUri() == null || uri.getUri().trim().equals(""))) {
                imageItem.setImageBitmap(uri.getBitmap());
            } else {
                //判断是不是网络图片
                if (uri.isFromNet()) {
                    ImageLoadHelper.loadPic(mContext, "http://oss.example/app/" + uri.getUri(), imageItem);
                } else {
                    ImageLoadHelper.loadPic(mContext, "file://" + uri.getUri(), imageItem);
                }
            }
            imageImage2.setVisibility(View.VISIBLE);
        }

        imageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data == null) {
                    if (picInterface != null) {
                        picInterface.showListDialog(v);
                    }
                } else {
                    // Only the add slot opens the picker; taps on image cells do nothing.
                    if (data.size() < defaultNum && position == data.size()) {
                        if (picInterface != null) {
                            picInterface.showListDialog(v);
                        }
                    }
                }
            }
        });

        imageImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from when the cell was built; removeDa redraws the grid, so
                // the positions are rebuilt.
                removeDa(position);
            }
        });
        return viewItem;
    }
}
