/*
 * Shows the user's matches as list rows, each displaying a match name and opening
 * MatchOfMineDetailsAct for that match when tapped. getView inflates match_of_mine_item only when
 * the ListView passes no recycled row. It caches the two child views in a ViewHolder stored as the
 * row's tag. It then rebinds the text and the click handling on every call.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.activity.MatchOfMineDetailsAct;
import com.quaranex.www.tianxingjian.main.match.activity.MatchOfMineListAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchVoInfo;

import java.util.List;

public class MatchOfMineListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private List<MatchVoInfo> mInfos;
    /**
     * Typed as the concrete activity because it serves both as the Context for the inflater and as
     * the object that starts the details screen.
     */
    private MatchOfMineListAct mContext;

    public MatchOfMineListAdapter(MatchOfMineListAct context,
                               List<MatchVoInfo> infos) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInfos = infos;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public MatchVoInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so the click listener below captures the item of this bind, not one from a later
        // bind.
        final MatchVoInfo info = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.match_of_mine_item,parent, false);
            viewHolder.selectedMatchLayout = (LinearLayout) convertView.findViewById(R.id.selectedMatchLayout);
            viewHolder.matchNameTv = (TextView) convertView.findViewById(R.id.matchNameTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        viewHolder.matchNameTv.setText(info.getMatchName());
        // A new listener replaces the previous row item's listener on every bind, so a recycled
        // row never opens the match it showed before.
        viewHolder.selectedMatchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MatchOfMineDetailsAct.class);
                // Both IDs go along as extras, keyed "matchID" and "gameID".
                intent.putExtra("matchID", info.getMatchID());
                intent.putExtra("gameID", info.getGameID());
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        LinearLayout selectedMatchLayout;
        TextView matchNameTv;
    }
}
