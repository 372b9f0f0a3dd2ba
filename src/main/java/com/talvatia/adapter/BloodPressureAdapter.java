/*
 * Shows each CommonHistoryTransform in a list as one RecyclerView row with three text columns.
 * onCreateViewHolder inflates a row and VH looks up its three TextViews once; onBindViewHolder
 * then copies getTv1, getTv2 and getTv3 of the item at that position into the left, middle and
 * right columns. The list is held by reference, so edits to it appear only after the caller
 * notifies the adapter.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.bean.CommonHistoryTransform;

import java.util.List;

public class BloodPressureAdapter extends RecyclerView.Adapter<BloodPressureAdapter.VH> {


    private final Context mContext;
    private final  List<CommonHistoryTransform> datas;

    public BloodPressureAdapter(Context context,List<CommonHistoryTransform> lists) {

        this.mContext=context;
        this.datas=lists;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout params on the item layout's root are
        // not resolved against the RecyclerView.
        return new VH(View.inflate(mContext, R.layout.module_item_blood_pressure,null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tvLeft.setText(datas.get(position).getTv1());
        holder.tvMid.setText(datas.get(position).getTv2());
        holder.tvRight.setText(datas.get(position).getTv3());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads from it.
        return datas==null?0:datas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvLeft;
        private final TextView tvMid;
        private final TextView tvRight;

        public VH(View itemView) {
            super(itemView);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_left);
            tvMid = (TextView) itemView.findViewById(R.id.tv_mid);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
        }
    }
}
