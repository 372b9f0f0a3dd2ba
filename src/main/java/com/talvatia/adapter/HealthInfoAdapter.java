/*
 * Feeds a list widget from a list of HealthInfo that grows one page at a time. setData appends and
 * notifies. getView builds a two-line row the first time and afterwards reuses it, rewriting only
 * its texts.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.bean.HealthInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康资讯列表: one row per item with its title and read count. setData appends a page,
 * clearData empties the list; the item id is the article id, which the click handlers pass on.
 */
public class HealthInfoAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Owned by the adapter, and getData returns this same list. Changes made through it reach the
     * list view only after a notify call.
     */
    private final List<HealthInfo> datas = new ArrayList<>();

    public HealthInfoAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HealthInfo> list) {
        // Appends, so loading page 1 again without clearData first duplicates its rows. A null
        // list changes nothing but still refreshes.
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    public List<HealthInfo> getData() {
        return datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HealthInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return datas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast assumes every recycled view was made by this method. Child 0 is the title and
        // child 1 the read count, an order fixed by the addView calls below.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            // 12 dp converted to pixels and truncated; at density 2.0 this gives 24 px on every
            // side.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            row.setPadding(pad, pad, pad, pad);
            TextView title = new TextView(mContext);
            title.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setMaxLines(2);
            row.addView(title);
            TextView views = new TextView(mContext);
            views.setTextColor(Color.rgb(0x99, 0x99, 0x99));
            views.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            row.addView(views);
        }
        HealthInfo item = datas.get(position);
        ((TextView) row.getChildAt(0)).setText(item.getTitle());
        ((TextView) row.getChildAt(1)).setText("阅读 " + item.getPageViews());
        return row;
    }
}
