/*
 * Binds a coach card with the name as text and a circular avatar loaded from the image host path
 * plus the coach's img value, with header_no as the fallback. A row of five star icons is rebuilt
 * on every bind from the star level.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.venue.entity.ACoach;

public class VenueCoachAdapter extends LBaseAdapter<ACoach> {
    public VenueCoachAdapter(Context context){
        super(context,R.layout.arena_coach_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ACoach item) {

        helper.setText(R.id.itemCoachName,item.getUserName());   //教练名

        ImageLoadHelper.loadPic(mContext,"http://images.example/app/" + item.getImg(),
                (CircularImage) helper.getView(R.id.itemCoachImg),R.mipmap.header_no); //教练头像

        LinearLayout layout = (LinearLayout) helper.getView(R.id.itemCoachStar);
        // Recycled rows keep the stars of their previous coach, so the container is emptied before
        // five new icons are added.
        layout.removeAllViews();

        double  starLevel;
        // A null level counts as zero, which leaves all five stars unselected.
        if (item.getStarLevel() == null) {
            starLevel = 0;
        } else {
            starLevel = item.getStarLevel();
        }

        for (int i = 0; i < 5; i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 0, 5, 0);
            imageView.setLayoutParams(params);
            // The int cast drops the fraction, so a level of 3.7 gives three selected stars and
            // two unselected ones. The margins above are in pixels, not dp.
            if (i < (int) starLevel) {
                imageView.setImageResource(R.mipmap.coach_ic_star_sel);
            } else {
                imageView.setImageResource(R.mipmap.coach_ic_star_unsel);
            }

            ((LinearLayout) helper.getView(R.id.itemCoachStar)).addView(imageView);
        }
    }
}
