/*
 * Binds a list of CommonHistoryTransform items to two-column RecyclerView rows, copying getTv1
 * into the tv_data view and getTv2 into the tv_num view. VH resolves both views once per inflated
 * row, and a null list gives zero rows. getTv3 is not read here.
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

public class CommonHistoryInfoAdapter extends RecyclerView.Adapter<CommonHistoryInfoAdapter.VH> {
    private final Context mContext;
    private final List<CommonHistoryTransform> mDatas;

    public CommonHistoryInfoAdapter(Context context, List<CommonHistoryTransform> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(View.inflate(mContext, R.layout.module_item_commom_histroy_info, null));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.tvData.setText(mDatas.get(position).getTv1());
        holder.tvNum.setText(mDatas.get(position).getTv2());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so onBindViewHolder is never called against it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        private final TextView tvData;
        private final TextView tvNum;

        public VH(View itemView) {
            super(itemView);
            this.tvData = (TextView) itemView.findViewById(R.id.tv_data);
            this.tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        }
    }
}
