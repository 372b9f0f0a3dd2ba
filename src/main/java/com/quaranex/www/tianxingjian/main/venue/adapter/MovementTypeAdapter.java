/*
 * Draws category items where each DetailCategory carries its own selected flag from isState. A
 * selected item gets one text colour and a visible line. Other items get a second colour, and
 * their line is set INVISIBLE rather than GONE, so it keeps its layout space.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.DetailCategory;

/**
 * 场馆详情分类item
 */

public class MovementTypeAdapter extends LBaseAdapter<DetailCategory> {


    public MovementTypeAdapter(Context context) {
        super(context, R.layout.liu_arena_detail_text_item, null);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, DetailCategory deatilKemu) {
        TextView top = baseViewHolder.getView(R.id.itemText);
        View line = baseViewHolder.getView(R.id.itemLine);
        // The text size is set on every bind, overriding any size the layout declares.
        top.setTextSize(14);
        top.setText(deatilKemu.getName());
        if (deatilKemu.isState()) {
            top.setTextColor(Color.parseColor("#1d1d26"));
            line.setVisibility(View.VISIBLE);
        } else {
            top.setTextColor(Color.parseColor("#939393"));
            line.setVisibility(View.INVISIBLE);
        }

    }
}
