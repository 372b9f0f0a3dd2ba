/*
 * Binds each team player to a row that shows the name, a sex label and icon, a level badge, the
 * role name and an avatar. Role names come from a lookup list handed in through setRoleInfos.
 * Until that list is set, every role shows as empty text in the plain color. Level text comes from
 * MatchUtils.getDictValuesByKeys, and the badge is hidden when that lookup gives an empty string.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.info.TeamListPlayerInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchUtils;

import java.util.List;

public class TeamListPlayerAdapter extends LBaseAdapter<TeamListPlayerInfo> {

    Context context;
    /**
     * Table that maps role codes to names. It stays null until setRoleInfos is called.
     */
    private List<RoleInfo> roleInfos;

    public void setRoleInfos(List<RoleInfo> roleInfos) {
        this.roleInfos = roleInfos;
    }

    public TeamListPlayerAdapter(Context context) {
        super(context, R.layout.item_player_list, null);
        this.context = context;

    }

    /**
     * Scans the list in order and returns the first entry whose code matches. A missing table or
     * an unknown code gives an empty string. Example: codes [1, 2] with roleType 2 return the
     * second entry's name.
     */
    private String getRoleName(Integer roleType){
        if (roleInfos != null) {
            for (int i = 0; i < roleInfos.size(); i++) {
                if (roleInfos.get(i).getCode() == roleType) {
                    return roleInfos.get(i).getName();
                }
            }
        } else {
            return "";
        }
        return "";
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeamListPlayerInfo teamListPlayerInfo) {
        // A sex value of 1 picks the first label and the man icon, and any other value picks the
        // second label and the female icon. The leader marker is hidden for every row.
        baseViewHolder.setText(R.id.itemPlayerName,teamListPlayerInfo.getName()).
                setText(R.id.itemPlayerAge,teamListPlayerInfo.getSex() == 1 ? "男" : "女").
                setImageResource(R.id.itemPlayerSex,teamListPlayerInfo.getSex() == 1 ? R.mipmap.coach_ic_man_nor : R.mipmap.coach_ic_female_nor).
                setVisible(R.id.itemPlayerIsLeader,false);

        // The dictionary lookup runs once for the test and again for the text. A non-empty value
        // shows the badge.
        if (MatchUtils.getDictValuesByKeys(teamListPlayerInfo.getLevel()).equals("")){
            baseViewHolder.setVisible(R.id.itemPlayerStatus,false);
        }else {
            baseViewHolder.setVisible(R.id.itemPlayerStatus,true).
                setText(R.id.itemPlayerStatus, MatchUtils.getDictValuesByKeys(teamListPlayerInfo.getLevel()));
        }
        TextView tvRole = baseViewHolder.getView(R.id.tv_role);

        // Only an exact match with the leader literal gets the highlight color. Both branches set
        // a color, so a recycled row is always reset.
        if ("领队".equals(getRoleName(teamListPlayerInfo.getRoleType()))) {
            tvRole.setTextColor(LColorUtil._1d9df4);

        } else {
            tvRole.setTextColor(LColorUtil._939393);
        }
        tvRole.setText(getRoleName(teamListPlayerInfo.getRoleType()));

        // The member photo path is appended to a fixed media base address, and header_no is passed
        // as the fallback image.
        ImageLoadHelper.loadPic(mContext, "http://media.sportsapp.example/app/" + teamListPlayerInfo.getMemberPhoto(),
                (CircularImage) baseViewHolder.getView(R.id.itemPlayHeader), R.mipmap.header_no);
    }
}
