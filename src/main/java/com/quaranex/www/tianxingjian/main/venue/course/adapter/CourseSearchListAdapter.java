/*
 * Binds each CourseDetail search result to a row with its image, course name, venue name and a
 * start-to-end date range formatted as year-month-day.
 */
package com.quaranex.www.tianxingjian.main.venue.course.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseDetail;

import java.text.SimpleDateFormat;

public class CourseSearchListAdapter extends LBaseAdapter<CourseDetail> {

    /**
     * One date formatter per adapter, reused for every row it binds.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public CourseSearchListAdapter(Context context) {
        super(context, R.layout.liu_coursesearch_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetail item) {
        ImageLoadHelper.loadPic(mContext, "http://files.example/app/"+item.getImg(),(ImageView) helper.getView(R.id.ivImg));
        // Start and end times are seconds and are multiplied by 1000 to get milliseconds, then
        // joined by a separator character. Because CourseDetail returns 0 for a missing time, a
        // missing value shows as the epoch date rather than failing.
        helper.setText(R.id.tvName,item.getCourseName())
                .setText(R.id.tvTime,dateFormat.format(item.getStartTime()*1000l)+"至"
                        + dateFormat.format(item.getEndTime()*1000l))
                .setText(R.id.tvAddress,item.getVenueName());
    }
}
