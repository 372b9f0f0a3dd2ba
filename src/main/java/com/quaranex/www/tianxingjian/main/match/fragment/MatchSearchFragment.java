/*
 * Keyword search screen that lists MatchListOneInfo rows in a refreshable list. The request map
 * starts from the login request map and adds first-page paging and the current keyword. The match
 * HTTP helper, the "game" servlet and the empty-state image and text are set in beforeCreate, and
 * a MatchServiceAdapter is set up in afterCreate.
 */
package com.quaranex.www.tianxingjian.main.match.fragment;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchServiceAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchListOneInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchSearchFragment extends RefreshListFragment<MatchListOneInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // Page number and page size are fixed at 1 and 7, so every search request asks only for
        // the first seven results.
        map.put("pageNum", 1 + "");
        map.put("pageSize", 7 + "");
        map.put("keyword", "" + keyword);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new MatchServiceAdapter(getActivity());
        initAdapter(5, 10);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MatchHttpHelper.getInstance();
        servlet = "game";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void reloadData() {

    }

}
