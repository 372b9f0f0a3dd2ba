/*
 * Lists wallet transactions. Each row shows a time and a date from one timestamp, a signed and
 * colored amount, a description, and the balance after the transaction. Tapping a row opens refund
 * details for type 2, or the order details chosen by order type for any other type. getView caches
 * the row's views in a holder on the tag, so recycled rows skip the view lookups.
 */
package com.quaranex.www.tianxingjian.main.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.activity.RefundDetailsAct;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.wallet.info.WalletAccountTransactionInfo;

import java.util.List;

public class WalletAccountDetailsAdapter  extends BaseAdapter {
    private List<WalletAccountTransactionInfo> mInfos;
    private Context mContext;
    private final LayoutInflater mInflater;
    public WalletAccountDetailsAdapter(Context context, List<WalletAccountTransactionInfo> infos) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext=context;
        mInfos = infos;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and yields zero rows.
        return mInfos==null?0:mInfos.size();
    }

    @Override
    public WalletAccountTransactionInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final WalletAccountTransactionInfo info = getItem(position);
        WalletAccountDetailsAdapter.ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new WalletAccountDetailsAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.wallet_account_details_list_item, parent, false);
            viewHolder.myFrameLayout = (FrameLayout) convertView.findViewById(R.id.myFrameLayout);
            viewHolder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
            viewHolder.dateTv = (TextView) convertView.findViewById(R.id.dateTv);
            viewHolder.transactionAmountTv = (TextView) convertView.findViewById(R.id.transactionAmountTv);
            viewHolder.transactionDescTv = (TextView) convertView.findViewById(R.id.transactionDescTv);
            viewHolder.walletBalanceTv = (TextView) convertView.findViewById(R.id.walletBalanceTv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WalletAccountDetailsAdapter.ViewHolder) convertView.getTag();
        }
        // The same transaction time is formatted twice: "HH:mm" for the time view and "yyyy-MM-dd"
        // for the date view.
        viewHolder.timeTv.setText(StrUtil.getTimeStrByTimestamp(info.getTransactionTime(),"HH:mm"));
        viewHolder.dateTv.setText(StrUtil.getTimeStrByTimestamp(info.getTransactionTime(),"yyyy-MM-dd"));
        String symbolStr;
        // Integer.valueOf(1).equals avoids unboxing, so a null type raises no exception and takes
        // the else branch. Type 1 gets a minus sign in dark text. Every other type gets a plus
        // sign in blue.
        if(Integer.valueOf(1).equals(info.getTransactionType())) {
            symbolStr = "-";
            viewHolder.transactionAmountTv.setTextColor(mContext.getResources().getColor(R.color._1d1d26));
        }else {
            symbolStr = "+";
            viewHolder.transactionAmountTv.setTextColor(mContext.getResources().getColor(R.color._1d9df4));
        }
        // The text joins the sign, the amount as formatted by StrUtil.getDoubleStr, and "元". So
        // type 1 shows "-" before the amount, and other types show "+".
        viewHolder.transactionAmountTv.setText(symbolStr+ StrUtil.getDoubleStr(info.getTransactionAmount())+"元");
        viewHolder.transactionDescTv.setText(info.getTransactionDesc());
        // The balance after the transaction uses the same number formatting, with the "余额：" prefix
        // in front and "元" after.
        viewHolder.walletBalanceTv.setText("余额："+StrUtil.getDoubleStr(info.getWalletBalance())+"元");

        // A new listener on each bind captures this row's transaction, so a recycled view opens
        // the transaction it now shows.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderNo = info.getOrderNo();
                // Type 2 opens RefundDetailsAct with the order number under the "orderNo" extra.
                // Other types pass order type, order number and context to
                // MyHelpUtils.jumpToDetails.
                if(Integer.valueOf(2).equals(info.getTransactionType())){
                    mContext.startActivity(new Intent(mContext, RefundDetailsAct.class).putExtra("orderNo",orderNo));
                }else {
                    MyHelpUtils.jumpToDetails(info.getOrderType(),orderNo,mContext);
                }
            }
        };
        viewHolder.myFrameLayout.setOnClickListener(onClickListener);
        return convertView;
    }
    private static class ViewHolder {
        FrameLayout myFrameLayout;
        TextView timeTv;
        TextView dateTv;
        TextView transactionAmountTv;
        TextView transactionDescTv;
        TextView walletBalanceTv;
    }
}
