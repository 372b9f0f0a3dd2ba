/*
 * Shows each role string in the single text cell of the role selection row layout. The constructor
 * passes null to the base adapter as the initial data.
 */
package com.quaranex.www.tianxingjian.main.match.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

import java.util.List;

public class RoleSelectAdapter extends LBaseAdapter<String>  {
    public RoleSelectAdapter(Context context, List<String> data) {
        super(context, R.layout.item_role_select, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_role, item);

    }
}
