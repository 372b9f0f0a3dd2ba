/*
 * Binds each question item to one list row, filling in its title, answer, sport type name and
 * watch count.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.QuestionItem;

public class SocialGuideAdapter extends LBaseAdapter<QuestionItem> {

    public SocialGuideAdapter(Context context) {
        super(context, R.layout.social_item, null);
    }
    @Override
    protected void convert(BaseViewHolder helper, QuestionItem item) {
        TextView title= (TextView) helper.getView(R.id.tv_itemtitle);
        title.setText(item.getTitle());
        TextView content= (TextView) helper.getView(R.id.tv_itemcontent);
                content.setText(item.getAnswer());
        TextView type= (TextView) helper.getView(R.id.tv_itemsporttype);
        type.setText(item.getSportTypeName());
        TextView seen= (TextView) helper.getView(R.id.tv_itemseen);
        // String concatenation puts the number directly in front of the fixed suffix text. For
        // example, 12 becomes "12" followed by the suffix, with no space.
        seen.setText(item.getWatchNum()+"人看过");
    }
}
