/*
 * Drives a photo-picking grid that holds up to defaultNum images (9 unless a count is passed).
 * While the list is below that cap, one extra cell comes after the images and acts as the add
 * button. getCount and getView follow the same rules: with n images below the cap there are n+1
 * cells and the last is the add cell; at or above the cap there are defaultNum cells, all of them
 * images. Tapping the add cell asks GridPicInterface to show its dialog. Tapping an image's
 * overlay removes that image through removeDa, which redraws the grid.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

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

/**
 * 描述 九宫格图片的适配器
 */
public class GridPicAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Cap on the number of cells. Images beyond this count stay in the list but are never drawn.
     */
    int defaultNum = 9;
    /**
     * May be null until data arrives; getCount and getView treat null like an empty list. setDa
     * stores the caller's list itself, and the add and remove methods change it in place.
     */
    ArrayList<ImageUri> da;
    GridPicInterface picInterface;

    public GridPicAdapter(Context context) {
        this.mContext = context;
    }

    public GridPicAdapter(Context context, int counts) {
        this.mContext = context;
        this.defaultNum = counts;
    }

    public GridPicAdapter(Context context, ArrayList<ImageUri> da) {
        this.mContext = context;
        this.da = da;
    }

    public GridPicAdapter(Context context, ArrayList<ImageUri> da, int counts) {
        this.mContext = context;
        this.da = da;
        this.defaultNum = counts;
    }

    public GridPicInterface getPicInterface() {
        return picInterface;
    }

    public void setPicInterface(GridPicInterface picInterface) {
        this.picInterface = picInterface;
    }

    public ArrayList<ImageUri> getDa() {
        return da;
    }

    public void setDa(ArrayList<ImageUri> da) {
        this.da = da;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, or starts a new one when none exists. A null argument makes
     * ArrayList.addAll throw NullPointerException.
     */
    public void addDa(ArrayList<ImageUri> da) {
        if (this.da == null) {
            this.da = new ArrayList<>();
            this.da.addAll(da);
        } else {
            this.da.addAll(da);
        }
        notifyDataSetChanged();
    }

    public void addDa(ImageUri da) {
        if (this.da == null) {
            this.da = new ArrayList<>();
            this.da.add(da);
        } else {
            this.da.add(da);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list or an out-of-range index changes nothing, but the grid is still told to refresh.
     */
    public void removeDa(int index) {
        if (da != null && index >= 0 && index < da.size()) {
            da.remove(index);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Examples with cap 9: a null list gives 1 cell (add only), 4 images give 5 cells, and 9
        // or 12 images give 9 cells with no add cell.
        if (da == null) {
            return 1;
        } else if (da.size() < defaultNum) {
            return da.size() + 1;
        } else if (da.size() >= defaultNum) {
            return defaultNum;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Only valid for image cells. The position must be below da.size(), so it cannot be the
        // add cell.
        return da.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each cell is inflated fresh and not taken from convertView, so no image, visibility or
        // listener carries over from an earlier cell.
        View view = LayoutInflater.from(mContext).inflate(R.layout.liu_pinglun_img_item, parent, false);
        RelativeLayout picLayout = (RelativeLayout) view.findViewById(R.id.picLayout);
        ImageView imageView = (ImageView) view.findViewById(R.id.itemImg);
        LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.itemImg2);

        int width = parent.getWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picLayout.getLayoutParams();
        // Each cell is a square one third of the parent width minus 20 px, using integer division;
        // a 1080 px parent gives (1080-20)/3 = 353 px.
        params.width = (width - 20) / 3;
        params.height = (width - 20) / 3;

        picLayout.setLayoutParams(params);


        if (da == null) {
            imageView.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            imageLayout.setVisibility(View.GONE);

        } else if (da.size() > 0 && da.size() < defaultNum) {
            if (position == da.size()) {
                imageView.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
                imageLayout.setVisibility(View.GONE);

            } else {
                ImageUri imageUri = da.get(position);
                if (imageUri.getUri() != null && !imageUri.getUri().trim().equals("")) {
                    if (imageUri.isFromNet()) {
                        ImageLoadHelper.loadPic(mContext, "http://oss.example/app/" + imageUri.getUri(), imageView);
                    } else {
                        ImageLoadHelper.loadPic(mContext, "file://" + imageUri.getUri(), imageView);
                    }
                } else {
                    imageView.setImageBitmap(imageUri.getBitmap());
                }
                // The overlay is shown only on image cells. Its click handler removes that image.
                imageLayout.setVisibility(View.VISIBLE);
            }

        } else if (da.size() == 0) {
            imageView.setImageResource(R.mipmap.bg_evaluation_upload_pictures);
            imageLayout.setVisibility(View.GONE);
        } else {
            ImageUri imageUri = da.get(position);
            if (imageUri.getUri() != null && !imageUri.getUri().trim().equals("")) {
                if (imageUri.isFromNet()) {
                    ImageLoadHelper.loadPic(mContext, "http://oss.example/app/" + imageUri.getUri(), imageView);
                } else {
                    ImageLoadHelper.loadPic(mContext, "file://" + imageUri.getUri(), imageView);
                }
            } else {
                imageView.setImageBitmap(imageUri.getBitmap());
            }
            imageLayout.setVisibility(View.VISIBLE);

        }
        // Only the add cell opens the picker dialog. Image taps do nothing, and once the cap is
        // reached no tap opens it.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (da == null) {
                    if (picInterface != null) {
                        picInterface.showListDialog(view);
                    }
                } else if (da.size() < defaultNum) {
                    if (position == da.size()) {
                        if (picInterface != null) {
                            picInterface.showListDialog(view);
                        }
                    }
                }
            }
        });
        imageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured at bind time. removeDa triggers a full refresh, so the
                // cells are rebound with their new positions.
                removeDa(position);
            }
        });
        return view;
    }
}
