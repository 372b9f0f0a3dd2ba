/*
 * Runs a paged, refreshable search list of coaches. beforeCreate picks the HTTP helper, the
 * coachList servlet and the empty-state image and text, and afterCreate attaches a
 * CoachSearchAdapter through initAdapter. The base list fragment then calls getRequestMap to build
 * each request's parameters.
 */
package com.quaranex.www.tianxingjian.main.coach.fragment;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.adapter.CoachSearchAdapter;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachListVo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CoachSearchFragment extends RefreshListFragment<CoachListVo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> hashmap = LUtil.getLoginRequestMap(false);
        hashmap.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        hashmap.put("keyword", keyword + "");
        return hashmap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CoachSearchAdapter(getActivity());
        initAdapter(5, 10);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.coachList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
