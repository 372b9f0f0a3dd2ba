/*
 * Shows a page-by-page list of coach course orders filtered by one order status, with loading and
 * paging left to the refresh-list base class. The status travels in the fragment arguments.
 * beforeCreate reads it back and sets the HTTP helper, servlet and empty-state image and text.
 * getRequestMap then adds the status to every page request.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.OrderListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.OrderInfo;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class OrderFragment extends RefreshListFragment<OrderInfo> {

    /**
     * Filled only in beforeCreate from the arguments, and sent as the orderStatus request
     * parameter.
     */
    int orderStatus;
    public OrderFragment(){
    }

    /**
     * The status goes into the arguments rather than the field, so it is still there when the
     * system recreates the fragment through the empty constructor.
     */
    public OrderFragment(int orderStatus){
        Bundle args=new Bundle();
        args.putInt("orderStatus",orderStatus);
        setArguments(args);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The login map gets the paging values as strings, so pageIndex 2 and pageSize 10 are sent
        // as "2" and "10".
        HashMap<String,String> map= LUtil.getLoginRequestMap(true);
        map.put("pageNum",pageIndex+"");
        map.put("pageSize",pageSize+"");
        map.put("orderStatus",orderStatus+"");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter=new OrderListAdapter(getActivity());
        initAdapter(1,1);
        flContainer.setVisibility(View.VISIBLE);
                initData();

    }

    @Override
    public void beforeCreate() {
        // A fragment the system recreates gets its status back from the arguments.
        orderStatus=getArguments().getInt("orderStatus");
        okHttpActionHelper= CoachHttpHelper.getInstance();
        servlet= NetAddressUtils.coachCourseOrderList;
        emptyImageId= R.mipmap.bg_placeholder_empty_data;
        emptyString=getResources().getString(R.string.empty_data);
    }

    @Override
    public void reloadData() {

    }



}
