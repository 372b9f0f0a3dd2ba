/*
 * Lists sub-matches by name. Tapping a name opens TeamListTeamAct, passing the sub-match id under
 * "subitemMatchID" and its name under "title" as intent extras.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.activity.TeamListTeamAct;
import com.quaranex.www.tianxingjian.main.match.info.TeamListMatchInfo;

public class TeamListMatchAdapter extends LBaseAdapter<TeamListMatchInfo>{

    Context context;

    public TeamListMatchAdapter(Context context) {
        super(context, R.layout.item_team_list, null);
        // This context is used to start the activity from the click listener.
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TeamListMatchInfo teamListMatchInfo) {
        baseViewHolder.setText(R.id.item_team_tv,teamListMatchInfo.getSubitemMatchName());
        // A new listener is set on every bind and captures the final item, so a tap on a recycled
        // row uses the item shown now.
        baseViewHolder.setOnClickListener(R.id.item_team_tv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, TeamListTeamAct.class)
                        .putExtra("subitemMatchID", teamListMatchInfo.getSubitemMatchID())
                        .putExtra("title", teamListMatchInfo.getSubitemMatchName())
                );
            }
        });
    }
}
