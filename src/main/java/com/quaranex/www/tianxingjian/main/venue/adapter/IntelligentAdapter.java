/*
 * Renders the rows of a sort-option popup in VenueList2Activity and turns a tap on a row into a
 * change to the activity's shared keys map under _sortBy. convert colours each row's text by
 * comparing the stored _sortBy value with the row position as text, and shows the bottom block and
 * second divider only on the last row. The click handler toggles between no value, "0" and "1":
 * tapping the selected row removes the key, and tapping the other row stores its position. After
 * each change the popup is dismissed if it is showing, initData runs, and tvIntelligent is
 * updated.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;

import java.util.HashMap;

public class IntelligentAdapter extends LBaseAdapter<BaseCategory> {

    /**
     * Only a VenueList2Activity context is kept. With any other context, activity stays null and
     * convert returns before binding anything.
     */
    public IntelligentAdapter(Context context) {
        super(context, R.layout.liu_changguan_popup_item2, null);
        if (context instanceof VenueList2Activity)
            activity = (VenueList2Activity) context;
    }

    VenueList2Activity activity;

    @Override
    protected void convert(BaseViewHolder helper, BaseCategory item) {

        if (activity == null) return;
        final LinearLayout itemLayout = helper.getView(R.id.item_layout);
        TextView item_text = helper.getView(R.id.item_text);
        LinearLayout itemBottom = helper.getView(R.id.itemBottom);
        View line1=helper.getView(R.id.line1);
        View line2=helper.getView(R.id.line2);
        // The stored _sortBy value is a row position held as text. With "1" stored, position 1
        // gets the _1d9df4 colour and every other row gets _939393. With no key stored, all rows
        // get _939393.
        if (activity.keys.get(VenueList2Activity._sortBy) == null)
            item_text.setTextColor(LColorUtil._939393);
        else if (activity.keys.get(VenueList2Activity._sortBy).equals(""+helper.getPosition())) {
            item_text.setTextColor(LColorUtil._1d9df4);
        } else item_text.setTextColor(LColorUtil._939393);

        // Only the last row, for example position 1 in a two-item list, shows itemBottom and line2
        // instead of line1, so its divider differs from the ones between rows.
        if (helper.getPosition() == getData().size() - 1) {
            itemBottom.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.GONE);
        } else {
            itemBottom.setVisibility(View.GONE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        }

        item_text.setText(item.getText());
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only positions 0 and 1 are handled, so a tap on any later row changes nothing.
                // Starting from no key, a tap stores that row's position and copies the row text
                // into the label.
                if (activity.keys.get(VenueList2Activity._sortBy) == null) {
                    if (helper.getPosition() == 0) {
                        activity.keys.put(VenueList2Activity._sortBy, "0");
                        // initData is called only inside this check, so the reload happens only
                        // when the tap also dismisses a showing popup.
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText(item.getText());
                    } else if (helper.getPosition() == 1) {
                        activity.keys.put(VenueList2Activity._sortBy, "1");
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText(item.getText());
                    }
                } else if (activity.keys.get(VenueList2Activity._sortBy).equals("0")) {
                    if (helper.getPosition() == 0) {
                        activity.keys.remove(VenueList2Activity._sortBy);
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText("智能筛选");
                    } else if (helper.getPosition() == 1) {
                        activity.keys.put(VenueList2Activity._sortBy, "1");
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText(item.getText());
                    }
                } else if (activity.keys.get(VenueList2Activity._sortBy).equals("1")) {
                    if (helper.getPosition() == 0) {
                        activity.keys.put(VenueList2Activity._sortBy, "0");
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText(item.getText());
                    } else if (helper.getPosition() == 1) {
                        activity.keys.remove(VenueList2Activity._sortBy);
                        if (activity.mPopupWindow.isShowing()) {
                            activity.mPopupWindow.dismiss();
                            activity.initData();
                        }
                        activity.tvIntelligent.setText("智能筛选");
                    }
                }
            }
        });

    }
}
