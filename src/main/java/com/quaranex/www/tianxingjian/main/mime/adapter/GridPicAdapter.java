/*
 * Backs a grid of picture tiles limited to defaultNum, which is 9 unless a constructor gives
 * another number. While below the limit, an extra add tile follows the pictures. Pictures load
 * from a network base path or as local file URIs, depending on isFromNet. Each picture tile can
 * show a delete control that removes it from da. Tapping the add tile asks GridPicInterface to
 * show its list dialog. needAdd and needDel toggle the add icon and the delete controls and redraw
 * the grid.
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.iinterface.GridPicInterface;
import com.quaranex.www.tianxingjian.main.mime.entity.ImageItem;

import java.util.ArrayList;

public class GridPicAdapter extends BaseAdapter {

    Context                  mContext;
    GridPicInterface          picInterface;
    /**
     * Maximum number of picture tiles shown.
     */
    int                      defaultNum =9;
    /**
     * A null list means no pictures yet.
     */
    ArrayList<ImageItem>     da;       // 数据
    boolean                  needDel   = true;
    boolean                  needAdd   = true;
    /**
     * Screen width in pixels, read once when the adapter is created and used to size the tiles.
     */
    int                      width     = MyApplication.getInstance().widthPX;

    public GridPicAdapter(Context mContext) {
        super();
        this.mContext = mContext;
    }

    public GridPicAdapter(Context mContext,int num) {
        super();
        this.mContext = mContext;
        defaultNum = num;
    }

    public GridPicAdapter(Context mContext, ArrayList<ImageItem> da) {
        super();
        this.mContext = mContext;
        this.da = da;
    }

    public GridPicAdapter(Context mContext, ArrayList<ImageItem> da,int num) {
        super();
        this.mContext = mContext;
        this.da = da;
        defaultNum = num;
    }

    public boolean isNeedDel() {
        return needDel;
    }

    public void setNeedDel(boolean needDel) {
        this.needDel = needDel;
        this.notifyDataSetChanged();
    }

    public void setNeedAdd(boolean needAdd) {
        this.needAdd = needAdd;
        this.notifyDataSetChanged();
    }

    public GridPicInterface getPicInterface() {
        return picInterface;
    }

    public void setPicInterface(GridPicInterface picInterface) {
        this.picInterface = picInterface;
    }

    public ArrayList<ImageItem> getDa() {
        return da;
    }

    /**
     * Keeps the given list itself, not a copy, so later edits by the caller appear on the next
     * redraw.
     */
    public void setDa(ArrayList<ImageItem> da) {
        this.da = da;
        this.notifyDataSetChanged();
    }

    /**
     * Appends without checking defaultNum, so da can grow past it; getCount still shows at most
     * defaultNum tiles.
     */
    public void addDa(ArrayList<ImageItem> da) {
        if (this.da == null) {
            this.da = new ArrayList<ImageItem>();
            this.da.addAll(da);
        } else {
            this.da.addAll(da);

        }
        this.notifyDataSetChanged();
    }
    public void addDa(ImageItem da) {
        if (this.da == null) {
            this.da = new ArrayList<ImageItem>();
            this.da.add(da);
        } else {
            this.da.add(da);
        }
        this.notifyDataSetChanged();
    }
    /**
     * Out-of-range positions are ignored, but the grid is redrawn either way.
     */
    public void removeDa(int position) {
        if (da != null && position >= 0 && position < da.size()) {
            da.remove(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * With defaultNum 9: null da gives 1 (the add tile alone), 4 pictures give 5, and 9 or more
     * give 9 with no add tile. The extra tile is counted even when needAdd is false; it then gets
     * no add icon.
     */
    @Override
    public int getCount() {
        if (da == null) {
            return 1;
        } else if (da.size() < defaultNum) {
            return da.size() + 1;
        } else if (da.size() >= defaultNum) {
            return defaultNum;
        }
        return 0;
    }

    /**
     * Only valid for picture positions; the add tile's position equals da.size().
     */
    @Override
    public Object getItem(int position) {
        return da.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View cv, ViewGroup parent) {
        // A new view is inflated on every call instead of reusing cv.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.item_qualification_pic, parent, false);
        RelativeLayout picLayout = (RelativeLayout) v
                .findViewById(R.id.picLayout);
        ImageView areaImg = (ImageView) v.findViewById(R.id.iv_img);
        LinearLayout ll_del = (LinearLayout) v.findViewById(R.id.ll_del);
        LinearLayout.LayoutParams picParam = (LinearLayout.LayoutParams) picLayout
                .getLayoutParams();
        // Square tiles of (width - 60) / 3; for a 1080px screen that is 340px.
        picParam.width = (width - 60) / 3;
        picParam.height = (width - 60) / 3;
        picLayout.setLayoutParams(picParam);

        if (da == null) {
            areaImg.setImageResource(R.mipmap.active_takeimg_up);
            ll_del.setVisibility(View.GONE);
        } else if (da.size() > 0 && da.size() < defaultNum) {
            if (position == da.size()) {
                if (needAdd)
                    areaImg.setImageResource(R.mipmap.active_takeimg_up);
                ll_del.setVisibility(View.GONE);
            } else {
                ImageItem item = da.get(position);
                if(item.isFromNet()) {
                    ImageLoadHelper.loadPic(mContext, "http://images.example/app/" + item.getUri(), areaImg);
                }else{
                    ImageLoadHelper.loadPic(mContext, "file://" + item.getUri(), areaImg);
                }
                if (needDel) {
                    ll_del.setVisibility(View.VISIBLE);
                } else {
                    ll_del.setVisibility(View.GONE);
                }
            }
        } else if (da.size() == 0) {
            areaImg.setImageResource(R.mipmap.active_takeimg_up);
            ll_del.setVisibility(View.GONE);
        } else {
            ImageItem item = da.get(position);
            if(item.isFromNet()) {
                ImageLoadHelper.loadPic(mContext, "http://images.example/app/" + item.getUri(), areaImg);
            }else{
                ImageLoadHelper.loadPic(mContext, "file://" + item.getUri(), areaImg);
            }
            if (needDel) {
                ll_del.setVisibility(View.VISIBLE);
            } else {
                ll_del.setVisibility(View.GONE);
            }
        }
        // Only the add tile reacts to taps; picture tiles do nothing. With da null, the single
        // tile opens the dialog whether or not needAdd is set.
        areaImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (da == null) {
                    if (picInterface != null)
                        picInterface.showListDialog(v);
                } else if (da != null && da.size() < defaultNum) {
                    if (position == da.size()) {
                        if (picInterface != null && needAdd)
                            picInterface.showListDialog(v);
                    }
                }
            }
        });
        // Uses the position captured when the view was bound. removeDa's range check covers a
        // position that is now past the end of the list.
        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeDa(position);
            }
        });

        return v;
    }

}
