/*
 * Binds each match entry in the item_match_list_two layout. The match photo is loaded into
 * matchIvImg and the name is set. The status icon comes from GameStatus.getMarchImg applied to the
 * match status. Tapping the photo opens MatchMainAct with the entry's "matchID" extra.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.info.MatchListTwoInfo;
import com.quaranex.www.tianxingjian.main.match.utils.GameStatus;

public class MatchListTwoAdapter extends LBaseAdapter<MatchListTwoInfo> {

    /**
     * Holds the same context given to the base class; it is used for image loading and for
     * starting the detail screen.
     */
    Context mContext;

    public MatchListTwoAdapter(Context mContext) {
        super(mContext, R.layout.item_match_list_two, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MatchListTwoInfo matchListTwoInfo) {
        ImageLoadHelper.loadPic(mContext,matchListTwoInfo.getMatchPhoto(), (ImageView) baseViewHolder.getView(R.id.matchIvImg));
        baseViewHolder.setText(R.id.matchTvName,matchListTwoInfo.getMatchName())
                .setImageResource(R.id.matchIvStatus, GameStatus.getMarchImg(matchListTwoInfo.getMatchStatus()))
                .setOnClickListener(R.id.matchIvImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, MatchMainAct.class).putExtra("matchID", matchListTwoInfo.getMatchID()));
                    }
                });

    }
}
