/*
 * Binds each top-level category row, showing its name and a single-select flow of child tags.
 * Selecting a tag stores that child's id under "sportType" in MatchListOneAct's keys map and puts
 * the child's text in tvGameStatus. Deselecting removes the key and puts back the "类目" label.
 * After either change, an open popup is dismissed and initData reloads the list. Once the tag
 * adapter is attached, a stored "sportType" id is re-marked on the matching tag, so a rebound row
 * shows the current filter.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachListActivity;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.match.activity.MatchListOneAct;

import java.util.List;

/**
 * 赛事类全部列表  适配器
 */
public class MatchListSportTypeAdapter extends LBaseAdapter<BaseCategory> {


    /**
     * Rows use the item_coach_list_sport_type layout; the third argument passes no initial data
     * list.
     */
    public MatchListSportTypeAdapter(Context mContext) {
        super(mContext, R.layout.item_coach_list_sport_type, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, BaseCategory item) {
        // mData is the list held by the base adapter; with no list the row is left unbound.
        if (mData == null)
            return;
        helper.setText(R.id.tv_item_name, item.getText());  //类目名称
        final List<BaseCategory.ChildrenBean> children = item.getChildren();
        final FlowTagLayout flowTagLayout = helper.getView(R.id.ftl_item_flowLayout);  //标签流布局  可多选/单选
        // Single mode lets the listener treat one tag as the whole filter, either setting or
        // clearing a single "sportType" value.
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);  //可单选一个标签

        // children is final because the listener and the restore loop below both index it by the
        // same tag position; each tag shows only the child's text.
        CommonAdapter<BaseCategory.ChildrenBean> commonAdapter = new CommonAdapter<BaseCategory.ChildrenBean>(mContext, children, R.layout.liu_changguan_text_item) {
            @Override
            public void convert(ViewHolder helper, BaseCategory.ChildrenBean item) {
                helper.setText(R.id.item_text, item.getText());
            }
        };

        flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
            @Override
            public void onItemSelect2(FlowTagLayout parent, int position, boolean select) {
                // Only MatchListOneAct reacts to taps; in any other host the tap changes no keys,
                // though the restore step below also reads CoachListActivity's keys.
                if (mContext instanceof MatchListOneAct) {
                    MatchListOneAct matchListOneAct = (MatchListOneAct) mContext;
                    if (select) {
                        if (matchListOneAct.keys.get("sportType") == null) {
                            matchListOneAct.keys.put("sportType", children.get(position).getId());
                        } else {
                            matchListOneAct.keys.put("sportType", children.get(position).getId());
                        }
                        matchListOneAct.tvGameStatus.setText(children.get(position).getText());
                    } else {
                        if (matchListOneAct.keys.get("sportType") != null) {
                            matchListOneAct.keys.remove("sportType");
                        }
                        matchListOneAct.tvGameStatus.setText("类目");
                    }
                    // The reload happens only when the popup exists; otherwise the new filter is
                    // stored but the list is not refetched here.
                    if (matchListOneAct.mPopupWindow != null) {
                        matchListOneAct.mPopupWindow.dismiss();
                        matchListOneAct.initData();
                    }
                }
            }
        });
        // The restore loop below reaches tag views by list position, so it runs after the adapter
        // is set and notified.
        flowTagLayout.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();


        // Restores the selection in CoachListActivity or MatchListOneAct. The tag whose id equals
        // the stored "sportType" is marked on the view and in mCheckedTagArray so both agree. The
        // method returns early when there are no children or no stored id.
        String id = null;
        if (mContext instanceof CoachListActivity) {
            id = ((CoachListActivity) mContext).keys.get("sportType");
        } else if (mContext instanceof MatchListOneAct) {
            id = ((MatchListOneAct) mContext).keys.get("sportType");
        }
        if (children == null || id == null) return;
        for (int j = 0; j < children.size(); j++) {
            // Ids are compared with equals; for example, a stored id "3" with child ids "1" and
            // "3" marks index 1.
            if (children.get(j).getId().equals(id)) {
                flowTagLayout.getChildAt(j).setSelected(true);
                flowTagLayout.mCheckedTagArray.put(j, true);
            }
        }
    }
}
