/*
 * Single-choice list of SportType rows, each showing a name and a checked or unchecked icon taken
 * from the item's own selected flag. resetPosition clears every flag, sets the one at the given
 * position, and redraws, so exactly one item is selected afterward.
 */
package com.quaranex.www.tianxingjian.main.mime.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.mime.entity.SportType;

public class SportTypeSelectListAdapter extends LBaseAdapter<SportType> {

    public SportTypeSelectListAdapter(Context context) {
        super(context, R.layout.item_sport_type_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportType item) {
        helper.setText(R.id.tv_name, item.getName());

        // The icon comes from the flag stored on the item, so the choice survives row recycling.
        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_status, R.mipmap.chk_refund_down);
        } else {
            helper.setImageResource(R.id.iv_status, R.mipmap.chk_refund_up);
        }
    }

    /**
     * The position must be within the data. For example, with rows 0 to 3 and row 1 selected,
     * resetPosition(3) leaves only row 3 selected.
     */
    @Override
    public void resetPosition(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(false);
        }
        getData().get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
