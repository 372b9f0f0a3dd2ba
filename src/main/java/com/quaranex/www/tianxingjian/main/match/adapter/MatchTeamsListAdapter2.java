/*
 * Shows each sub-match application as a name cell whose background and text color switch on the
 * item's status. The constructor passes null as the initial data to the base adapter.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.SubitemMatchApplyInfo;

public class MatchTeamsListAdapter2 extends LBaseAdapter<SubitemMatchApplyInfo>{

    public MatchTeamsListAdapter2(Context context) {
        super(context, R.layout.match_teams_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubitemMatchApplyInfo item) {
        helper.setText(R.id.teamNameTv, item.getSubitemMatchName());

        // status 10 shows the item as selectable, anything else as disabled
        if(item.getSubitemMatchStatus() == 10) {
            // Both branches set the background and the color, so a recycled cell never keeps the
            // look of its previous item.
            helper.getView(R.id.teamNameTv).setBackgroundResource(R.drawable.match_bg_shape);
            helper.setTextColor(R.id.teamNameTv, mContext.getResources().getColor(R.color._1d1d26));
        }else {
            helper.getView(R.id.teamNameTv).setBackgroundResource(R.drawable.match_bg_shape_unable);
            helper.setTextColor(R.id.teamNameTv, mContext.getResources().getColor(R.color._939393));
        }
    }
}
