/*
 * Binds coach search results: the name with the search keyword highlighted, the price, the visit
 * count, a five-star rating and up to three category chips. Tapping a result opens the coach
 * detail screen. Each bind builds fresh nested adapters: StarAdapter turns five booleans into
 * filled or empty star icons. CategoryAdapter shows the teaching-years label followed by sport
 * type names, capped at three rows. The keyword comes from the outer adapter and is passed to the
 * category adapter too.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.LimitLinearManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachListVo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;

public class CoachSearchAdapter extends LBaseAdapter<CoachListVo> {

    public CoachSearchAdapter(Context context) {
        super(context, R.layout.item_search_coach, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoachListVo item) {
        // Here the image value goes to the loader unchanged, with no base address added.
        ImageLoadHelper.loadPic(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_img));
        // Parts of the name that match keyword are colored _f95e00.
        helper.setText(R.id.tv_name, Util.KeywordUtil.highlightKeyWord(ColorUtil._f95e00, item.getUserName(), keyword))
                .setText(R.id.tv_price, item.getMinPrice() == null ? "" : "¥" + LUtil.keep2Double(item.getMinPrice()) + "/h")
                .setText(R.id.tv_read_num, item.getWatchPeoples() + "访问");

        // Only a null price hides the view; a price of 0 is still shown.
        if (item.getMinPrice() == null) {
            helper.getView(R.id.tv_price).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        }

        RecyclerView rvStars = helper.getView(R.id.rv_stars);
        rvStars.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        StarAdapter starAdapter = new StarAdapter(mContext);
        rvStars.setAdapter(starAdapter);
        ArrayList<Boolean> starItems = new ArrayList<>();
        // Star i is filled when i <= coachLevel, so level 2 gives true, true, true, false, false.
        // Level 0 fills one star, and level 4 or more fills all five.
        for (Integer i = 0; i < 5; i++) {
            if (i <= item.getCoachLevel()) {
                starItems.add(true);
            } else {
                starItems.add(false);
            }
        }
        starAdapter.setNewData(starItems);

        RecyclerView rvCategory = helper.getView(R.id.rv_categories);
        // LimitLinearManager lays out the chip row horizontally.
        rvCategory.setLayoutManager(new LimitLinearManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        CategoryAdapter categoryAdapter = new CategoryAdapter(mContext);
        categoryAdapter.setKeyword(keyword);
        rvCategory.setAdapter(categoryAdapter);
        ArrayList<String> ca = new ArrayList<String>();
        // The teaching-years chip goes first, so when present it takes one of the three visible
        // chip slots.
        if (item.getTeachYear() != null) {
            ca.add(item.getTeachYear() + "年教龄");
        }
        if (item.getSportType() != null) {
            for (String sportTypeId : item.getSportType()) {
                // HelpUtils converts each sport type id to its display name.
                ca.add(HelpUtils.getSportTypeNameById2("" + sportTypeId));
            }
        }
        categoryAdapter.setNewData(ca);

        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the coach's user id as "coachId", the same extra the list adapter uses.
                Intent intent = new Intent(mContext, CoachDetailActivity.class);
                intent.putExtra("coachId", item.getUserID());
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * Holds one Boolean per star: true draws service_ic_star, false draws service_ic_star_unsel.
     */
    class StarAdapter extends LBaseAdapter<Boolean> {

        public StarAdapter(Context context) {
            super(context, R.layout.item_coach_star_new, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, Boolean item) {
            if (item) {
                helper.setImageResource(R.id.iv_icon, R.mipmap.service_ic_star);
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.service_ic_star_unsel);
            }
        }
    }

    /**
     * Shows at most maxItem chip strings; the constructor sets it to 3.
     */
    class CategoryAdapter extends LBaseAdapter<String> {

        @Override
        public int getItemCount() {
            // Returns 0 for null data, otherwise the smaller of the data size and maxItem; e.g. 5
            // entries give 3 rows and 2 entries give 2.
            return getData() == null ? 0 : getData().size() > maxItem ? maxItem : getData().size();
        }

        public CategoryAdapter(Context context) {
            super(context, R.layout.item_coach_category_new, null);
            maxItem = 3;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_value, item);
        }
    }

}
