/*
 * Binds each CourseDetail.StudentVo to an avatar-only cell, loading the image from a fixed base
 * URL prefix plus the student's image path.
 */
package com.quaranex.www.tianxingjian.main.venue.course.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseDetail;

public class CourseDetailMemberAdapter extends LBaseAdapter<CourseDetail.StudentVo> {

    public CourseDetailMemberAdapter(Context context) {
        super(context,R.layout.liu_leaguedetail_member_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetail.StudentVo item) {
        // Only the avatar is bound here; the student's name and userID are not shown by this
        // adapter.
        ImageLoadHelper.loadPicWithHead(mContext, "http://files.example/app/"+item.getImg(),
                (CircularImage) helper.getView(R.id.itemImg));
    }
}
