/*
 * Binds each QAFromSearchInfo into a row showing the question title, sport type name, and creation
 * date formatted by LUtil.getTime as yyyy-MM-dd. Tapping the row opens QuestionDetailActivity with
 * the question id under "questionId".
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;
import com.quaranex.www.tianxingjian.main.mime.entity.QAFromSearchInfo;

public class SearchQAAdapter extends LBaseAdapter<QAFromSearchInfo> {

    public SearchQAAdapter(Context context) {
        super(context, R.layout.item_my_qa_feom_search, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QAFromSearchInfo item) {

        // Values are passed as they are, not prefixed with "" as in MyQaAdapter.
        helper.setText(R.id.tv_qus, item.getTitle());
        helper.setText(R.id.tv_sport, item.getSportTypeName());
        helper.setText(R.id.tv_time, LUtil.getTime(item.getCreateTime(), "yyyy-MM-dd"));
        LinearLayout layout = helper.getView(R.id.ll_item);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                // Uses the same "questionId" key as MyQaAdapter, so the detail screen opens the
                // same way from either list.
                intent.putExtra("questionId", item.getQuestionID());
                mContext.startActivity(intent);
            }
        });
    }
}
