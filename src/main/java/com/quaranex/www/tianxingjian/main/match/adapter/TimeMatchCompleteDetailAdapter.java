/*
 * Binds each game of a finished match to a row with both scores and two name columns, one for each
 * side. For each side, addLlView inflates one small view per member name into that side's
 * LinearLayout.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.TimeMatchCompleteDetailInfo;

import java.util.ArrayList;

public class TimeMatchCompleteDetailAdapter extends LBaseAdapter<TimeMatchCompleteDetailInfo> {
    Context context;

    public TimeMatchCompleteDetailAdapter(Context context) {
        super(context, R.layout.item_match_complete_detail, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TimeMatchCompleteDetailInfo timeMatchCompleteDetailInfo) {
        baseViewHolder.setText(R.id.matchCompleteDetailLeftScore,timeMatchCompleteDetailInfo.getLeftScore()).
                setText(R.id.matchCompleteDetailRightScore,timeMatchCompleteDetailInfo.getRightScore());
        LinearLayout ll_left_name = baseViewHolder.getView(R.id.matchCompleteDetailLeftName);
        addLlView(ll_left_name,timeMatchCompleteDetailInfo.getLeftMemberName());
        LinearLayout ll_right_name = baseViewHolder.getView(R.id.matchCompleteDetailRightName);
        addLlView(ll_right_name,timeMatchCompleteDetailInfo.getRightMemberName());

    }
    /**
     * Removes earlier children first, or a recycled row would keep the previous game's names. An
     * empty list leaves the column empty, and a null list throws on size().
     */
    private void addLlView(LinearLayout llMembarName,ArrayList<String> memberName){
        llMembarName.removeAllViews();
        for(int j=0;j<memberName.size();j++){
            String name = memberName.get(j);
            // Inflated without attaching, so that addView adds it exactly once with the parent's
            // layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_time_match_complete_name,llMembarName,false);
            TextView tvName = (TextView) view.findViewById(R.id.matchCompleteDetailName);
            tvName.setText(name);
            llMembarName.addView(view);
        }
    }
}
