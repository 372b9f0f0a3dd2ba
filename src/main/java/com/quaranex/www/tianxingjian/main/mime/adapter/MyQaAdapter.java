/*
 * Binds each QAInfo into a row showing the question, answer, sport type name and view count.
 * Tapping the row opens QuestionDetailActivity with the question id under "questionId".
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;
import com.quaranex.www.tianxingjian.main.mime.entity.QAInfo;

public class MyQaAdapter extends LBaseAdapter<QAInfo> {

    public MyQaAdapter(Context context) {
        super(context, R.layout.item_my_qa, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QAInfo item) {
        // Prefixing with "" makes every value a String, so the CharSequence setText is used even
        // for numeric values like the view count. A null value shows as the text "null".
        helper.setText(R.id.tv_qus, "" + item.getTitle());
        helper.setText(R.id.tv_ans, "" + item.getAnswer());
        helper.setText(R.id.tv_sport, "" + item.getSportTypeName());
        helper.setText(R.id.tv_visit, "" + item.getWatchNum());
        LinearLayout layout = helper.getView(R.id.ll_item);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started from the adapter's context, carrying only the id; the detail screen
                // loads the rest itself.
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra("questionId", item.getQuestionID());
                mContext.startActivity(intent);
            }
        });
    }
}
