/*
 * Binds GuideInfo entries to coach cards in the item_socialguide_coach layout. Each card fills
 * sport type and real name text and loads the head image from the item's img with ImageLoadHelper.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.home.entity.GuideInfo;

public class HorrecyclerViewadapter extends LBaseAdapter<GuideInfo> {


    public HorrecyclerViewadapter(Context context) {
        super(context, R.layout.item_socialguide_coach, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuideInfo item) {
        TextView type = helper.getView(R.id.tv_sport_type);
        type.setText(item.getSportTypeName());
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getRealName());

        ImageView head = helper.getView(R.id.iv_head);
        // Uses plain loadPic, where HomeAdapter's coach cells use loadPicWithHead.
        ImageLoadHelper.loadPic(mContext, item.getImg(),head);
    }
}
