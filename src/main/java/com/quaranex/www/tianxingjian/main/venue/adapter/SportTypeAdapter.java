/*
 * Renders the sport-type filter popup of VenueList2Activity. Each BaseCategory row shows its title
 * and a single-check FlowTagLayout of its children. Selecting a tag stores the child's id under
 * _sportType in the activity's keys map and sets tvSportType to the child text, while deselecting
 * removes the key and restores the default label. In both cases a showing popup is dismissed and
 * initData reloads, then the whole adapter rebinds. On each bind, the tag whose id equals the
 * stored value is marked selected, so the highlight follows keys rather than the last touch.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;

import java.util.List;

public class SportTypeAdapter extends LBaseAdapter<BaseCategory> {

    /**
     * Without a VenueList2Activity context, activity stays null and convert binds nothing.
     */
    public SportTypeAdapter(Context context) {
        super(context, R.layout.liu_changguan_popup_item, null);
        if (context instanceof VenueList2Activity)
            activity = (VenueList2Activity) context;
    }

    public VenueList2Activity activity;


    @Override
    protected void convert(final BaseViewHolder helper, BaseCategory item) {
        if (activity == null) return;
        // Both branches set the bottom view to GONE, so it is hidden on every row whatever its
        // position.
        if (helper.getPosition() == getData().size() - 1) {
            helper.getView(R.id.bottom).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.bottom).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_text, item.getText());
        final List<BaseCategory.ChildrenBean> children = item.getChildren();
        FlowTagLayout flowTagLayout = helper.getView(R.id.item_flowLayout);
        // In single-check mode at most one tag in this row is checked. The listener below branches
        // on status to decide between storing and removing the key.
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        final CommonAdapter<BaseCategory.ChildrenBean> commonAdapter = new CommonAdapter<BaseCategory.ChildrenBean>(activity, children, R.layout.liu_changguan_text_item) {
            @Override
            public void convert(ViewHolder helper, BaseCategory.ChildrenBean item) {
                helper.setText(R.id.item_text, item.getText());
            }
        };

        flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
            @Override
            public void onItemSelect2(FlowTagLayout parent, int position, boolean status) {
                if (status) {
                    // Appending "" stores the id as text, which is the form compared against each
                    // child's id in the restore loop below.
                    activity.keys.put(VenueList2Activity._sportType, children.get(position).getId() + "");
                    if (activity.mPopupWindow.isShowing()) {
                        activity.mPopupWindow.dismiss();
                        activity.initData();
                    }
                    activity.tvSportType.setText(children.get(position).getText());
                } else {
                    activity.keys.remove(VenueList2Activity._sportType);
                    activity.tvSportType.setText("全部科目");
                    if (activity.mPopupWindow.isShowing()) {
                        activity.mPopupWindow.dismiss();
                        activity.initData();
                    }
                }
                // Rebinding every row rebuilds all tag layouts, so tags in the other category rows
                // are redrawn according to the new keys value.
                SportTypeAdapter.this.notifyDataSetChanged();
            }
        });
        // The listener is set before the adapter is attached. The restore loop below then needs
        // one child view in the layout for each child entry.
        flowTagLayout.setAdapter(commonAdapter);
        commonAdapter.notifyDataSetChanged();
        // Restores the stored choice on rebind. Each child whose id equals the stored value gets
        // its tag view selected and is marked true in mCheckedTagArray, so FlowTagLayout treats it
        // as already checked. If children is null or no key is stored, nothing is marked.
        if (children != null && activity.keys.get(VenueList2Activity._sportType) != null) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getId().equals(activity.keys.get(VenueList2Activity._sportType))) {
                    flowTagLayout.getChildAt(i).setSelected(true);
                    flowTagLayout.mCheckedTagArray.put(i, true);
                }
            }
        }



    }
}
