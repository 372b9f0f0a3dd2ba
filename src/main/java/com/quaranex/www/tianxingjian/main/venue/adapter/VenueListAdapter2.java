/*
 * Binds venue rows in one of two modes chosen by the item's isShowEmpty flag. One mode is a real
 * venue card with image, labelled name, address, distance and service icons; the other is a
 * full-screen placeholder. On each bind the item's showInfoList is rebuilt from its live and
 * panorama IDs and handed to the inner icon adapter, so binding changes the item object itself.
 * Tapping a real card opens VenueDetailAct with the venue's ID, name and distance, while tapping a
 * placeholder does nothing.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;

import java.util.ArrayList;

public class VenueListAdapter2 extends LBaseAdapter<VenueListVo> {

    public VenueListAdapter2(Context context) {
        super(context, R.layout.item_venue_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final VenueListVo item) {
        if (!item.isShowEmpty()) {
            if (item.getShowInfoList() == null)
                item.setShowInfoList(new ArrayList<String>());

            // Clearing before adding keeps repeated binds of the same item from piling up
            // duplicate codes. Code 1 marks a live ID and code 2 a panorama ID, matching the inner
            // adapter's switch.
            item.getShowInfoList().clear();
            if (item.getLiveID() != null)
                item.getShowInfoList().add("1");

            if (item.getPanoramaID() != null)
                item.getShowInfoList().add("2");

            ImageLoadHelper.loadPic(mContext, "http://images.example/app/"+item.getImg(),
                    (ImageView) helper.getView(R.id.iv_venue_img));

            helper.setText(R.id.tv_venue_name, "【"+item.getLabel()+"】"+item.getVenueName())
                    .setText(R.id.tv_venue_address, item.getVenueAddress())
                    .setText(R.id.tv_distance, LUtil.keep2Double(item.getDistance()==null?0.0:item.getDistance().doubleValue()/1000.0)+"km");

            RecyclerView rvVenueCategory = helper.getView(R.id.rv_category);
            // This name resolves to the inner class below, not the package-level
            // VenueCategoryAdapter, so these rows show icons rather than text.
            final VenueCategoryAdapter categoryAdapter = new VenueCategoryAdapter(mContext);

            rvVenueCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rvVenueCategory.setAdapter(categoryAdapter);
            categoryAdapter.setNewData(item.getShowInfoList());

            helper.setVisible(R.id.lo_occupy, false);
            helper.setVisible(R.id.ll_container, true);
        } else {
            final LOccupying occupying = helper.getView(R.id.lo_occupy);
            // The placeholder is sized to the screen width held by MyApplication and to the screen
            // height minus 130 dp converted to pixels.
            ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(
                    MyApplication.getInstance().widthPX,
                    MyApplication.getInstance().heightPX-Util.DimenTrans.dip2px(mContext,130.0F));
            occupying.setLayoutParams(lp);
            helper.setVisible(R.id.ll_container, false);

            // At adapter position 2 the placeholder stays hidden even in empty mode.
            if (helper.getPosition() == 2)
                helper.setVisible(R.id.lo_occupy, false);
            else
                helper.setVisible(R.id.lo_occupy, true);
        }

        // The listener is replaced on every bind and captures that bind's item, so a recycled view
        // opens the venue it currently shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.isShowEmpty()) {
                    int venueID = item.getVenueID();
                    String venueName = item.getVenueName();
                    double distance = item.getDistance() == null ? 0 : item.getDistance();
                    mContext.startActivity(new Intent(mContext, VenueDetailAct.class)
                            .putExtra("venueID", venueID)
                            .putExtra("venueName", venueName)
                            .putExtra("distance", distance));
                }
            }
        });
    }

    class VenueCategoryAdapter extends LBaseAdapter<String> {

        public VenueCategoryAdapter(Context context){
            super(context, R.layout.item_venue_category_new, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {

            // A null code leaves the icon untouched. A non-numeric code makes parseInt throw
            // NumberFormatException, and numbers other than 1 or 2 set no icon.
            if (item == null)
                return;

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
