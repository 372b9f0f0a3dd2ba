/*
 * Lists a venue's live streams, each with its name, a cover image from the media base URL, and a
 * status label and icon. liveStatus 1 shows the paused text with the off icon, and 2 shows the
 * live text with the on icon. Any other value sets neither, so a recycled row keeps the status
 * shown by its previous item.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.entity.TVenueLiveVo;

/**
 * 场馆直播列表
 */
public class DirectSeedingAdapter extends LBaseAdapter<TVenueLiveVo> {


    public DirectSeedingAdapter(Context context) {
        super(context,R.layout.item_direct_seeding,null);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, TVenueLiveVo directSeedVo) {
        baseViewHolder.setText(R.id.tv_direct_name,directSeedVo.getLiveName());
        if (directSeedVo.getLiveStatus()==1){
            baseViewHolder.setText(R.id.tv_status,"暂停直播").setImageResource(R.id.iv_status,R.drawable.direct_speed_off);
        }else if (directSeedVo.getLiveStatus()==2){
            baseViewHolder.setText(R.id.tv_status,"正在直播").setImageResource(R.id.iv_status,R.drawable.direct_speed_on);
        }

        ImageLoadHelper.loadPic(mContext, "http://media.venue-app.example/app/"+directSeedVo.getImg(), (ImageView) baseViewHolder.getView(R.id.item_img));
    }

}
