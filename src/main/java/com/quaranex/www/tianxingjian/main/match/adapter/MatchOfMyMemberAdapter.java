/*
 * Binds team member summaries to RecyclerView rows that show name, sex, certificate type,
 * formatted ID-card number, phone and a role icon. onCreateViewHolder inflates
 * match_of_my_member_item, and the ViewHolder looks up each child view once. onBindViewHolder
 * fills those views from the mList entry at the position. It also wires the edit area to open
 * MatchPreviewMemberAct for that member. The list passed to the constructor is stored by
 * reference, and its size is the item count.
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
import com.quaranex.www.tianxingjian.main.match.activity.MatchPreviewMemberAct;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;

import java.util.ArrayList;

/**
 * 我的项目-查看成员-Adapter
 */

public class MatchOfMyMemberAdapter extends RecyclerView.Adapter<MatchOfMyMemberAdapter.ViewHolder> {
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mList;
    private Context context;

    public MatchOfMyMemberAdapter(Context context, ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MatchOfMyMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.match_of_my_member_item, parent, false);
        return new MatchOfMyMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchOfMyMemberAdapter.ViewHolder holder, int position) {
        final LeaderMemberWithGameInfo.TeamMemberSummary mInfo=mList.get(position);

        holder.nameTv.setText(mInfo.getName());
        // Sex code 1 shows "男" (male); any other value, including 0 or an unknown code, shows "女"
        // (female).
        if(mInfo.getSex()==1){
            holder.sexTv.setText("男");
        }else{
            holder.sexTv.setText("女");
        }
        holder.cardTypeTv.setText(mInfo.getCertificateName());
        // The ID-card number and the phone both pass through MyHelpUtils.formatCode before
        // display; the phone is read through mList.get(position), which is the same item as mInfo.
        holder.idcardTv.setText(MyHelpUtils.formatCode(mInfo.getIdentityCard()));
        holder.telTv.setText(MyHelpUtils.formatCode(mList.get(position).getTel()));
        // Role type 1 shows the icon; any other value makes it INVISIBLE rather than GONE, so the
        // row keeps the icon's space and its layout does not shift between rows.
        if(mInfo.getRoleType()==1){
            holder.roleTypeIv.setVisibility(View.VISIBLE);
        }else{
            holder.roleTypeIv.setVisibility(View.INVISIBLE);
        }

        // Set again on every bind so a recycled holder opens the member it now shows; the captured
        // final mInfo supplies the memberID extra.
        holder.editMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MatchPreviewMemberAct.class);
                intent.putExtra("memberID", mInfo.getMemberID());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTv;
        public TextView sexTv;
        public TextView idcardTv;
        public TextView cardTypeTv;
        public TextView telTv;
        public ImageView roleTypeIv;
        public LinearLayout editMemberLayout;

        /**
         * Looks up every child view once at creation, so binding only has to set values.
         */
        public ViewHolder(View view) {
            super(view);

            nameTv = (TextView) view.findViewById(R.id.nameTv);
            sexTv = (TextView) view.findViewById(R.id.sexTv);
            idcardTv = (TextView) view.findViewById(R.id.idcardTv);
            cardTypeTv = (TextView) view.findViewById(R.id.cardTypeTv);
            telTv = (TextView) view.findViewById(R.id.telTv);
            roleTypeIv = (ImageView) view.findViewById(R.id.roleTypeIv);
            editMemberLayout = (LinearLayout) view.findViewById(R.id.editMemberLayout);
        }
    }
}
