/*
 * Lists a person's sport hobbies, turning each entry's numeric sport type into a display name
 * through HelpUtils.getMapSportTypeById.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

public class SportTypeAdapter extends LBaseAdapter<SportCircleInfoVo.SportsHobbyListVosBean> {

    public SportTypeAdapter(Context context) {
        super(context, R.layout.item_sport_circle_info_sport_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportCircleInfoVo.SportsHobbyListVosBean item) {
        // Only the name text is bound; the id-to-name mapping lives entirely in HelpUtils.
        helper.setText(R.id.tv_name, HelpUtils.getMapSportTypeById(item.getSportType()));
    }
}
