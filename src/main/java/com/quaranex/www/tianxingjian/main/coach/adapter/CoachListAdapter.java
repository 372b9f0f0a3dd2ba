/*
 * Binds each coach record to a list row: avatar, name, teaching years, view count, hourly price,
 * gender icon, up to three sport tags and a star rating. Tapping the row can open the coach detail
 * screen. HelpUtils turns sport type ids into names, and the adapter's own LayoutInflater inflates
 * both the tag views and, through ViewUtil.setStars, the star views. Rows are recycled, so every
 * bind clears and rebuilds the tag container before adding views.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachListVo;
import com.quaranex.www.tianxingjian.main.coach.utils.ViewUtil;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.ArrayList;

public class CoachListAdapter extends LBaseAdapter<CoachListVo> {
    /**
     * Created once from the constructor's context and reused for every tag view and star view this
     * adapter inflates.
     */
    LayoutInflater mInflater;

    public CoachListAdapter(Context context) {
        // The null data argument means no rows appear until data is supplied later.
        super(context, R.layout.item_coach_list_new, null);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CoachListVo item) {
        // The stored image value is a relative path; a fixed base address is prefixed before it is
        // loaded into the round header view.
        ImageLoadHelper.loadPicWithHead(mContext, "http://oss.example/app/" + item.getImg(), (CircularImage) helper.getView(R.id.iv_header));
        // Null fields fall back to an empty string, or to "0" for the view count, so a missing
        // value never prints as "null".
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_teach_year, item.getTeachYear() == null ? "" : item.getTeachYear() + "年教龄")
                .setText(R.id.tv_watch_num, item.getWatchPeoples() == null ? "0" : item.getWatchPeoples() + "")
                .setText(R.id.tv_price, item.getMinPrice() == null ? "" : "¥" + LUtil.keep2Double(item.getMinPrice()) + "/h");
        // Hidden for a null, zero or negative price, so a price of 0 is set as text but never
        // shown.
        helper.setVisible(R.id.tv_price, !(item.getMinPrice() == null || (item.getMinPrice() <= 0)));
        Log.d("TAGDD", item.getGender()+"   sex");
        // A null gender gets the man icon, the same as 1; any other value, such as 2, gets the
        // female icon.
        if(item.getGender() == null || item.getGender() == 1){
            helper.setImageResource(R.id.iv_sex, R.mipmap.coach_ic_man_nor);
        }else {
            helper.setImageResource(R.id.iv_sex, R.mipmap.coach_ic_female_nor);
        }
        LinearLayout llSportType = (LinearLayout) helper.getView(R.id.ll_sport_type);
        // Removes the tags left in the recycled row by the previous coach.
        llSportType.removeAllViews();

        ArrayList<String> sportTypes = HelpUtils.getSportTypeNameByStringId(item.getSportType());
        if(sportTypes.size()>0){
            llSportType.setVisibility(View.VISIBLE);
        }else {
            llSportType.setVisibility(View.GONE);
        }
        for (int i = 0; i < sportTypes.size(); i++) {
            // Only indices 0, 1 and 2 are considered, and empty names among them are skipped, so
            // ["", "a", "b", "c"] shows just "a" and "b".
            if(!StrUtil.isEmpty(sportTypes.get(i)) && i < 3){
                View view = mInflater.inflate(R.layout.item_coach_sports, null);
                TextView tvName = view.findViewById(R.id.tvName);
                tvName.setText(sportTypes.get(i));
                llSportType.addView(view);
            }
        }
        ViewUtil.setStars((LinearLayout) helper.getView(R.id.ll_level), item.getCoachLevel(), R.layout.item_coach_star, R.layout.item_coach_star_g, mInflater);
        // The listener is on the whole row view, and the detail screen opens only when that view's
        // id is vItem. The coach's user id goes in as "coachId".
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.vItem:
                        Intent intent = new Intent(mContext, CoachDetailActivity.class);
                        intent.putExtra("coachId", item.getUserID());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

    }

}
