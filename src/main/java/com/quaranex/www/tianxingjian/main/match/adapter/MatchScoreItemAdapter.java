/*
 * Fills one score line per team with rank, team name, wins, losses and score, each turned into
 * text by string concatenation, and hides the divider under the last line.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.ScoreIntegralCompleteInfo;

public class MatchScoreItemAdapter extends LBaseAdapter<ScoreIntegralCompleteInfo> {
    Context context;

    public MatchScoreItemAdapter(Context context) {
        super(context, R.layout.item_match_score_player, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreIntegralCompleteInfo item) {
        // Prefixing "" turns each value into a String, so setText takes the text overload instead
        // of treating an int as a resource ID; a null value shows as "null".
        helper.setText(R.id.noTv, "" + item.getRank())
                .setText(R.id.nameTv, "" + item.getTeamName())
                .setText(R.id.winNumTv, "" + item.getWinNum())
                .setText(R.id.lostNumTv, "" + item.getFailNum())
                .setText(R.id.scoreTv, "" + item.getWinScore());
        // The divider lineV is hidden only on the final line; with 4 lines, position 3 hides it
        // and the others show it again after recycling.
        if (getItemCount() - 1 == helper.getPosition()) {
            helper.setVisible(R.id.lineV, false);
        } else {
            helper.setVisible(R.id.lineV, true);
        }

    }
}
