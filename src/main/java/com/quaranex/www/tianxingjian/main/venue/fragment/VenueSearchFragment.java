/*
 * Searches venues by keyword on the same venue/list path, showing results through HotVenueAdapter
 * with a placeholder image and text when empty. Unlike the venue list, it takes the city from the
 * app-wide city info, always sends sortBy 0 and does not call initData in afterCreate.
 */
package com.quaranex.www.tianxingjian.main.venue.fragment;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.adapter.HotVenueAdapter;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;

import java.util.ArrayList;
import java.util.HashMap;

public class VenueSearchFragment extends RefreshListFragment<VenueListVo> {

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        map.put("cityID", MyApplication.getInstance().myCityInfo.getCityID() + "");
        map.put("sortBy","0");
        if(MyApplication.getInstance().locInfo.lon>0&&MyApplication.getInstance().locInfo.lat>0){
            map.put("latitude", MyApplication.getInstance().locInfo.lat + "");
            map.put("longitude", MyApplication.getInstance().locInfo.lon + "");
        }
        // keyword is inherited and put without a check, so a null or blank value goes into the map
        // as is.
        map.put("keyword",keyword);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new HotVenueAdapter(getActivity());
        initAdapter(5,10);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = "venue/list";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        // getResources throws if the fragment is not yet attached, so beforeCreate must run after
        // attachment.
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void reloadData() {

    }
}
