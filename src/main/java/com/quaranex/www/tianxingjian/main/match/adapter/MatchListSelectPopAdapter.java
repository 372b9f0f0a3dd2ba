/*
 * Shows filter groups, each a title above a three-column grid of options. Tapping an option flips
 * the selected flag on its CommomStrIntInfo object and swaps its background. The choices are kept
 * in the data objects themselves, so getAllData hands back the groups with every option's current
 * state.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.match.info.CommomStrIntInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchSelectInfo;

import java.util.List;

public class MatchListSelectPopAdapter extends LBaseAdapter<MatchSelectInfo> {
    Context mContext;

    public MatchListSelectPopAdapter(Context mContext) {
        super(mContext, R.layout.item_match_list_select, null);
        this.mContext = mContext;
    }

    /**
     * Returns the adapter's backing list itself, so the selection flags on the items read as they
     * are now.
     */
    public List<MatchSelectInfo> getAllData() {
        return mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MatchSelectInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RecyclerView rvSelectInfo = helper.getView(R.id.rv_select_infos);
        // Each bind creates a new grid manager and inner adapter for that group's options.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rvSelectInfo.setLayoutManager(gridLayoutManager);
        PopItemAdapter popItemAdapter = new PopItemAdapter(mContext);
        rvSelectInfo.setAdapter(popItemAdapter);
        popItemAdapter.setNewData(item.getData());
    }

    public class PopItemAdapter extends LBaseAdapter<CommomStrIntInfo> {
        Context popContext;

        public PopItemAdapter(Context context) {
            super(context, R.layout.item_match_list_select_pop, null);
            popContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final CommomStrIntInfo item) {
            helper.setText(R.id.tv_text, item.getName());
            final LinearLayout linearLayout = helper.getView(R.id.ll_item);
            // The background is set from the stored flag, so a rebound cell shows its saved
            // selection.
            if (item.isSelected()) {
                linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_mine_selected));
            } else {
                linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_mine_unselect));
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the flag and this cell's background change; no redraw notification is
                    // sent.
                    item.setSelected(!item.isSelected());
                    if (item.isSelected()) {
                        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_mine_selected));
                    } else {
                        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_shape_mine_unselect));
                    }
                }
            });
        }
    }
}
