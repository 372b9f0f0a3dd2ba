/*
 * Lists past members with a checkbox for each one. Selection is kept in two places: selectedList
 * holds member ids and is read by callers through getSelectedList, and each info object holds a
 * selected flag. On bind, an id found in selectedList forces that item's flag on. A tap toggles
 * both the flag and the id, then redraws every row.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.MatchOfHistoryMemberInfo;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;

import java.util.ArrayList;

//我的 /赛事/我的-->历史选手 适配器
public class MatchOfHistoryMemberAdapter extends RecyclerView.Adapter<MatchOfHistoryMemberAdapter.ViewHolder> {

    private Context context;
    private CallBack mCallback;
    /**
     * Stores ids as Long, so contains and remove compare by value; ids a caller adds here before
     * binding show up as selected.
     */
    private ArrayList<Long> selectedList = new ArrayList<>();

    private ArrayList<MatchOfHistoryMemberInfo> mList;
    public MatchOfHistoryMemberAdapter(Context context, ArrayList<MatchOfHistoryMemberInfo> list) {
        this.context = context;
        this.mList = list;
    }

    public interface CallBack {
        void itemClick(ArrayList<MatchOfHistoryMemberInfo> list);
    }


    /**
     * Returns the list itself, not a copy, so a caller adding or removing ids changes what the
     * next bind shows.
     */
    public ArrayList<Long> getSelectedList() {
        return selectedList;
    }

    @Override
    public MatchOfHistoryMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.match_of_history_member_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MatchOfHistoryMemberAdapter.ViewHolder holder, int position) {
        final MatchOfHistoryMemberInfo mInfo = mList.get(position);
        holder.nameTv.setText(mInfo.getName());
        if (mInfo.getSex() == 1) {
            holder.sexTv.setText("男");
        } else {
            holder.sexTv.setText("女");
        }
        holder.cardTypeTv.setText(mInfo.getIdCardTypeName());
        holder.idcardTv.setText(MyHelpUtils.formatCode(mInfo
                .getIdentityCard()));
        holder.telTv.setText(MyHelpUtils
                .formatCode(mInfo.getTel()));

        // Bind can only turn a flag on; for example, if a caller adds id 7, member 7 shows
        // selected on its next bind. A flag is turned off only by a tap.
        if(selectedList.contains(mInfo.getMemberID())){
            mInfo.setSelected(true);
        }

        if (mInfo.isSelected()) {
            holder.selectedIv
                    .setImageResource(R.mipmap.club_btn_sel);
        } else {
            holder.selectedIv
                    .setImageResource(R.mipmap.club_btn_unsel);
        }
        holder.selectMemberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove is given the boxed id, so it removes by value and not by index.
                if (mInfo.isSelected()) {
                    if(selectedList.contains(mInfo.getMemberID())){
                        selectedList.remove(mInfo.getMemberID());
                    }
                    mInfo.setSelected(false);

                } else {
                    // The add needs no duplicate check because bind has already set the flag for
                    // any id already listed, leaving this branch for unlisted members.
                    selectedList.add(mInfo.getMemberID());
                    mInfo.setSelected(true);
                }
                // Redraws every row so the icons match the changed flags; no callback is invoked.
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once when it is inflated, so binding only sets their text and icon.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout selectMemberLayout;
        public ImageView selectedIv;
        public TextView nameTv;
        public TextView sexTv;
        public TextView idcardTv;
        public TextView cardTypeTv;
        public TextView telTv;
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
        }
    }

}
