package com.talvatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvatia.bean.CommonHistoryTransform;

import java.util.List;

/**
 * Blood sugar history entered by hand: one row per record, the record time (getTv1) then the
 * seven meal-time readings getTv2..getTv8 (breakfast before/after, lunch before/after, dinner
 * before/after, before sleep), in the header's column order.
 */
public class BloodSugerAdapter extends RecyclerView.Adapter<BloodSugerAdapter.VH> {

    private final Context mContext;
    private final List<CommonHistoryTransform> datas;

    public BloodSugerAdapter(Context context, List<CommonHistoryTransform> lists) {
        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (int i = 0; i < 8; i++) {
            TextView tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 20, 0, 20);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            row.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
        }
        return new VH(row);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        CommonHistoryTransform item = datas.get(position);
        String[] values = {item.getTv1(), item.getTv2(), item.getTv3(), item.getTv4(), item.getTv5(),
                item.getTv6(), item.getTv7(), item.getTv8()};
        for (int i = 0; i < values.length; i++) {
            ((TextView) holder.row.getChildAt(i)).setText(values[i] == null ? "" : values[i]);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final LinearLayout row;

        public VH(LinearLayout itemView) {
            super(itemView);
            row = itemView;
        }
    }
}
