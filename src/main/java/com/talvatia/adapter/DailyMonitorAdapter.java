/*
 * Builds RecyclerView rows of icon-and-label entries from two parallel arrays and reports taps
 * back as positions. onBindViewHolder stores each row's position as the view's tag and registers
 * the adapter itself as the click listener. onClick reads that tag and forwards it to the
 * OnRecyclerViewItemClickListener passed to the constructor.
 */
package com.talvatia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvatia.R;

public class DailyMonitorAdapter extends RecyclerView.Adapter<DailyMonitorAdapter.VH> implements View.OnClickListener {


    private final int[] mIcons;
    private final String[] mDescribes;
    private final Context mContext;

    public DailyMonitorAdapter(Context context, int[] icons, String[] describes,OnRecyclerViewItemClickListener onItemClickListener) {

        this.mContext = context;
        this.mIcons = icons;
        this.mDescribes = describes;
        mOnItemClickListener=onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.module_item_daily_monitor, null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // mIcons holds drawable resource ids, and both arrays are indexed by the same position.
        holder.icon.setImageResource(mIcons[position]);
        holder.tv.setText(mDescribes[position]);
        // The tag has to be set on every bind, because a recycled view may still carry the
        // position of an earlier row.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // The row count is the shorter array's length, so extra entries in the longer array are
        // never shown; for example, 6 icons and 5 labels give 5 rows.
        return mIcons.length > mDescribes.length ? mDescribes.length : mIcons.length;
    }

    @Override
    public void onClick(View v) {
        //点击事件
        mOnItemClickListener.onItemClick((Integer)v.getTag());
    }
    public class VH extends RecyclerView.ViewHolder {

        private final ImageView icon;
        private final TextView tv;

        public VH(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    public interface OnRecyclerViewItemClickListener{
        void onItemClick(int position);
    }
}
