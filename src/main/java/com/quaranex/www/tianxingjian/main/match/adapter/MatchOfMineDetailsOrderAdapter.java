/*
 * A ListView adapter over a member-centre list of orders. Each row shows the order number and the
 * item's name, and tapping it opens MatchOrderDetailAct with the "orderNo" extra. Rows are reused
 * through a holder kept in the view's tag.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.activity.MatchOrderDetailAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchOfMyCenterInfo;

import java.util.List;

public class MatchOfMineDetailsOrderAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<MatchOfMyCenterInfo.OrderInfoFoMyCener> mInfos;
    private Context mContext;

    public MatchOfMineDetailsOrderAdapter(Context context,List<MatchOfMyCenterInfo.OrderInfoFoMyCener> infos) {
        // Gets the inflater from the system service, which has the same effect as
        // LayoutInflater.from.
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInfos = infos;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The list passed in must be non-null, because count and item lookups read it directly.
        return mInfos.size();
    }

    @Override
    public MatchOfMyCenterInfo.OrderInfoFoMyCener getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an order if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MatchOfMyCenterInfo.OrderInfoFoMyCener info = getItem(position);
        ViewHolder viewHolder;
        // A row is inflated and its views looked up only when there is no recycled view; the
        // holder in the tag lets later calls skip the lookups.
        if(convertView == null){
            viewHolder = new ViewHolder();
            // Passing the parent with attach set to false applies its layout params without adding
            // the row to it.
            convertView = mInflater.inflate(R.layout.match_of_mine_details_order_item,parent,false);
            viewHolder.orderDetailLayout = (LinearLayout)convertView.findViewById(R.id.orderDetailLayout);
            viewHolder.orderNumTv = (TextView)convertView.findViewById(R.id.orderNumTv);
            viewHolder.subitemMatchNameTv = (TextView)convertView.findViewById(R.id.subitemMatchNameTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.orderNumTv.setText(info.getOrderNo());
        viewHolder.subitemMatchNameTv.setText(info.getSubitemMatchName());
        // The listener is set again on each call, so a reused row opens the order it now shows;
        // info is final so the listener can use it.
        viewHolder.orderDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext,
                        MatchOrderDetailAct.class).putExtra("orderNo", info.getOrderNo()));
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        LinearLayout orderDetailLayout;
        /**
         * Order number shown on the row; the same value is sent as "orderNo" when the row is
         * tapped.
         */
        TextView orderNumTv;//单号，订单号
        TextView subitemMatchNameTv;//项目名称
    }
}
