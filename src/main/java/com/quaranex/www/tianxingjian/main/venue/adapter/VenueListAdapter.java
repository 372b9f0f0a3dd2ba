/*
 * Binds a venue card with image, score, name, address and distance, then gives each card its own
 * horizontal list of category labels. Each bind also sets the image to a random height, so rows in
 * the list end up with varied heights. Category labels come from HelpUtils translating the venue's
 * show-info keys through the ShowInfoTypeDict dictionary, and they go into a fresh
 * VenueCategoryAdapter created for that bind.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.lRoundAngleImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;

import java.util.ArrayList;
import java.util.Random;

public class VenueListAdapter extends LBaseAdapter<VenueListVo> {
    public VenueListAdapter(Context context){
        super(context, R.layout.chnagguan_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VenueListVo item) {
        ImageLoadHelper.loadPic(mContext, "http://images.example/app/"+item.getImg(),
                (lRoundAngleImageView) helper.getView(R.id.item_image));    //场馆头像
        // A null star level shows a score of 0.
        if (item.getStarLevel() == null) {
            helper.setText(R.id.item_fenshu,"0分");                    //场馆得分
        } else {
            helper.setText(R.id.item_fenshu,item.getStarLevel()+"分");   //场馆得分
        }
        helper.setText(R.id.item_title,item.getVenueName());             //场馆名称
        helper.setText(R.id.item_address,item.getVenueAddress());        //场馆地址

        // A null or non-positive distance hides both the text and its icon. Otherwise the value is
        // divided by 1000 before LUtil.keep2Double, so 2500 is passed as 2.5 and then suffixed
        // with km.
        if (item.getDistance() == null || item.getDistance()<=0d) {
            helper.setText(R.id.item_distance,"");                       //距离
            helper.setVisible(R.id.item_distance_img, false);
        } else {
            helper.setText(R.id.item_distance,
                    LUtil.keep2Double(item.getDistance().doubleValue() / 1000.0) + "km");  //距离
            helper.setVisible(R.id.item_distance_img, true);
        }

        // nextInt(50) yields 0 to 49, so the image is 120 to 169 dp tall, converted to pixels. The
        // height changes on every rebind of the same venue.
        int add = new Random().nextInt(50);
        RelativeLayout.LayoutParams params321 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                Util.DimenTrans.dip2px(mContext,120+add));
        params321.addRule(RelativeLayout.CENTER_HORIZONTAL);
        helper.getView(R.id.item_image).setLayoutParams(params321);

        RecyclerView rvCategory = helper.getView(R.id.rv_category);
        rvCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final VenueCategoryAdapter categoryAdapter = new VenueCategoryAdapter(mContext);
        rvCategory.setAdapter(categoryAdapter);

        ArrayList<String> categoryList = HelpUtils.getDictValuesByKeys("ShowInfoTypeDict", item.getShowInfoList());
        categoryAdapter.setNewData(categoryList);
    }
}
