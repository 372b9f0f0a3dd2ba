/*
 * Builds the category filter of the coach list: each row is a parent category whose children are
 * laid out as single-select tags in a FlowTagLayout. Selecting a tag stores the child's id under
 * the host CoachListActivity's "sportType" key and updates tvSportType. Deselecting removes the
 * key and restores the default label. Either way the popup is dismissed and the list reloaded. One
 * key holds the value, so a choice in one category replaces a choice made in another, and a
 * rebound row re-marks the tag whose id matches the stored one.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachListActivity;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;

import java.util.List;

public class CoachListSportTypeAdapter extends LBaseAdapter<BaseCategory> {

    public CoachListSportTypeAdapter(Context context) {
        super(context, R.layout.item_coach_list_sport_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BaseCategory item) {
        if (mData == null) return;

        helper.setText(R.id.tv_item_name, item.getText());
        // May be null; the restore step below checks for that before looping.
        final List<BaseCategory.ChildrenBean> children = item.getChildren();

        FlowTagLayout flowTagLayout = helper.getView(R.id.ftl_item_flowLayout);
        // Single mode allows at most one checked tag per row.
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // A new tag adapter is made on every bind so each row shows its own category's children.
        CommonAdapter<BaseCategory.ChildrenBean> commonAdapter = new CommonAdapter<BaseCategory.ChildrenBean>(mContext, children, R.layout.liu_changguan_text_item) {
            @Override
            public void convert(ViewHolder helper, BaseCategory.ChildrenBean item) {
                helper.setText(R.id.item_text, item.getText());
            }
        };
        flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
            @Override
            public void onItemSelect2(FlowTagLayout parent, int position, boolean status) {
                if(!(mContext instanceof CoachListActivity)) return;

                final CoachListActivity coachListActivity = (CoachListActivity) mContext;
                if (status) {
                    // Both branches store the tapped child's id, replacing any earlier choice.
                    if (coachListActivity.keys.get("sportType") == null) {
                        coachListActivity.keys.put("sportType", children.get(position).getId());
                    } else {
                        coachListActivity.keys.put("sportType", children.get(position).getId());
                    }
                    coachListActivity.tvSportType.setText(children.get(position).getText());
                } else {
                    // Deselecting clears the filter rather than leaving the old id in place.
                    if (coachListActivity.keys.get("sportType") != null) {
                        coachListActivity.keys.remove("sportType");
                    }
                    coachListActivity.tvSportType.setText("类目");
                }

                // Unlike in the level and sex adapters, this reload depends only on the popup
                // field being non-null, not on whether it is showing.
                if (coachListActivity.mPopupWindow != null) {
                    coachListActivity.mPopupWindow.dismiss();

                    coachListActivity.initData();
                }
            }
        });
        // The tag views must exist before the restore loop below reads them by index.
        flowTagLayout.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();

        if (mContext instanceof CoachListActivity) {
            CoachListActivity coachListActivity = (CoachListActivity) mContext;
            if (children != null) {
                if (coachListActivity.keys.get("sportType") != null) {
                    String s = coachListActivity.keys.get("sportType");
                    // Assumes tag view i matches children.get(i). A match marks the view selected
                    // and records it in mCheckedTagArray, so the layout's check state agrees with
                    // what is drawn.
                    for (int i = 0; i < children.size(); i++) {
                        if(children.get(i).getId().equals(s)){
                            flowTagLayout.getChildAt(i).setSelected(true);
                            flowTagLayout.mCheckedTagArray.put(i, true);
                        }
                    }
                }

            }
        }

    }
}
