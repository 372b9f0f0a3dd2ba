/*
 * Shows the teams built during sign-up, each a MatchSelectedMemberInfo. Every row has the team's
 * name as title, a nested ListView of members drawn by MatchTeamCreateMemberInfoAdapter, and a
 * delete action. The role list from setRoleInfos is handed to each nested adapter when its row
 * binds, so the role labels depend on it being set before the list draws. Deleting goes through a
 * two-button LMessageAlert, and the left button removes the team from teamList and passes that
 * list to the CallBack. getSelectedId flattens every member of every team into its ID as a string.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchSelectedMemberInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目报名-Adapter
 */

public class MatchTeamCreateMsgConfirmAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    /**
     * Overwritten on every getView with the team being bound, so it is meaningful only inside that
     * call.
     */
    private MatchSelectedMemberInfo mInfos;
    private ArrayList<MatchSelectedMemberInfo> teamList;
    private Context mContext;
    private CallBack mCallBack;
    /**
     * Stays null until setRoleInfos is called, and is passed as-is to each nested adapter.
     */
    private List<RoleInfo> roleInfos;

    public MatchTeamCreateMsgConfirmAdapter(Context context, ArrayList<MatchSelectedMemberInfo> teamList, CallBack callBack) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.teamList = teamList;
        this.mContext = context;
        this.mCallBack = callBack;
    }

    public void setRoleInfos(List<RoleInfo> roleInfos) {
        this.roleInfos = roleInfos;
    }

    /**
     * Walks teams in order and each team's members in order, so the IDs follow display order:
     * teams [5, 7] and [9] give "5", "7", "9". Duplicates are kept, and an empty teamList gives an
     * empty list. Each member is cast to TeamMemberSummary, so the member lists must hold that
     * type.
     */
    public ArrayList<String> getSelectedId() {
        ArrayList<String> selectedId = new ArrayList<>();

        for (int i = 0; i < teamList.size(); i++) {
            for (int j = 0; j < teamList.get(i).getTeamMemberList().size(); j++) {
                // Appending "" converts the numeric ID to its string form.
                selectedId.add(((LeaderMemberWithGameInfo.TeamMemberSummary) teamList.get(i).getTeamMemberList().get(j)).getMemberID()+"");
            }
        }

        return selectedId;
    }

    @Override
    public int getCount() {
        return teamList.size();
    }

    @Override
    public MatchSelectedMemberInfo getItem(int position) {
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

        // The title is the team's own name, not its position.
        viewHolder.teamNumTv.setText(mInfos.getTeamName());


        // A fresh nested adapter on each bind, given the current role list, so recycled rows never
        // show another team's members or an older role list.
        MatchTeamCreateMemberInfoAdapter mAdapter = new MatchTeamCreateMemberInfoAdapter(mContext, mInfos.getTeamMemberList());
        mAdapter.setRoleInfos(roleInfos);
        viewHolder.lvList.setAdapter(mAdapter);

        viewHolder.deleteTeamInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LMessageAlert messageAlert = new LMessageAlert(mContext);
                // Only left() changes data; right() is empty, so choosing it leaves teamList
                // untouched.
                messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定解散该队伍吗？"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        // Removes by the index captured at bind, then hands the same list object,
                        // now one team shorter, to the CallBack.
                        teamList.remove(position);
                        mCallBack.itemDelete(teamList);
                    }

                    @Override
                    public void right() {

                    }
                }, 2, false);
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
     * Receives teamList after the removal.
     */
    public interface CallBack {
        void itemDelete(ArrayList<MatchSelectedMemberInfo> teamList);
    }
}
