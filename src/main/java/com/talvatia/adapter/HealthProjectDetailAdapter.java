/*
 * Shows a list of suggestion strings as plain numbered text rows, reusing each recycled TextView
 * and rewriting only its text.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康建议: one numbered row per suggestion of the assessment; setData replaces the list.
 */
public class HealthProjectDetailAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> datas = new ArrayList<>();

    public HealthProjectDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        // Clearing first makes each call a full replacement; a null list leaves the view empty.
        datas.clear();
        if (list != null) datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public String getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The strings carry no id of their own, so the position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            // Uses half the side padding above and below: 12 dp at density 3.0 is 36 px at the
            // sides and 18 px at top and bottom.
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // Numbering starts at 1, so position 0 holding "drink water" shows "1. drink water".
        tv.setText((position + 1) + ". " + datas.get(position));
        return tv;
    }
}
