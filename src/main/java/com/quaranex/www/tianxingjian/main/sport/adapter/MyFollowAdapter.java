/*
 * Binds a followed-user row with avatar, name and a new-activity marker shown only when newDynamic
 * equals 1. A tap on the cancel area sends the row's position and the followed user's id to
 * followDel.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.sport.entity.FollowVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.FollowListener;

public class MyFollowAdapter extends LBaseAdapter<FollowVo> {
    FollowListener listener;

    public FollowListener getListener() {
        return listener;
    }

    public void setListener(FollowListener listener) {
        this.listener = listener;
    }

    public MyFollowAdapter(Context context) {
        super(context, R.layout.item_my_follow, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FollowVo item) {
        ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_name, item.getUserName());
        if (item.getNewDynamic() != null && item.getNewDynamic() == 1) {
            //有新动态
            helper.getView(R.id.ll_new).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space, so rows stay aligned.
            helper.getView(R.id.ll_new).setVisibility(View.INVISIBLE);
        }
        helper.getView(R.id.ll_cancel_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No state is checked here: every tap with a listener set calls followDel,
                // including repeated taps on the same row.
                if (listener != null) {
                    listener.followDel(helper.getPosition(), item.getConcernUserID());
                }
            }
        });
    }
}
