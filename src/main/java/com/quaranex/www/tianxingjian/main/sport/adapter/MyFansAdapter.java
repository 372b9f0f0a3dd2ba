/*
 * Binds a fan row with avatar, name, a new-activity marker shown when newDynamic is 1, and a
 * follow button styled by the isConcern flag. A tap on the follow area calls followAdd with the
 * row's position and the fan's user id. The tap is passed on only when a listener is set and the
 * fan is not already followed, so rows already followed ignore it.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.sport.entity.FanVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.FollowListener;

public class MyFansAdapter extends LBaseAdapter<FanVo> {
    FollowListener listener;

    public FollowListener getListener() {
        return listener;
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public MyFansAdapter(Context context) {
        super(context, R.layout.item_my_fans, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FanVo item) {
        ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getUserName());
        // Null or any value other than 1 hides the marker.
        if (item.getNewDynamic() != null && item.getNewDynamic() == 1) {
            //有新动态
            helper.getView(R.id.ll_new).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, so the marker's space is kept and rows line up whether or not
            // the marker shows.
            helper.getView(R.id.ll_new).setVisibility(View.INVISIBLE);
        }
        // A value of 1 gives the grey followed label and outline. Null or any other value gives
        // the blue follow-them label.
        if (item.getIsConcern() != null && item.getIsConcern() == 1) {
            //已关注
            TextView tvFollow = helper.getView(R.id.tv_follow);
            tvFollow.setText("已关注");
            tvFollow.setTextColor(ColorUtil._9e9e9e);
            tvFollow.setBackgroundResource(R.drawable.shape_bg_line_9e9e9e);
        } else {
            //未关注
            TextView tvFollow = helper.getView(R.id.tv_follow);
            tvFollow.setText("关注TA");
            tvFollow.setTextColor(ColorUtil._1d9df4);
            tvFollow.setBackgroundResource(R.drawable.shape_bg_line_1d9df4);
        }
        helper.getView(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again at tap time and null counts as not followed. If the item
                // is updated to 1 after a follow succeeds, later taps on this row do nothing.
                if (listener != null && (item.getIsConcern() == null || item.getIsConcern() != 1)) {
                    listener.followAdd(helper.getPosition(), item.getFansUserID());
                }
            }
        });
    }
}
