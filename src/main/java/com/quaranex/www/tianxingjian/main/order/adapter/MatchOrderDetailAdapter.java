/*
 * Lists the teams of a match order. Each row shows the team name and holds a nested vertical
 * RecyclerView of that team's members. A new MatchOrderPlayerAdapter fills that list from the
 * team's member summary list.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.entity.GroupInfo;

/**
 * 赛事订单详情 GroupAdapter
 */

public class MatchOrderDetailAdapter extends LBaseAdapter<GroupInfo> {

    Context context;

    public MatchOrderDetailAdapter(Context context) {
        super(context, R.layout.match_order_detail_adapter, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupInfo item) {
        // getTeamCommonVo must be non-null for every team, since its name is read directly.
        holder.setText(R.id.teamTvName, item.getTeamCommonVo().getTeamName());

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView teamRvPlayer = holder.getView(R.id.teamRvPlayer);
        // A new layout manager and adapter are attached on each bind, so a recycled row always
        // shows the members of the team it is currently bound to.
        teamRvPlayer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        MatchOrderPlayerAdapter matchOrderPlayerAdapter = new MatchOrderPlayerAdapter(context);
        teamRvPlayer.setAdapter(matchOrderPlayerAdapter);
        // The member list is handed over as is; MatchOrderPlayerAdapter binds each entry as one
        // row.
        matchOrderPlayerAdapter.setNewData(item.getTeamSummaryMessageVoList());
    }
}
