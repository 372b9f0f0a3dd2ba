/*
 * Binds each WalletDetailBean to a wallet-history row with its description, its date formatted
 * with unpadded month and day, a signed amount and an optional income-status label. Transaction
 * type 0 counts as income and gets a plus sign, while every other type gets a minus sign. The
 * amount itself is shown as stored, with the sign only prefixed.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.WalletDetailBean;

/**
 * @Explain 个人钱包列表
 */
public class WalletDetailListAdapter extends LBaseAdapter<WalletDetailBean> {

    public WalletDetailListAdapter(Context context) {
        super(context, R.layout.item_wallet_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletDetailBean item) {
        helper.setText(R.id.tv_name, item.getTransactionDesc());
        helper.setText(R.id.tv_time, ""+ LUtil.timeFormat("yyyy-M-d",item.getTransactionTime()));
        if(item.getTransactionType()==0){
            helper.setText(R.id.tv_price,"+"+item.getTransactionAmount());
        }else{
            helper.setText(R.id.tv_price,"-"+item.getTransactionAmount());
        }
        TextView tvStatus=helper.getView(R.id.tv_status);

        // The label is hidden first because rows are recycled. Only income statuses 0, 1 and 2
        // make it visible, so a null or other code leaves it hidden instead of showing an earlier
        // row's text.
        tvStatus.setVisibility(View.GONE);
        if(item.getIncomeStatus()!=null){

            switch (item.getIncomeStatus()){
                case 0:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("入账中");
                    break;
                case 1:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已入账");
                    break;
                case 2:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText("已退款");
                    break;
            }
        }
    }
}
