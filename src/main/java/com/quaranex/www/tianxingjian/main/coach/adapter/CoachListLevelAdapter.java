/*
 * Renders the level options of the coach list filter popup and writes the chosen level into the
 * host CoachListActivity's shared keys map. Rows bind only when the adapter lives inside a
 * CoachListActivity, whose keys, mPopupWindow, tvLevel and initData it reads and changes directly.
 * A tap on an option selects it, a tap on the selected option clears it, and a tap on another
 * option replaces it. The header label is always updated, while the popup is closed and the list
 * reloaded only if the popup is showing.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachListActivity;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLevelOrSexVo;

public class CoachListLevelAdapter extends LBaseAdapter<CoachLevelOrSexVo> {

    public CoachListLevelAdapter(Context context) {
        super(context, R.layout.item_coach_level_sex_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoachLevelOrSexVo item) {
        // Any other host context leaves the row unbound, with the layout's default text.
        if (mData == null || !(mContext instanceof CoachListActivity)) return;

        final CoachListActivity coachListActivity = (CoachListActivity) mContext;
        // A stored "-1" counts as no selection, so every row gets _939393. Otherwise a row gets
        // _f95e00 only when the stored string equals its id, e.g. "3" for id 3.
        if (coachListActivity.keys.get("level") != null && !coachListActivity.keys.get("level").equals("-1")) {
            if (coachListActivity.keys.get("level").equals(item.getId()+"")) {
                helper.setTextColor(R.id.tv_text, LColorUtil._f95e00);
            } else {
                helper.setTextColor(R.id.tv_text, LColorUtil._939393);
            }
        } else {
            helper.setTextColor(R.id.tv_text, LColorUtil._939393);
        }
        // The last row shows ll_bottom and v_line2 in place of v_line1. Both branches set all
        // three views because rows are recycled.
        if (helper.getPosition() == mData.size() - 1) {
            helper.setVisible(R.id.ll_bottom, true)
                    .setVisible(R.id.v_line1, false)
                    .setVisible(R.id.v_line2, true);
        } else {
            helper.setVisible(R.id.ll_bottom, false)
                    .setVisible(R.id.v_line1, true)
                    .setVisible(R.id.v_line2, false);
        }

        helper.setText(R.id.tv_text, item.getName());
        helper.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored level is compared as a string built from item.getId(), the same form
                // the highlight check uses.
                if (coachListActivity.keys.get("level") == null) {
                    coachListActivity.keys.put("level", item.getId()+"");
                    // initData runs only when the popup was showing, so reload and dismissal
                    // happen together; the label update below runs either way.
                    if (coachListActivity.mPopupWindow.isShowing()) {
                        coachListActivity.mPopupWindow.dismiss();

                        coachListActivity.initData();
                    }
                    coachListActivity.tvLevel.setText(item.getName());
                } else {
                    if (coachListActivity.keys.get("level").equals(item.getId()+"")) {
                        coachListActivity.keys.remove("level");

                        if (coachListActivity.mPopupWindow.isShowing()) {
                            coachListActivity.mPopupWindow.dismiss();

                            coachListActivity.initData();
                        }
                        // Clearing the filter restores the default header text.
                        coachListActivity.tvLevel.setText("等级");
                    } else {
                        coachListActivity.keys.put("level", item.getId()+"");
                        if (coachListActivity.mPopupWindow.isShowing()) {
                            coachListActivity.mPopupWindow.dismiss();

                            coachListActivity.initData();
                        }
                        coachListActivity.tvLevel.setText(item.getName());
                    }
                }
            }
        });

    }
}
