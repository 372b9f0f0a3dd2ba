/*
 * Renders each city category as a title over a single-select flow of district tags, and writes the
 * chosen district straight into a VenueList2Activity's state. Checking a tag stores its id under
 * "districtCode" in the activity's keys and shows its name in tvCity. Unchecking stores "-1" and
 * restores cityName. In both cases, a showing popup is dismissed and the activity's initData
 * reloads. On each bind, the tag whose id matches the stored districtCode is marked selected
 * again.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.FlowTagLayout;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;

import java.util.HashMap;
import java.util.List;

public class CityAdapter extends LBaseAdapter<BaseCategory> {

    VenueList2Activity activity;

    public CityAdapter(Context context) {
        super(context, R.layout.liu_changguan_popup_item, null);
        // Any other context leaves activity null, and convert then leaves every row unfilled.
        if (context instanceof VenueList2Activity)
            activity = (VenueList2Activity) context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final BaseCategory data) {
        if (activity != null) {
            final FlowTagLayout flowTagLayout = (FlowTagLayout) viewHolder.getView(R.id.item_flowLayout);
            viewHolder.setText(R.id.item_text, data.getText());
            viewHolder.setTextColor(R.id.item_text, Color.parseColor("#1b1b26"));
            flowTagLayout.setVisibility(View.VISIBLE);
            final List<BaseCategory.ChildrenBean> children = data.getChildren();
            flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            viewHolder.setVisible(R.id.bottom, true);

            CommonAdapter<BaseCategory.ChildrenBean> adapter = new CommonAdapter<BaseCategory.ChildrenBean>(activity, children, R.layout.liu_changguan_text_item) {
                @Override
                public void convert(ViewHolder holder, BaseCategory.ChildrenBean s) {
                    holder.setText(R.id.item_text, s.getText());
                }
            };


            flowTagLayout.setmOnTagSelectListener2(new FlowTagLayout.onTagSelectListener2() {
                @Override
                public void onItemSelect2(FlowTagLayout parent, int position, boolean isChecked) {
                    // tvCity is updated whether or not the popup is showing; the dismiss and the
                    // initData reload happen only when it is.
                    if (isChecked) {
                        activity.keys.put("districtCode", children.get(position).getId() + "");
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvCity.setText(children.get(position).getText());
                    } else {
                        activity.keys.put("districtCode", "-1");
                        activity.tvCity.setText(activity.cityName);
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                    }
                }
            });

            flowTagLayout.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            if (children != null) {
                // This runs after setAdapter and notifyDataSetChanged because it reads tag views
                // by child index, and child i must match children.get(i). The match compares
                // string ids, so the "-1" stored for no selection selects nothing unless some
                // child has that id.
                if (activity.keys.get("districtCode") != null) {
                    int size = children.size();
                    for (int i = 0; i < size; i++) {//控制flowTagLayout选中
                        String id = children.get(i).getId();
                        if (id.equals(activity.keys.get("districtCode"))) {
                            flowTagLayout.getChildAt(i).setSelected(true);
                            // Both the view's selected flag and mCheckedTagArray are set at index
                            // i so the two stay in step.
                            flowTagLayout.mCheckedTagArray.put(i, true);
                        }
                    }
                }
            }
        }
    }

}
