/*
 * Shows game cards with a photo, a name and a status icon that GameStatus picks for the game
 * status. Tapping the photo opens MatchListTwoAct with the game's ID, type and name when the game
 * type is 1, and MatchMainAct with only the ID for any other type.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.lRoundAngleImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListTwoAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchListOneInfo;
import com.quaranex.www.tianxingjian.main.match.utils.GameStatus;

public class MatchListOneAdapter extends LBaseAdapter<MatchListOneInfo> {
    Context mContext;

    public MatchListOneAdapter(Context mContext) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(mContext, R.layout.item_match_list_one, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MatchListOneInfo matchListOneInfo) {
        // The cast requires the matchIvImg view in item_match_list_one to be an
        // lRoundAngleImageView.
        ImageLoadHelper.loadPic(mContext, matchListOneInfo.getPhoto(), (lRoundAngleImageView) baseViewHolder.getView(R.id.matchIvImg));
        baseViewHolder.setText(R.id.matchTvName, matchListOneInfo.getGameName());
        baseViewHolder.setImageResource(R.id.matchIvStatus, GameStatus.getGameImg(matchListOneInfo.getGameStatus()));

        baseViewHolder.setOnClickListener(R.id.matchIvImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Game type 1 goes to the intermediate list screen, which also receives the type
                // and name; every other type opens the main screen directly.
                if (matchListOneInfo.getGameType().intValue()==1){
                    mContext.startActivity(new Intent(mContext, MatchListTwoAct.class)
                            .putExtra("gameID",matchListOneInfo.getGameID())
                            .putExtra("gameType",matchListOneInfo.getGameType())
                            .putExtra("gameName",matchListOneInfo.getGameName()));
                }else {
                    mContext.startActivity(new Intent(mContext, MatchMainAct.class)
                            .putExtra("gameID",matchListOneInfo.getGameID()));
                }
            }
        });
    }
}
