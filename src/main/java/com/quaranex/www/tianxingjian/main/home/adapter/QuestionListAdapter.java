/*
 * Binds AnswerInfo entries to answer rows. Each row shows the nickname, a short time text built
 * from createTime, the answer text, the dislike and like counts with fixed labels appended, and a
 * head image loaded from img.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.entity.AnswerInfo;

public class QuestionListAdapter extends LBaseAdapter<AnswerInfo> {
    private Context ctx;

    public QuestionListAdapter(Context ctx) {
        super(ctx, R.layout.item_answer, null);
        this.ctx = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerInfo item) {
        helper.setText(R.id.tv_qlist_coachname, item.getNickName());
        // createTime is read as text holding epoch seconds. Long.valueOf throws on null or
        // non-numeric values.
        helper.setText(R.id.tv_qlist_time, LUtil.timeChangeShort(Long.valueOf(item.getCreateTime())));
        helper.setText(R.id.tv_qlist_des, item.getAnswer());
        // Each count is joined to a fixed label suffix; the dislike count goes to tv_qlist_oppose
        // and the like count to tv_qlist_support.
        helper.setText(R.id.tv_qlist_oppose, item.getDislikeNum()+"人反对");
        helper.setText(R.id.tv_qlist_support,item.getLikeNum()+"人支持");

        // The image loads through the base adapter's mContext.
        ImageView imageView = helper.getView(R.id.iv_qlist_head);
        ImageLoadHelper.loadPic(mContext,item.getImg(),imageView);

    }
}
