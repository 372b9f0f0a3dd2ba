/*
 * Renders each UserContanctInfo as one confirm-order row, showing the contact's name, ID card
 * number and phone in three text views.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.entity.UserContanctInfo;

public class ConfirmOrderAdapter extends LBaseAdapter<UserContanctInfo> {

    Context mContext;

    public ConfirmOrderAdapter(Context context) {
        super(context, R.layout.item_confirm_order, null);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserContanctInfo item) {
        // The setters chain on the same holder, so all three texts are set for each bound row.
        helper.setText(R.id.confirm_item_tv_name, item.getUserName())
                .setText(R.id.confirm_item_tv_idcard,item.getIdCardNo())
                .setText(R.id.confirm_item_tv_phone,item.getTel());
    }
}
