/*
 * Shows a confirmation list of teams, where each team is a list of strings. Every team row has a
 * numbered title, a nested ListView of its members drawn by MatchTeamMemberInfoAdapter, and a
 * delete action. Deleting first asks for confirmation through WarnUtil.Warn. It then removes the
 * team from the shared teamList, refreshes this list, and hands the same shortened list to the
 * CallBack.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.utils.WarnUtil;

import java.util.List;

/**
 * 项目报名-Adapter
 */

public class MatchTeamConfirmInfoAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Overwritten on every getView with the team being bound, so it only has meaning within a
     * single call.
     */
    private List<String> mInfos;
    /**
     * Held by reference, so deleting a team changes the caller's list in place.
     */
    private List<List<String>> teamList;
    private Context mContext;
    private CallBack mCallBack;

    public MatchTeamConfirmInfoAdapter(Context context,
                                       List<List<String>> teamList,CallBack callBack) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.teamList = teamList;
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return teamList.size();
    }

    @Override
    public List<String> getItem(int position) {
        return teamList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        mInfos = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.match_teams_confirm_items, parent, false);
            viewHolder.teamNumTv = (TextView) convertView.findViewById(R.id.teamNumTv);
            viewHolder.deleteTeamInfoTv = (TextView) convertView.findViewById(R.id.deleteTeamInfoTv);
            viewHolder.lvList = (ListView) convertView.findViewById(R.id.lvList);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Titles are numbered from 1 by position, so later teams renumber after a deletion:
        // removing the second of three teams makes the third show "队伍2".
        viewHolder.teamNumTv.setText("队伍" + (position + 1));

        // A new member adapter on each bind keeps a recycled row from showing the previous team's
        // members.
        MatchTeamMemberInfoAdapter mAdapter = new MatchTeamMemberInfoAdapter(mContext, mInfos);
        viewHolder.lvList.setAdapter(mAdapter);

        viewHolder.deleteTeamInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WarnUtil.Warn(mContext, "确定解散该队伍吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position was captured when the row was bound; notifyDataSetChanged
                        // right after the removal rebinds every row, so each listener holds a
                        // current index before the next tap.
                        teamList.remove(position);
                        MatchTeamConfirmInfoAdapter.this.notifyDataSetChanged();

                        // Called without a null check, so the constructor needs a non-null
                        // callback.
                        mCallBack.itemDelete(teamList);
                    }
                });
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        TextView teamNumTv;
        TextView deleteTeamInfoTv;
        ListView lvList;
    }

    /**
     * Tells the owner that a team was removed and passes the already shortened list.
     */
    public interface CallBack {
        void itemDelete(List<List<String>> teamList);
    }
}
