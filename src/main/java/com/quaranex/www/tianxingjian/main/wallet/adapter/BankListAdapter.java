/*
 * Binds one bank card per row. The check icon follows the card's selected flag, and the bank logo
 * loads from a fixed URL prefix plus the card's logo path. The label is the bank name followed by
 * the card number's last four characters.
 */
package com.quaranex.www.tianxingjian.main.wallet.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;

public class BankListAdapter extends LBaseAdapter<BankCard> {

    public BankListAdapter( Context context) {
        // Passes null as the initial data, so rows come only from the base adapter's data list.
        super(context, R.layout.liu_bank_list_item, null);
    }

    @Override
    public void convert(BaseViewHolder helper, BankCard item) {
        ImageView icon = helper.getView(R.id.itemIcon);
        // Both branches set the check image, so a recycled row never keeps the previous card's
        // state.
        if(item.isSelected()){
            ((ImageView)helper.getView(R.id.itemCheckIcon)).setImageResource(R.mipmap.withdrawal_btn_sel);
        }else {
            ((ImageView)helper.getView(R.id.itemCheckIcon)).setImageResource(R.mipmap.withdrawal_btn_unsel);
        }
        ImageLoadHelper.loadPic(mContext, "http://cdn.example/app/"+item.getBankLogo(), icon);
        // Cuts the last four characters off the card number, so a card number "6222021234" shows
        // as the bank name followed by "(尾号1234)".
        helper.setText(R.id.itemText,item.getBank()+"(尾号"+item.getBankCardNo().substring(item.getBankCardNo().length()-4)+")");
    }
}
