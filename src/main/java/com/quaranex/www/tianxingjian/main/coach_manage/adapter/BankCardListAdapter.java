/*
 * Binds each BankCard to a bank-card list row with a checked or unchecked icon, the bank logo and
 * a bank-name label. The logo URL is built by appending the card's logo path to a fixed
 * image-bucket prefix. The adapter is created with a null list, so rows appear only once data is
 * supplied later through LBaseAdapter.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;

/**
 * 银行卡列表
 */
public class BankCardListAdapter extends LBaseAdapter<BankCard> {

    public BankCardListAdapter(Context context) {
        super(context, R.layout.item_bank_card_list, null);
    }

    @Override
    public void convert(BaseViewHolder helper, BankCard item) {

        ImageView icon = helper.getView(R.id.itemIcon);


        // The checked state is only read from the item here and never changed, so the caller must
        // set the flag and refresh the list.
        if (item.isSelected()) {
            ((ImageView) helper.getView(R.id.itemCheckIcon)).setImageResource(R.mipmap.withdrawal_btn_sel);
        } else {
            ((ImageView) helper.getView(R.id.itemCheckIcon)).setImageResource(R.mipmap.withdrawal_btn_unsel);

        }

        ImageLoadHelper.loadPic(mContext, "http://img-bucket.example/app/" + item.getBankLogo(),
                icon);

        // For example, bank "X" with end number "1234" shows as "X(尾号1234)".
        helper.setText(R.id.itemText, item.getBank() + "(尾号" + item.getEndNumber() + ")");
    }
}
