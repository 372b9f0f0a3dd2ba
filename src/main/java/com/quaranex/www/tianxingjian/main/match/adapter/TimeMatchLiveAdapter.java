/*
 * Binds each live ranking entry to a row that shows one player's name, score, team name and
 * avatar, all read from the left side of the entry.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.info.ScoreCurrentDetailRankingInfo;

public class TimeMatchLiveAdapter extends LBaseAdapter<ScoreCurrentDetailRankingInfo> {
    Context context;
    public TimeMatchLiveAdapter(Context context) {
        super(context, R.layout.item_match_live, null);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ScoreCurrentDetailRankingInfo scoreCurrentDetailRankingInfo) {
        // Appending an empty string turns the score into a String whatever its type, so the text
        // overload of setText is used.
        baseViewHolder.setText(R.id.itemMatchLeftPlayerName,scoreCurrentDetailRankingInfo.getLeftMemberName()).
                setText(R.id.itemMatchLeftPlayerScore,scoreCurrentDetailRankingInfo.getLeftScore()+"").
                setText(R.id.itemMatchLeftPlayerTeam,scoreCurrentDetailRankingInfo.getTeamLeftName());

        // The member photo path is appended to a fixed media base address, and header_no is passed
        // as the fallback image.
        ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentDetailRankingInfo.getMemberPhoto(),
                (CircularImage) baseViewHolder.getView(R.id.itemMatchLeftPlayerHeader), R.mipmap.header_no);
    }
}
