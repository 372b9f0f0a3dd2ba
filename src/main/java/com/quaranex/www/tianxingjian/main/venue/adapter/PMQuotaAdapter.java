/*
 * Shows one row per PMQuota by turning its level into a PMLabel with PMLabel.getPmLabelByLevel,
 * then binding that label's text and icon resource to the row's text and image views.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.PMLabel;
import com.quaranex.www.tianxingjian.main.venue.entity.PMQuota;

public class PMQuotaAdapter extends LBaseAdapter<PMQuota> {

    public PMQuotaAdapter(Context context) {
        super(context, R.layout.item_pm_quota, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PMQuota pmQuota) {
        // The returned PMLabel is used immediately, so every level present in the data needs a
        // matching label.
        PMLabel pmStatusByLevel = PMLabel.getPmLabelByLevel(pmQuota.getLevel());
        baseViewHolder.setText(R.id.tv_item_pm_quota_value, pmStatusByLevel.getLabel())
                .setImageResource(R.id.iv_item_pm_quota_icon, pmStatusByLevel.getIconRes());
    }


}
