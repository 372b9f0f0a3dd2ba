/*
 * Lists the user's check-up records as single text rows, appending each loaded page and reusing
 * recycled TextViews.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.bean.HistoryRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 体检历史记录: one row per record showing when it was made. setData appends a page; the item id
 * is the record id, which the list click passes on as RECORDID.
 */
public class HistoryRecordAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<HistoryRecord> datas = new ArrayList<>();

    public HistoryRecordAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<HistoryRecord> list) {
        // No method here empties the list, so a reload from the first page needs a fresh adapter;
        // a null page only refreshes.
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HistoryRecord getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Gives list clicks the record id rather than the row position.
        return datas.get(position).getRecordId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            // 15 dp, more than the 12 dp the other adapters use, converted to whole pixels (45 px
            // at density 3.0).
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
        // Shows the creation time exactly as the server sent it; a null time reads "体检时间：null".
        tv.setText("体检时间：" + datas.get(position).getCreateTime());
        return tv;
    }
}
