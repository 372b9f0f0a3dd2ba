/*
 * Binds each finished match pairing to a row with both team names, scores and avatars, plus an
 * expandable list of per-game details. rankRules decides whether the scores are win counts (0) or
 * total scores (any other value), and both the score text and the choice of avatar image follow
 * it. The adapter does not change isOpen or load details itself. Taps are reported through
 * TimeMatchInterface with the row position, and a row reflects isOpen and its detail list only
 * when it is bound again.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.match.iinterface.TimeMatchInterface;
import com.quaranex.www.tianxingjian.main.match.info.ScoreCurrentCompleteInfo;

public class TimeMatchCompleteAdapter extends LBaseAdapter<ScoreCurrentCompleteInfo> {
    Context context;
    /**
     * Must be set before any row is bound. It is unboxed for the comparison with 0, so a null
     * value throws.
     */
    Integer rankRules;
    /**
     * Optional. While it is null, taps on the row header do nothing.
     */
    TimeMatchInterface timeMatchInterface;

    public TimeMatchInterface getTimeMatchInterface() {
        return timeMatchInterface;
    }

    public void setTimeMatchInterface(TimeMatchInterface timeMatchInterface) {
        this.timeMatchInterface = timeMatchInterface;
    }

    public TimeMatchCompleteAdapter(Context context) {
        super(context, R.layout.item_match_complete, null);
        this.context = context;
    }

    public Integer getRankRules() {
        return rankRules;
    }

    public void setRankRules(Integer rankRules) {
        this.rankRules = rankRules;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final ScoreCurrentCompleteInfo scoreCurrentCompleteInfo) {
        // The score getters return strings, as the parseInt calls below show, so the same text is
        // shown and then parsed for the comparison.
        baseViewHolder.setText(R.id.matchCompleteLeftName, scoreCurrentCompleteInfo.getTeamLeftName())
                .setText(R.id.matchCompleteLeftScore, rankRules == 0 ? scoreCurrentCompleteInfo.getTeamLeftWinNum() : scoreCurrentCompleteInfo.getTeamLeftTotalScore())
                .setText(R.id.matchCompleteRightName, scoreCurrentCompleteInfo.getTeamRightName())
                .setText(R.id.matchCompleteRightScore, rankRules == 0 ? scoreCurrentCompleteInfo.getTeamRightWinNum() : scoreCurrentCompleteInfo.getTeamRightTotalScore());
        if(rankRules == 0){
            // Each score string must hold a plain integer, or parseInt throws
            // NumberFormatException. The higher side gets portrait_2 and the lower side
            // portrait_1, and a tie gives both sides portrait_2. Example: left "3", right "1"
            // gives left _2, right _1.
            if(Integer.parseInt(scoreCurrentCompleteInfo.getTeamLeftWinNum())>Integer.parseInt(scoreCurrentCompleteInfo.getTeamRightWinNum())){
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_2);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_1);
            }else if(Integer.parseInt(scoreCurrentCompleteInfo.getTeamLeftWinNum())<Integer.parseInt(scoreCurrentCompleteInfo.getTeamRightWinNum())){
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_1);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_2);
            }else {
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_2);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_2);
            }
        }else {
            // Same rule applied to total scores. Example: left "12", right "15" gives left _1,
            // right _2.
            if(Integer.parseInt(scoreCurrentCompleteInfo.getTeamLeftTotalScore())>Integer.parseInt(scoreCurrentCompleteInfo.getTeamRightTotalScore())){
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_2);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_1);
            }else if(Integer.parseInt(scoreCurrentCompleteInfo.getTeamLeftTotalScore())<Integer.parseInt(scoreCurrentCompleteInfo.getTeamRightTotalScore())){
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_1);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_2);
            }else {
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamLeftPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteLeftHeader), R.mipmap.event_bg_head_portrait_2);
                ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + scoreCurrentCompleteInfo.getTeamRightPhoto(),
                        (CircularImage) baseViewHolder.getView(R.id.matchCompleteRightHeader), R.mipmap.event_bg_head_portrait_2);
            }
        }

        // A fresh detail adapter is made on every bind, even for collapsed rows where it is never
        // attached.
        TimeMatchCompleteDetailAdapter timeMatchCompleteDetailAdapter = new TimeMatchCompleteDetailAdapter(context);
        // The detail list shows only when the item is open and its details are present. An open
        // item with null details stays collapsed with the down arrow until the data is set.
        if(!scoreCurrentCompleteInfo.isOpen()){
            baseViewHolder.getView(R.id.matchCompleteRv).setVisibility(View.GONE);
            baseViewHolder.setImageResource(R.id.matchCompleteIv,R.mipmap.event_btn_arrow_down);
        }else if(scoreCurrentCompleteInfo.getTimeMatchCompleteDetailInfos() == null){
            baseViewHolder.getView(R.id.matchCompleteRv).setVisibility(View.GONE);
            baseViewHolder.setImageResource(R.id.matchCompleteIv,R.mipmap.event_btn_arrow_down);
        } else {
            baseViewHolder.getView(R.id.matchCompleteRv).setVisibility(View.VISIBLE);
            baseViewHolder.setImageResource(R.id.matchCompleteIv,R.mipmap.event_btn_arrow_up);
            // The layout manager and adapter are set again on each bind because the row view may
            // be recycled from another item.
            RecyclerView matchCompleteRv = baseViewHolder.getView(R.id.matchCompleteRv);
            matchCompleteRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            matchCompleteRv.setAdapter(timeMatchCompleteDetailAdapter);
            timeMatchCompleteDetailAdapter.setNewData(scoreCurrentCompleteInfo.getTimeMatchCompleteDetailInfos());
        }

        // The listener reads the item's state at tap time. An open item asks to close and a closed
        // one asks to open.
        baseViewHolder.setOnClickListener(R.id.matchCompleteRl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(timeMatchInterface != null){
                    if(scoreCurrentCompleteInfo.isOpen()){
                        timeMatchInterface.close(baseViewHolder.getPosition());
                    }else {
                        // pass the item only when its details still have to be loaded
                        if(scoreCurrentCompleteInfo.getTimeMatchCompleteDetailInfos() == null){
                            timeMatchInterface.open(baseViewHolder.getPosition(),scoreCurrentCompleteInfo);
                        }else {
                            timeMatchInterface.open(baseViewHolder.getPosition(),null);
                        }
                    }
                }
            }
        });
        // Only the last row shows the bottom view. Every other row hides it explicitly, so a
        // recycled view cannot carry it over.
        if(getItemCount() - 1 == baseViewHolder.getPosition()){
            baseViewHolder.setVisible(R.id.matchBottom,true);
        }else{
            baseViewHolder.setVisible(R.id.matchBottom,false);
        }
    }
}
