/*
 * Binds each CourseMember to a member row, loading the avatar from a fixed base URL prefix plus
 * the member's image path and setting the user name.
 */
package com.quaranex.www.tianxingjian.main.venue.course.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseMember;

public class CourseAllMemberAdapter extends LBaseAdapter<CourseMember> {

    public CourseAllMemberAdapter(Context context) {
        super(context,R.layout.liu_club_member_item2,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseMember item) {
        ImageLoadHelper.loadPicWithHead(mContext, "http://files.example/app/"+item.getImg(),
                (CircularImage) helper.getView(R.id.itemImg));
        helper.setText(R.id.itemName,item.getUserName());
        // The divider view is made visible on every bind, whatever state the recycled view or the
        // layout left it in.
        helper.getView(R.id.itemLine).setVisibility(View.VISIBLE);
    }
}
