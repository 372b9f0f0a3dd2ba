/*
 * Lists teams by name. Tapping a name opens TeamListPlayerAct, passing the team id under "teamID"
 * and the team name under "title" as intent extras.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.activity.TeamListPlayerAct;
import com.quaranex.www.tianxingjian.main.match.info.TeamListTeamInfo;

public class TeamListTeamAdapter extends LBaseAdapter<TeamListTeamInfo>{

    Context context;

    public TeamListTeamAdapter(Context context) {
        super(context, R.layout.item_team_list, null);
        // This context is used to start the player list activity from the click listener.
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TeamListTeamInfo teamListTeamInfo) {
        baseViewHolder.setText(R.id.item_team_tv,teamListTeamInfo.getTeamName());
        // The listener is replaced on every bind, and the captured final item ties a tap to the
        // team the row shows now.
        baseViewHolder.setOnClickListener(R.id.item_team_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TeamListPlayerAct.class)
                        .putExtra("teamID", teamListTeamInfo.getTeamID())
                        .putExtra("title", teamListTeamInfo.getTeamName())
                );
            }
        });
    }
}
