/*
 * Binds a course row with its name, its content, a start-to-end date range and the price prefixed
 * with the ¥ sign.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.CourseVo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VenueCourseAdapter extends LBaseAdapter<CourseVo>{
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    public VenueCourseAdapter(Context context){
        super(context, R.layout.liu_arena_detail_course_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseVo item) {
        // Start and end times are multiplied by 1000 before building a Date, so they are read as
        // seconds; for example, 1000 becomes 1000000 ms. The formatted dates are joined with the
        // range separator.
        helper.setText(R.id.itemText,item.getCourseName()).
                setText(R.id.itemText2,item.getContent()).
                setText(R.id.itemText3,dateFormat.format(new Date(item.getStartTime().longValue()*1000L))+"  至  "+dateFormat.format(new Date(item.getEndTime().longValue()*1000L))).
                setText(R.id.itemPrice,"¥"+item.getPrice());
    }
}
