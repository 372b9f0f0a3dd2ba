/*
 * Binds a venue list row: image, name with the search keyword highlighted, address, distance in
 * km, and a horizontal strip of service icons. Tapping the row opens VenueDetailAct with the venue
 * ID, name and distance. On each bind the adapter writes codes into the item's showInfoList: "1"
 * when a live ID exists and "2" when a panorama ID exists. The nested VenueCategoryAdapter then
 * turns each code into an icon.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;

import java.util.ArrayList;

/**
 * 场馆列表
 */
public class HotVenueAdapter extends LBaseAdapter<VenueListVo> {

    public HotVenueAdapter(Context context) {
        super(context, R.layout.item_hot_venue, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenueListVo item) {
        if (item.getShowInfoList() == null) {
            item.setShowInfoList(new ArrayList<String>());
        }

        // Cleared first because convert runs each time the row is rebound; without this, the codes
        // would be appended again on every scroll.
        item.getShowInfoList().clear();

        if (item.getLiveID() != null) {
            item.getShowInfoList().add("1");
        }

        if (item.getPanoramaID() != null) {
            item.getShowInfoList().add("2");
        }

        ImageLoadHelper.loadPic(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_venue_img));
        // The distance is divided by 1000 before the "km" suffix is added, so it is treated as
        // metres; a null distance shows as 0.
        helper.setText(R.id.tv_venue_name, Util.KeywordUtil.highlightKeyWord(ColorUtil._1d9df4, item.getVenueName(), keyword))
                .setText(R.id.tv_venue_address, item.getVenueAddress())
                .setText(R.id.tv_distance, LUtil.keep2Double((item.getDistance() == null ? 0 : (item.getDistance() / 1000))) + "km");

        RecyclerView rvVenueCategory = (RecyclerView) helper.getView(R.id.rv_category);
        VenueCategoryAdapter adapter = new VenueCategoryAdapter(mContext);
        rvVenueCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvVenueCategory.setAdapter(adapter);
        adapter.setNewData(item.getShowInfoList());

        // The venue ID is cast to int, so the detail screen must read it as an int extra; a null
        // distance is sent as 0.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VenueDetailAct.class)
                        .putExtra("venueID", (int) item.getVenueID()).putExtra("venueName", item.getVenueName()).putExtra("distance", (item.getDistance() == null ? 0 : item.getDistance())));

            }
        });

    }

    /**
     * 场馆类型图标
     */
    class VenueCategoryAdapter extends LBaseAdapter<String> {

        public VenueCategoryAdapter(Context context) {
            super(context, R.layout.item_venue_category_new, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (item != null) {
                // Codes other than 1 and 2 set no icon, so the view keeps its previous image, and
                // a non-numeric code throws NumberFormatException.
                switch (Integer.parseInt(item)) {
                    case 1:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.service_lab_direct_new);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_icon, R.mipmap.service_lab_vr_new);

                        break;
                }

            }
        }
    }
}
