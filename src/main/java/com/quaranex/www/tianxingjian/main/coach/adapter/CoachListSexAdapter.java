/*
 * Renders the gender options of the coach list filter popup, mirroring the level adapter but using
 * the "sex" key and the tvSex label of the host CoachListActivity. The shared keys map holds the
 * filter state. A tap stores the option's id as a string, a second tap on the same option removes
 * it, and a tap on another option overwrites it. The popup is dismissed and initData reloads the
 * list only if the popup is showing, while the label always changes.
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

public class CoachListSexAdapter extends LBaseAdapter<CoachLevelOrSexVo> {

    public CoachListSexAdapter(Context context) {
        super(context, R.layout.item_coach_level_sex_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoachLevelOrSexVo item) {
        // Binding needs a CoachListActivity host because the row reads and writes that activity's
        // fields; in any other host the row keeps the layout's default state.
        if (mData == null || !(mContext instanceof CoachListActivity)) return;


        final CoachListActivity coachListActivity = (CoachListActivity) mContext;
        // Example: if keys holds "sex" = "1", the row with id 1 is colored _f95e00 and every other
        // row _939393. A stored "-1" leaves every row at _939393.
        if (coachListActivity.keys.get("sex") != null && !coachListActivity.keys.get("sex").equals("-1")) {
            if (coachListActivity.keys.get("sex").equals(item.getId()+"")) {
                helper.setTextColor(R.id.tv_text, LColorUtil._f95e00);
            } else {
                helper.setTextColor(R.id.tv_text, LColorUtil._939393);
            }
        } else {
            helper.setTextColor(R.id.tv_text, LColorUtil._939393);
        }

        // Separator and footer views differ only at the final position. Each is set in both
        // branches so a recycled last row does not keep its footer.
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
                // No stored value means this tap is the first selection. A stored "-1" is not
                // null, so it falls to the else branch and is replaced.
                if (coachListActivity.keys.get("sex") == null) {
                    coachListActivity.keys.put("sex", item.getId() + "");
                    if (coachListActivity.mPopupWindow.isShowing()) {
                        coachListActivity.mPopupWindow.dismiss();

                        coachListActivity.initData();
                    }
                    coachListActivity.tvSex.setText(item.getName());
                } else {
                    // A tap on the currently selected option turns the filter off.
                    if (coachListActivity.keys.get("sex").equals(item.getId()+"")) {
                        coachListActivity.keys.remove("sex");

                        if (coachListActivity.mPopupWindow.isShowing()) {
                            coachListActivity.mPopupWindow.dismiss();

                            coachListActivity.initData();
                        }
                        // Default header text when no gender is filtered.
                        coachListActivity.tvSex.setText("性别");
                    } else {
                        coachListActivity.keys.put("sex", item.getId()+"");
                        if (coachListActivity.mPopupWindow.isShowing()) {
                            coachListActivity.mPopupWindow.dismiss();

                            coachListActivity.initData();
                        }
                        coachListActivity.tvSex.setText(item.getName());
                    }
                }
            }
        });


    }
}
