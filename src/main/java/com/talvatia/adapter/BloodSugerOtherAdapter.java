/*
 * Shows CommonHistoryTransform items as RecyclerView rows with one label column and three value
 * columns. The item's tv3 string picks which value column gets the tv2 text. VH finds the four
 * TextViews once per inflated row, and onBindViewHolder clears and refills them on every bind. A
 * null list yields zero rows.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvatia.R;
import com.talvatia.bean.CommonHistoryTransform;

import java.util.ArrayList;

public class BloodSugerOtherAdapter extends RecyclerView.Adapter<BloodSugerOtherAdapter.VH> {


    private final Context mContext;
    private final ArrayList<CommonHistoryTransform> datas;

    public BloodSugerOtherAdapter(Context context, ArrayList<CommonHistoryTransform> lists) {

        this.mContext = context;
        this.datas = lists;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.module_item_blood_suger_other, null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tv1.setText(datas.get(position).getTv1());
        // tv3 must hold a decimal integer; a non-numeric or null value makes parseInt throw
        // NumberFormatException during binding. Example: tv3 "2" with tv2 "6.1" puts "6.1" in the
        // third column.
        int type=Integer.parseInt(datas.get(position).getTv3());
        // Only types 1, 2 and 3 place the value, in tv2, tv3 and tv4 respectively; any other
        // number leaves those columns empty.
        holder.tv2.setText("");
        // Clearing all three columns first matters because rows are recycled: a view last bound
        // with type 1 would otherwise keep its old tv2 text when rebound with type 3.
        holder.tv3.setText("");
        holder.tv4.setText("");
        switch (type){
            case 1:
                holder.tv2.setText(datas.get(position).getTv2());
                break;
            case 2:
                holder.tv3.setText(datas.get(position).getTv2());
                break;
            case 3:
                holder.tv4.setText(datas.get(position).getTv2());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final TextView tv4;

        public VH(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv_1);
            tv2 = (TextView) itemView.findViewById(R.id.tv_2);
            tv3 = (TextView) itemView.findViewById(R.id.tv_3);
            tv4 = (TextView) itemView.findViewById(R.id.tv_4);
        }
    }
}
