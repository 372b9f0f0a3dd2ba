/*
 * Binds each Course into a row showing its name, its sport type name looked up through HelpUtils,
 * its price formatted by LUtil.keep2Double, its description, and a delete label. Tapping delete
 * only forwards the row position and course to an optional CourseInterface. Removing the item is
 * left to that listener.
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.mime.entity.Course;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

public class CourseAdapter extends LBaseAdapter<Course> {
    /**
     * May stay null, in which case delete taps are ignored.
     */
    CourseInterface courseInterface;

    public void setCourseInterface(CourseInterface courseInterface) {
        this.courseInterface = courseInterface;
    }

    public CourseAdapter(Context mContext) {
        super(mContext, R.layout.item_course, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Course item) {
        // The price's doubleValue is read, so getCoursePrice must not return null.
        helper.setText(R.id.tv_name, item.getCourseName())
                .setText(R.id.tv_sport_type, "类型:" + HelpUtils.getMapSportTypeById(item.getSportType()))
                .setText(R.id.tv_price, "价格:" + LUtil.keep2Double(item.getCoursePrice().doubleValue()))
                .setText(R.id.tv_describe, item.getCourseDesc())
                .setText(R.id.tv_del, "删除");
        // A fresh listener is set on every bind, so a recycled row always refers to its current
        // item.
        helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(courseInterface!=null){
                    // The position is read at tap time rather than captured at bind time.
                    courseInterface.delete(helper.getPosition(),item);
                }
            }
        });
    }

    /**
     * Implemented by the screen that owns the list, which decides how the course is deleted.
     */
    public interface CourseInterface {
        public void delete(int pos, Course course);
    }
}
