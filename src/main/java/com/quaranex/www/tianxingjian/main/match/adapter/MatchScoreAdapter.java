/*
 * Renders score groups, each as a row with a group code and a nested vertical RecyclerView. That
 * nested list uses its own MatchScoreItemAdapter to show the group's per-team score lines. convert
 * builds a fresh child adapter and layout manager on every bind, then shows a bottom view on the
 * last row only.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.ScoreIntegralCompleteSummaryInfo;

public class MatchScoreAdapter extends LBaseAdapter<ScoreIntegralCompleteSummaryInfo> {
    Context context;

    public MatchScoreAdapter(Context context) {
        super(context, R.layout.item_match_score, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIntegralCompleteSummaryInfo item) {
        helper.setText(R.id.itemMatchScoreTeamNameTv, item.getDrawGroupCode());
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView itemMatchScoreTeamRv = helper.getView(R.id.itemMatchScoreTeamRv);
        // Each bind gives the nested list its own layout manager and adapter, so a recycled row
        // shows only the current group's detail list.
        itemMatchScoreTeamRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        MatchScoreItemAdapter matchScoreItemAdapter = new MatchScoreItemAdapter(context);
        itemMatchScoreTeamRv.setAdapter(matchScoreItemAdapter);
        matchScoreItemAdapter.setNewData(item.getScoreIntegralDetailList());
        // Only the row at the last index shows matchBottom: with 3 items, position 2 shows it and
        // positions 0 and 1 hide it, and the else branch hides it again on recycled rows.
        if (getItemCount() - 1 == helper.getPosition()) {
            helper.setVisible(R.id.matchBottom, true);
        } else {
            helper.setVisible(R.id.matchBottom, false);
        }
    }
}
