/*
 * Renders fund records as rows, each with a description, a creation time, a signed amount and
 * colors chosen by status. One date formatter is built in the constructor and reused for every
 * row.
 */
package com.quaranex.www.tianxingjian.main.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.wallet.info.FundRecord;

import java.text.SimpleDateFormat;

public class FundRecordMainListAdapter extends LBaseAdapter<FundRecord>  {

    /**
     * Pattern "yyyy-MM-dd HH:mm", created once per adapter instance rather than on each bind.
     */
    SimpleDateFormat format ;

    public FundRecordMainListAdapter(Context mContext) {
        super(mContext, R.layout.liu_club_withdrawmain_list,null);
         format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FundRecord data) {
        // createTime is multiplied by 1000 because SimpleDateFormat expects milliseconds, so a
        // value of 60 is formatted as 60000 ms.
        viewHolder.setText(R.id.itemText1,data.getContent()).
                setText(R.id.itemText2,format.format(data.getCreateTime()*1000));

        // Record types 0 and 3 get a plus sign and types 1 and 2 a minus sign. Any other type sets
        // no amount text here.
        switch (data.getRecordType()){
            case 0:
                viewHolder.setText(R.id.itemText3,"+"+data.getAmount());
                break;
            case 1:
                viewHolder.setText(R.id.itemText3,"-"+data.getAmount());
                break;
            case 2:
                viewHolder.setText(R.id.itemText3,"-"+data.getAmount());
                break;
            case 3:
                viewHolder.setText(R.id.itemText3,"+"+data.getAmount());
                break;
        }

        // Status 3 tints both the description and the amount orange. Every other status uses a
        // dark description and a gray amount.
        if(data.getStatus() == 3){
            viewHolder.setTextColor(R.id.itemText1, Color.parseColor("#f95e00")).setTextColor(R.id.itemText3,Color.parseColor("#f95e00"));
        }else{
            viewHolder.setTextColor(R.id.itemText1, Color.parseColor("#1D1D26")).setTextColor(R.id.itemText3,Color.parseColor("#939393"));
        }

    }
}
