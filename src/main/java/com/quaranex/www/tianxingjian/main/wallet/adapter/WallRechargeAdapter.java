/*
 * Adapts a list of integer amounts, each shown as the number followed by "元" inside a tile.
 * expandPosition marks the one highlighted tile. Tapping a tile only reports its position and
 * amount to the CallBack. The highlight moves when the caller passes a new position to
 * setExpandPosition, which redraws every row.
 */
package com.quaranex.www.tianxingjian.main.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;

import java.util.List;

public class WallRechargeAdapter extends BaseAdapter {
    private List<Integer> mInfos;
    private Context mContext;
    private final LayoutInflater mInflater;
    /**
     * -1 matches no row position, so no tile starts highlighted.
     */
    private int expandPosition = -1;
    public interface CallBack{
        /**
         * Receives the tapped row's position and its amount value.
         */
        void itemClick(Integer position,Integer integer);
    }
    private CallBack mCallBack;
    public WallRechargeAdapter(Context context,List<Integer> infos,CallBack callBack) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext=context;
        mInfos = infos;
        mCallBack = callBack;
    }
    public int getExpandPosition() {
        return expandPosition;
    }
    public void setExpandPosition(int expandPosition) {
        this.expandPosition = expandPosition;
        // Redraws every row, so the old tile loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mInfos==null?0:mInfos.size();
    }

    @Override
    public Integer getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final  Integer info = getItem(position);
        WallRechargeAdapter.ViewHolder viewHolder;
        // Inflates the row and caches its two views in a holder only when nothing is recycled. A
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            viewHolder = new WallRechargeAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.wallet_recharge_item, parent, false);
            viewHolder.bgFrameLayout = (FrameLayout) convertView.findViewById(R.id.bgFrameLayout);
            viewHolder.balanceConfigNameTv = (TextView) convertView.findViewById(R.id.balanceConfigNameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WallRechargeAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.balanceConfigNameTv.setText(info+"元");
        // A new listener on each bind captures this row's position and amount, so a recycled view
        // reports the row it now shows.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.itemClick(position,info);
                }
            }
        };
        // The selected and unselected tiles differ only in background image. The text color is the
        // same resource in both branches.
        if(expandPosition == position){
            viewHolder.bgFrameLayout.setBackgroundResource(R.mipmap.recharge_btn_sel);
            viewHolder.balanceConfigNameTv.setTextColor(mContext.getResources().getColor(R.color._1d9df4));
        }else {
            viewHolder.bgFrameLayout.setBackgroundResource(R.mipmap.recharge_btn_unsel);
            viewHolder.balanceConfigNameTv.setTextColor(mContext.getResources().getColor(R.color._1d9df4));
        }
        viewHolder.bgFrameLayout.setOnClickListener(onClickListener);
        return convertView;
    }
    private static class ViewHolder {
        FrameLayout bgFrameLayout;
        TextView balanceConfigNameTv;
    }
}
