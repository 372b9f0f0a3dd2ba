/*
 * Builds the query for a refreshable list of venues, filtered by the state of the hosting
 * VenueList2Activity. beforeCreate sets MainHttpHelper and the venue/list path. afterCreate
 * installs VenueListAdapter2 and calls initData. getRequestMap reads cityId, key, the keys map and
 * the app-wide location each time it runs, so filters changed on the activity reach the next
 * request.
 */
package com.quaranex.www.tianxingjian.main.venue.fragment;

import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueList2Activity;
import com.quaranex.www.tianxingjian.main.venue.adapter.VenueListAdapter2;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo;

import java.util.ArrayList;
import java.util.HashMap;

public class VenueListFragment extends RefreshListFragment<VenueListVo>{

    /**
     * Filled by a cast from getActivity when null, so the fragment must sit in a
     * VenueList2Activity or the cast throws.
     */
    VenueList2Activity activity;
    public VenueListFragment(VenueList2Activity activity){
        this.activity=activity;
    }
    /**
     * activity stays null here; getRequestMap takes it from the hosting activity when it is
     * first needed.
     */
    public VenueListFragment(){
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        if(activity==null){
            activity=(VenueList2Activity)getActivity();
        }
        HashMap<String,String> map = LUtil.getLoginRequestMap(false);
        map.put("cityID",activity.cityId+"");
        // Both coordinates are sent only when both are above zero; a zero or negative value on
        // either axis drops the pair.
        if(MyApplication.getInstance().locInfo.lon>0&&MyApplication.getInstance().locInfo.lat>0){
            map.put("latitude", MyApplication.getInstance().locInfo.lat + "");
            map.put("longitude", MyApplication.getInstance().locInfo.lon + "");
        }
        if(activity.keys.get("sportType")!=null){
            map.put("sportType",activity.keys.get("sportType"));
        }
        // Blank keys are skipped, but a non-blank key is sent untrimmed, e.g. " tennis " goes as
        // is.
        if(activity.key!=null&&!activity.key.trim().equals("")){
            map.put("keyword", activity.key);
        }

        // A districtCode of -1 is left out, so the request then carries no district filter at all.
        if(activity.keys.get("districtCode")!=null&&!activity.keys.get("districtCode").equals("-1")){
            map.put("districtCode",activity.keys.get("districtCode"));
        }
        if(activity.keys.get("sortBy")!=null){
            map.put("sortBy",activity.keys.get("sortBy"));
        }
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new VenueListAdapter2(getActivity());
        initAdapter(0,2);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = "venue/list";
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
    }

    @Override
    public void initData() {
        super.initData();
    }

}
