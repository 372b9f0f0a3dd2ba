/*
 * Lists the members of one team with name, certificate type and a role label. The label text comes
 * from matching the member's role code against the role list given to setRoleInfos. A label equal
 * to "领队" (team leader) is drawn in the highlight colour, and every other label in grey. Rows
 * reuse their views through a ViewHolder kept as the row tag.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 建立队伍-Adapter
 */

public class MatchTeamCreateMemberInfoAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mInfos;
    private Context mContext;
    /**
     * Stays null until setRoleInfos is called; while it is null, every role label is empty.
     */
    private List<RoleInfo> roleInfos;

    public MatchTeamCreateMemberInfoAdapter(Context context, ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> infos) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInfos = infos;
        this.mContext = context;
    }

    /**
     * Takes effect at the next getView; rows already drawn keep their old label until the list
     * redraws them.
     */
    public void setRoleInfos(List<RoleInfo> roleInfos) {
        this.roleInfos = roleInfos;
    }

    /**
     * Linear search that returns the name of the first role whose code matches; with no match or
     * no role list it returns "", so the label is blank rather than null. Duplicate codes resolve
     * to the earliest entry.
     */
    private String getRoleName(Integer roleCode){
        if(roleInfos!=null){
            for(int i=0;i<roleInfos.size();i++){
                if(roleInfos.get(i).getCode()==roleCode){
                    return roleInfos.get(i).getName();
                }
            }
            return "";
        }
        return "";
    }

    @Override
    public int getCount() {
        return mInfos.size();
    }

    @Override
    public LeaderMemberWithGameInfo.TeamMemberSummary getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The member at this position comes straight from the list given to the constructor.
        LeaderMemberWithGameInfo.TeamMemberSummary info = getItem(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.match_teams_member_items, parent, false);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
            viewHolder.idcardTypeTv = (TextView) convertView.findViewById(R.id.idcardTypeTv);
            viewHolder.idCardTv = (TextView) convertView.findViewById(R.id.idcardTv);
            viewHolder.telTv = (TextView) convertView.findViewById(R.id.telTv);
            viewHolder.tvRole = (TextView) convertView.findViewById(R.id.tv_role);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameTv.setText(info.getName());
        viewHolder.idcardTypeTv.setText(info.getCertificateName());
        // getRoleName runs twice per row, once for the colour and once for the text, and both
        // calls walk the same role list.
        if("领队".equals(getRoleName(info.getRoleType()))){
            // The colour is set in both branches, so a recycled row that showed a leader does not
            // keep the highlight.
            viewHolder.tvRole.setTextColor(LColorUtil._1d9df4);
        }else{
            viewHolder.tvRole.setTextColor(LColorUtil._939393);
        }
        viewHolder.tvRole.setText(getRoleName(info.getRoleType()));

        return convertView;
    }

    private static class ViewHolder {
        TextView nameTv;
        TextView idcardTypeTv;
        TextView idCardTv;
        TextView telTv;
        TextView tvRole;

    }


}
