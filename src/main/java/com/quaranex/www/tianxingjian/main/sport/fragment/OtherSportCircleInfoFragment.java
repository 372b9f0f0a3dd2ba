/*
 * Shows another user's sport-circle posts as a read-only paged list. It pages the same way as the
 * own-post list, but uses the personal-list endpoint and adds personalUserID, taken from the host
 * OtherSportCircleInfoActivity, to every request. Row taps open the post detail, or login when
 * signed out. Success replaces the list on action 1 and appends on action 2; there is no delete
 * handling and no broadcast receiver.
 */
package com.quaranex.www.tianxingjian.main.sport.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListMultiFragmentNoFresh;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.activity.OtherSportCircleInfoActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.adapter.OtherSportCircleInfoListAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherSportCircleInfoFragment extends  RefreshListMultiFragmentNoFresh<SportCircleInfoVo.DynamicPersonalListVosBean>  {
    /**
     * Holds the host screen. It is set through the constructor, or, when null, looked up from
     * getActivity the first time a request map is built.
     */
    OtherSportCircleInfoActivity activity;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Android recreates fragments through the no-argument constructor, which leaves activity null;
     * getRequestMap covers that case.
     */
    public OtherSportCircleInfoFragment() {
    }

    public OtherSportCircleInfoFragment(OtherSportCircleInfoActivity otherSportCircleInfoActivity) {
        activity = otherSportCircleInfoActivity;
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        if (activity == null) {
            // The cast requires the host to be an OtherSportCircleInfoActivity.
            activity = (OtherSportCircleInfoActivity) getActivity();
        }
        // Reads userId each time a request is built, so every page uses the host's current value.
        requestMap.put("personalUserID",""+activity.userId);
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Sets no list listener here, unlike the own-post list, so rows offer no delete path to
        // this fragment.
        adapter = new OtherSportCircleInfoListAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }else {
                    SportCircleInfoVo.DynamicPersonalListVosBean item = (SportCircleInfoVo.DynamicPersonalListVosBean) OtherSportCircleInfoFragment.this.adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SportCircleDetailActivity.class);
                    intent.putExtra("dynamicID", item.getDynamicID());
                    startActivity(intent);
                }
            }
        });


        // Loads the first page right after the adapter and its click handler are in place.
        initAdapter(0,0);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        // Uses the other-user endpoint; the own-post list uses communityDynamicMyPersonalList
        // instead.
        servlet = ParamsUtils.communityDynamicPersonalList;
    }

    @Override
    public void reloadData() {

    }



    @Override
    public void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                SportCircleInfoVo infobean = object.getObject("infobean",SportCircleInfoVo.class);
                if(infobean != null) {
                    List<SportCircleInfoVo.DynamicPersonalListVosBean> dynamicPersonalListVos = infobean.getDynamicPersonalListVos();
                    if (dynamicPersonalListVos != null && dynamicPersonalListVos.size() > 0) {
                        // A page shorter than pageSize is the last one: with pageSize 10, 4 posts
                        // hide load-more, while 10 keep it.
                        if (dynamicPersonalListVos.size() < pageSize) {
                            changeSimpleLayout(nsvOccupy, recyclerView, 1);
                            hasData = false;
                            adapter.setNewData(dynamicPersonalListVos);
                        } else {
                            changeSimpleLayout(nsvOccupy, recyclerView, 1);
                            hasData = true;
                            adapter.setNewData(dynamicPersonalListVos);
                        }
                    } else {
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(nsvOccupy, recyclerView, 0);
                        hasData = false;
                    }
                    if(hasData){
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd(true);
                    }
                }else {
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }

                break;
            case 2:
                SportCircleInfoVo infobean1 = object.getObject("infobean",SportCircleInfoVo.class);
                if(infobean1 != null) {
                    List<SportCircleInfoVo.DynamicPersonalListVosBean> dynamicPersonalListVos = infobean1.getDynamicPersonalListVos();
                    // A missing list or a short page ends paging: with pageSize 10, a null list
                    // sets hasData false and appends nothing.
                    if (dynamicPersonalListVos == null || dynamicPersonalListVos.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    // Null is not swapped for an empty list here, so this guard keeps addData from
                    // receiving null.
                    if (dynamicPersonalListVos != null) {
                        adapter.addData(dynamicPersonalListVos);
                    }
                    if(hasData){
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd();
                    }
                }else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
        }
    }



}
