/*
 * Fills each course row of the coach detail screen with the course name, its description and an
 * hourly price formatted by LUtil.keep2Double.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLessonVo;

public class DetailCoachLessonListAdapter extends LBaseAdapter<CoachLessonVo> {

    public DetailCoachLessonListAdapter(Context context) {
        super(context, R.layout.item_coach_detail_lesson, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachLessonVo item) {
        // A null price displays as "¥0/h" rather than as an empty label, unlike the price in the
        // coach list, so every course row always shows some price text.
        helper.setText(R.id.tv_name, item.getCourseName())
                .setText(R.id.tv_hint, item.getCourseDesc())
                .setText(R.id.tv_price, item.getCoursePrice() == null ? "¥0/h" : "¥" + LUtil.keep2Double(item.getCoursePrice()) + "/h");
    }
}
