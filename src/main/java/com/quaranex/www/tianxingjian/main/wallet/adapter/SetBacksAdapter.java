/*
 * Draws cash log entries in rows. The selected flag switches the round icon and turns the time and
 * content orange. The last row hides a second icon. The time and date views are shown, made
 * invisible or collapsed depending on which of the two strings are present.
 */
package com.quaranex.www.tianxingjian.main.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.wallet.info.ClubCashLog;

public class SetBacksAdapter extends LBaseAdapter<ClubCashLog> {
    public SetBacksAdapter(Context context) {
        super(context, R.layout.liu_activity_setback_item,null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClubCashLog setbacks) {
        // Each branch sets the icon and both text colors, so a recycled row drops the previous
        // entry's highlight.
        if(setbacks.isSelected()){
            ((ImageView)baseViewHolder.getView(R.id.itemIcon)).setImageResource(R.mipmap.bg_round_sel);
            ((TextView)baseViewHolder.getView(R.id.itemTime)).setTextColor(Color.parseColor("#f95e00"));
            ((TextView)baseViewHolder.getView(R.id.aboutitemContent)).setTextColor(Color.parseColor("#f95e00"));
        }else {
            ((ImageView)baseViewHolder.getView(R.id.itemIcon)).setImageResource(R.mipmap.bg_round_unsel);
            ((TextView)baseViewHolder.getView(R.id.itemTime)).setTextColor(Color.parseColor("#1d1d26"));
            ((TextView)baseViewHolder.getView(R.id.aboutitemContent)).setTextColor(Color.parseColor("#1d1d26"));
        }

        // The hidden check runs only when the base adapter holds a data list.
        if(mData != null){
            // Only the final row hides itemIcon2. For example, with 5 entries the row at position
            // 4 hides it and positions 0 to 3 show it.
            if(baseViewHolder.getPosition() == (getData().size()-1)){
                baseViewHolder.setVisible(R.id.itemIcon2,false);
            }else {
                baseViewHolder.setVisible(R.id.itemIcon2,true);
            }

        }

        // Picks one of four layouts by which strings are non-empty: neither, date only, both, or
        // time only. The content text is set in every case.
        if(setbacks.getTime() == null || TextUtils.isEmpty(setbacks.getTime())){
            if(setbacks.getDate() == null || TextUtils.isEmpty(setbacks.getDate())){
                baseViewHolder.setText(R.id.aboutitemContent,setbacks.getContent());
                // With neither string, time and date become INVISIBLE rather than GONE, so they
                // still keep their space in the row.
                baseViewHolder.getView(R.id.itemTime).setVisibility(View.INVISIBLE);
                baseViewHolder.getView(R.id.itemDate).setVisibility(View.INVISIBLE);
            }else {
                baseViewHolder.setText(R.id.aboutitemContent,setbacks.getContent()).setText(R.id.itemDate,setbacks.getDate());
                // Date only: the time view collapses to GONE and the date is shown.
                baseViewHolder.getView(R.id.itemTime).setVisibility(View.GONE);
                baseViewHolder.getView(R.id.itemDate).setVisibility(View.VISIBLE);
            }
        }else {
            // With a time but no date, date is GONE.
            if(setbacks.getDate() != null && !TextUtils.isEmpty(setbacks.getDate())){
                baseViewHolder.setText(R.id.aboutitemContent,setbacks.getContent()).setText(R.id.itemDate,setbacks.getDate()).setText(R.id.itemTime,setbacks.getTime());
                // Both present: content, date and time are all filled and visible.
                baseViewHolder.getView(R.id.itemTime).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.itemDate).setVisibility(View.VISIBLE);
            }else {
                baseViewHolder.setText(R.id.aboutitemContent,setbacks.getContent()).setText(R.id.itemTime,setbacks.getTime());
                baseViewHolder.getView(R.id.itemTime).setVisibility(View.VISIBLE);
                baseViewHolder.getView(R.id.itemDate).setVisibility(View.GONE);
            }
        }
    }
}
