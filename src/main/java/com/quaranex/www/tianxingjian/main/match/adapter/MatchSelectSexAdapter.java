/*
 * Shows each CoachLevelOrSexVo option by its name in the coach level/sex select item layout;
 * convert sets that single text and nothing else.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLevelOrSexVo;

public class MatchSelectSexAdapter extends LBaseAdapter<CoachLevelOrSexVo> {
    public MatchSelectSexAdapter(Context context) {
        super(context, R.layout.item_coach_level_sex_select, null);

    }

    @Override
    protected void convert(BaseViewHolder helper, CoachLevelOrSexVo item) {
        helper.setText(R.id.tv_text, item.getName());
    }
}
