/*
 * Binds one team member per row with name and phone. The divider line is hidden on the first row
 * and shown on every other row.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.entity.TeamMemberSummaryInfo;

/**
 * 赛事订单 PlayerAdapter
 */

public class MatchOrderPlayerAdapter extends LBaseAdapter<TeamMemberSummaryInfo> {

    Context context;
    public MatchOrderPlayerAdapter(Context context) {
        super(context, R.layout.match_order_player_adapter, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamMemberSummaryInfo item) {

        holder.setText(R.id.playerTvName, item.getName())
                .setText(R.id.playerTvCall, item.getTel());
        // Both branches are needed because rows are recycled; a holder moved from position 0 to
        // another position must get its line shown again.
        if (holder.getPosition() == 0) {
            holder.setVisible(R.id.line, false);
        } else {
            holder.setVisible(R.id.line, true);
        }
    }
}
