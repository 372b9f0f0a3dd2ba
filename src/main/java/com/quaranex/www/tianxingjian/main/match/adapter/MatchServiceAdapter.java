/*
 * Lists top-level matches, each with a picture and a title in which the adapter's current keyword
 * is highlighted. Taps are routed by game type. Rows with game type 1 open MatchListTwoAct, while
 * every other type goes straight to MatchMainAct.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListTwoAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchListOneInfo;

public class MatchServiceAdapter extends LBaseAdapter<MatchListOneInfo> {


    public MatchServiceAdapter(Context context) {
        super(context, R.layout.item_service_match, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchListOneInfo item) {
        ImageLoadHelper.loadPic(mContext, item.getPhoto(), (ImageView) helper.getView(R.id.iv_img));
        // keyword is a field inherited from LBaseAdapter; it is passed with the game name and a
        // colour constant to Util.KeywordUtil.highlightKeyWord to build the title text.
        helper.setText(R.id.tv_title, Util.KeywordUtil.highlightKeyWord(ColorUtil._1d9df4, item.getGameName(), keyword));
        // The listener goes on the whole row and is replaced on each bind, so a recycled row
        // routes by the item it now shows.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 carries gameID, gameType and gameName forward as extras; all other types
                // pass only gameID.
                if (item.getGameType() == 1) {
                    mContext.startActivity(new Intent(mContext, MatchListTwoAct.class).putExtra("gameID", item.getGameID()).putExtra("gameType", item.getGameType()).putExtra("gameName", item.getGameName()));
                } else {
                    mContext.startActivity(new Intent(mContext, MatchMainAct.class).putExtra("gameID", item.getGameID()));
                }
            }
        });
    }
}
