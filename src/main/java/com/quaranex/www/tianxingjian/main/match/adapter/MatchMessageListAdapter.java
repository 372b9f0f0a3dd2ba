/*
 * Binds announcement rows. Each row gets a status icon chosen by MatchMessageListType.get for the
 * announcement type, the title, and a pin marker when top is nonzero. Tapping item_mess opens
 * MatchMessageListDetailAct with the row's "announcementID".
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMessageListDetailAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchMessageListInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchMessageListType;

public class MatchMessageListAdapter extends LBaseAdapter<MatchMessageListInfo> {
    /**
     * The same context passed to the base class, kept here to start the detail screen.
     */
    Context context;
    public MatchMessageListAdapter(Context mContext) {
        super(mContext, R.layout.item_match_message_list, null);
        this.context = mContext;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MatchMessageListInfo matchMessageListInfo) {
        // When get returns null, the status icon is cleared on this bind.
        MatchMessageListType type= MatchMessageListType.get(matchMessageListInfo.getAnnouncementType());
        if(type!= null){
            baseViewHolder.setImageResource(R.id.item_message_status, type.picture);
        }else {
            // Setting 0 explicitly matters because holders are reused; otherwise a recycled row
            // would keep the previous announcement's icon.
            baseViewHolder.setImageResource(R.id.item_message_status, 0);
        }
        baseViewHolder.setText(R.id.item_message, matchMessageListInfo.getAnnouncementTitle());
        // Any nonzero top value counts as pinned; GONE also removes the marker's space, not just
        // its image.
        if (matchMessageListInfo.getTop() != 0){
            baseViewHolder.getView(R.id.item_message_stick).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.item_message_stick).setVisibility(View.GONE);
        }
    // The listener is set again on every bind, so a recycled row opens its current announcement
    // rather than an earlier one.
    baseViewHolder.setOnClickListener(R.id.item_mess, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            context.startActivity(new Intent(context, MatchMessageListDetailAct.class).putExtra("announcementID",matchMessageListInfo.getAnnouncementID()));
        }
    });

    }
}
