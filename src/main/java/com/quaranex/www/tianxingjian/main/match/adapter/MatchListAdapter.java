/*
 * Lists sub-match names. Tapping a name passes its ID and name to MatchListInterfaces.startAct, if
 * a listener is set.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.iinterface.MatchListInterfaces;
import com.quaranex.www.tianxingjian.main.match.info.MatchListInfo;

public class MatchListAdapter extends LBaseAdapter<MatchListInfo> {

    Context context;

    public MatchListAdapter(Context context) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(context, R.layout.time_match_item, null);
        this.context = context;
    }

    /**
     * Optional click target; when it is null, taps on a name do nothing.
     */
    MatchListInterfaces matchListInterfaces;

    public MatchListInterfaces getMatchListInterfaces() {
        return matchListInterfaces;
    }

    public void setMatchListInterfaces(MatchListInterfaces matchListInterfaces) {
        this.matchListInterfaces = matchListInterfaces;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MatchListInfo timeMatchListInfo) {
        baseViewHolder.setText(R.id.timeMatchNameTv, timeMatchListInfo.getSubitemMatchName());
        baseViewHolder.setOnClickListener(R.id.timeMatchNameTv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (matchListInterfaces != null) {
                    // Opening the detail screen is left to the listener; the adapter only supplies
                    // the ID and the name.
                    matchListInterfaces.startAct(timeMatchListInfo.getSubitemMatchID(), timeMatchListInfo.getSubitemMatchName());
                }
            }
        });
    }
}
