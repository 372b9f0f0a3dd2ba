/*
 * Lists team members with a check mark for each one. Each TeamMemberSummary carries its own
 * selected flag, and selectedList mirrors the selected objects; the whole list is handed to
 * CallBack after every tap. Role names are looked up in roleInfos, supplied through setRoleInfos;
 * until then the role text is empty and grey. Tapping the role text opens MatchPreviewMemberAct.
 * After setSelectedId, that intent also carries an edit flag and the id list. resetSelected
 * reapplies selectedList to the flags in mList.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.match.activity.MatchPreviewMemberAct;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;

import java.util.ArrayList;
import java.util.List;

//我的 /赛事/ 添加常用参赛选手 --》选手列表
public class MatchMemberAdapter extends RecyclerView.Adapter<MatchMemberAdapter.ViewHolder> {

    private Context context;
    private CallBack mCallback;
    private List<RoleInfo> roleInfos;

    /**
     * Only forwarded to the preview screen; it plays no part in this adapter's own check marks.
     */
    ArrayList<String> selectedId = new ArrayList<>();  // 必须选中的成员

    /**
     * Stays false until setSelectedId is called, and gates the extra intent data in the role
     * click.
     */
    boolean needSendSel = false;   // 是否需要传选中的 Id
    /**
     * Holds the same objects as mList, and the callback receives this list itself, so later taps
     * change what the caller already holds.
     */
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> selectedList = new ArrayList<>();

    /**
     * The caller's list is kept by reference; getItemCount reads its size, so it must be non-null
     * before the adapter is bound.
     */
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mList;
    public MatchMemberAdapter(Context context, ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> list, CallBack callback) {
        this.context = context;
        this.mList = list;
        this.mCallback = callback;
    }


    public void setRoleInfos(List<RoleInfo> roleInfos) {
        this.roleInfos = roleInfos;
    }
    /**
     * Scans roleInfos in order and returns the first matching name. It returns "" when roleInfos
     * is unset or no code matches; for example, code 3 against codes 1 and 2 gives an empty role
     * label.
     */
    private String getRoleName(Integer code) {
        String roleName = "";
        if(roleInfos == null){
            return roleName;
        }

        for (int i = 0; i < roleInfos.size(); i++) {
            if (roleInfos.get(i).getCode() == code) {
                roleName = roleInfos.get(i).getName();
                return roleName;
            }
        }

        return roleName;

    }


    /**
     * Replaces the previous id list rather than merging with it, and the flag stays true from then
     * on.
     */
    public void setSelectedId(ArrayList<String> selectedId) {
        this.selectedId = selectedId;
        needSendSel = true;
    }

    public interface CallBack {
        void itemClick(ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> list);
    }

    /**
     * Only sets flags to true and never clears one. A member is marked when its memberID equals
     * that of any entry in selectedList. No refresh is triggered, so the caller must notify the
     * adapter to show the change.
     */
    public void resetSelected() {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < selectedList.size(); j++) {
                    if (mList.get(i).getMemberID().equals(selectedList.get(j).getMemberID())) {
                        mList.get(i).setSelected(true);
                    }
                }
            }
        }
    }


    @Override
    public MatchMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.match_member_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchMemberAdapter.ViewHolder holder, int position) {
        final LeaderMemberWithGameInfo.TeamMemberSummary mInfo = mList.get(position);
        holder.nameTv.setText(mInfo.getName());
        if (mInfo.getSex() == 1) {
            holder.sexTv.setText("男");
        } else {
            holder.sexTv.setText("女");
        }

        // The team-leader role name is shown in blue and any other name in grey; an empty name
        // also falls to grey.
        if ("领队".equals(getRoleName(mInfo.getRoleType()))) {
            holder.tvRole.setTextColor(LColorUtil._1d9df4);
        }else{
            holder.tvRole.setTextColor(LColorUtil._939393);
        }
        holder.tvRole.setText(getRoleName(mInfo.getRoleType()));

        holder.cardTypeTv.setText(mInfo.getCertificateName());
        holder.idcardTv.setText(MyHelpUtils.formatCode(mInfo
                .getIdentityCard()));
        holder.telTv.setText(MyHelpUtils
                .formatCode(mInfo.getTel()));
        // Role type 1 shows the icon; INVISIBLE rather than GONE keeps its space, so the other
        // fields stay in place.
        if (mInfo.getRoleType() == 1) {
            holder.roleTypeIv.setVisibility(View.VISIBLE);
        } else {
            holder.roleTypeIv.setVisibility(View.INVISIBLE);
        }
        // The icon follows the flag stored on the item, so a recycled row shows the right state
        // for whichever member it now holds.
        if (mInfo.isSelected()) {
            holder.selectedIv
                    .setImageResource(R.mipmap.events_btn_selected);
        } else {
            holder.selectedIv
                    .setImageResource(R.mipmap.events_btn_unselected);
        }
        holder.selectMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deselecting drops entries with this memberID from selectedList. Selecting first
                // drops any such entry and then appends the current object, so the member ends up
                // listed once.
                if (mInfo.isSelected()) {
                    mInfo.setSelected(false);
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (mInfo.getMemberID().equals(
                                selectedList.get(i).getMemberID())) {
                            selectedList.remove(i);

                        }
                    }
                } else {
                    mInfo.setSelected(true);
                    // 比较当前列表中是否存在
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (mInfo.getMemberID().equals(
                                selectedList.get(i).getMemberID())) {
                            selectedList.remove(i);
                        }
                    }
                    selectedList.add(mInfo);
                }

                // The whole list is redrawn before the callback, so the caller sees the list after
                // this tap's change.
                notifyDataSetChanged();
                mCallback.itemClick(selectedList);
            }
        });


        holder.tvRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context,MatchPreviewMemberAct.class);
                intent.putExtra("memberID",mInfo.getMemberID());

                // The edit flag and id list are sent only after setSelectedId has been called.
                if (needSendSel){
                    intent.putExtra("judge_can_edit", true);
                    intent.putStringArrayListExtra("selectedId",selectedId);
                }
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();

    }

    /**
     * Looks up the row's views once when it is inflated, so binding only sets their contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectMemberLayout;
        public ImageView selectedIv;
        public TextView nameTv;
        public TextView sexTv;
        public TextView idcardTv;
        public TextView cardTypeTv;
        public TextView telTv;
        public ImageView roleTypeIv;
        public TextView tvRole;
        public LinearLayout editMemberLayout;
        public ViewHolder(View itemview) {
            super(itemview);
            selectMemberLayout = (LinearLayout) itemview
                    .findViewById(R.id.selectMemberLayout);
            selectedIv = (ImageView) itemview.findViewById(R.id.selectedIv);
            nameTv = (TextView) itemview.findViewById(R.id.nameTv);
            sexTv = (TextView) itemview.findViewById(R.id.sexTv);
            idcardTv = (TextView) itemview.findViewById(R.id.idcardTv);
            cardTypeTv = (TextView) itemview.findViewById(R.id.cardTypeTv);
            telTv = (TextView) itemview.findViewById(R.id.telTv);
            roleTypeIv = (ImageView) itemview.findViewById(R.id.roleTypeIv);
            tvRole = (TextView)itemview.findViewById(R.id.tv_role);
            editMemberLayout = (LinearLayout) itemview.findViewById(R.id.editMemberLayout);

        }
    }

}
