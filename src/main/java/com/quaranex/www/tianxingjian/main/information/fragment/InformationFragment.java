/*
 * Lists information items for one group and keeps their counters in step with broadcasts sent
 * elsewhere in the app. getInstance stores the group ID in the arguments, onCreate reads it back,
 * and getRequestMap sends it as groupID to the media information list endpoint. afterCreate
 * attaches the adapter, loads data and registers an InformationItemReceiver for
 * INFORMATION_ITEM_CHANGE_TAG, and onDestroyView unregisters it. The receiver finds the row whose
 * media ID matches the broadcast's informationId, moves its like, view or comment count by one and
 * redraws only that row.
 */
package com.quaranex.www.tianxingjian.main.information.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListMultiFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.adapter.InformationListAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.NationalInformationVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能 展示全国赛情
 */

public class InformationFragment extends RefreshListMultiFragment<NationalInformationVo> {

    /**
     * Stays null when the fragment has no arguments; getRequestMap then sends the text "null" as
     * groupID.
     */
    Long groupId;
    public static final String GROUP_ID="groupId";
    /**
     * The action is both registered in the filter and checked in onReceive, so senders must
     * broadcast exactly this string.
     */
    public static final String INFORMATION_ITEM_CHANGE_TAG = "informationItemChangeTag";

    private InformationItemReceiver informationItemReceiver;

    @Override
    protected void initReceiver(String tag) {
        // Each call replaces the field with a new receiver, and onDestroyView unregisters only the
        // one the field holds at that point.
        informationItemReceiver = new InformationFragment.InformationItemReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(tag);
        // Registered on the hosting activity rather than the fragment, so it stays active until
        // onDestroyView removes it.
        getActivity().registerReceiver(informationItemReceiver, filter);
    }

    public static InformationFragment getInstance(Long groupId) {
        InformationFragment informationFragment = new InformationFragment();
        Bundle bundle = new Bundle();
        // putLong takes a primitive, so passing a null groupId throws a NullPointerException when
        // the value is unboxed.
        bundle.putLong(GROUP_ID, groupId);
        informationFragment.setArguments(bundle);
        return informationFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Bundle.getLong returns 0 when the key is absent.
            groupId=bundle.getLong(GROUP_ID);
        }
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("groupID",""+groupId);
        return map;
    }

    /**
     * 功能 获取要加载的图片urls
     */
    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }


    @Override
    public void afterCreate() {
        adapter=new InformationListAdapter(getActivity());
        initAdapter(0,5);
        initData();
        //开启各item数据变化的广播
        initReceiver(INFORMATION_ITEM_CHANGE_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in afterCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        getActivity().unregisterReceiver(informationItemReceiver);}

    @Override
    public void beforeCreate() {
        okHttpActionHelper= MainHttpHelper.getInstance();
        servlet=ParamsUtils.mediaInformationList;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void Success(int actionId, JSONObject jsonObject) {
        super.Success(actionId, jsonObject);
    }

    /**
     *    作用:接受到广播要做啥
     */
    public  class InformationItemReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(INFORMATION_ITEM_CHANGE_TAG)) {
                // The "type" extra selects the change. Type 3 adds a comment, 4 removes a comment,
                // 5 adds a like, 6 removes a like and 8 adds a view; any other value changes
                // nothing. A broadcast without "type" is treated as 5.
                int type = intent.getIntExtra("type", 5);
                switch (type) {
                    //item的点赞数加一
                    case 5:
                        // A missing informationId becomes -1, which matches only an item whose
                        // media ID is -1.
                        long id = intent.getLongExtra("informationId", -1);
                        List<NationalInformationVo> list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            NationalInformationVo item = list.get(i);
                            // Comparing primitive longs through longValue avoids comparing Long
                            // object references, which could fail for equal values above the
                            // boxing cache.
                            if (id == item.getMeidaID().longValue()) {
                                // For example, a likeNum of 12 becomes 13, and
                                // notifyItemChanged(i) rebinds only row i.
                                item.setLikeNum(item.getLikeNum()+1);
                                adapter.notifyItemChanged(i);
                                // Returning leaves onReceive after the first match, so only the
                                // first row with that ID changes.
                                return;
                            }
                        }
                        // No row matched, so nothing is redrawn.
                        break;
                    //item的点赞数减一
                    case 6:
                        id = intent.getLongExtra("informationId", -1);
                        list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            NationalInformationVo item = list.get(i);
                            if (id == item.getMeidaID().longValue()) {
                                // No lower bound is applied, so a like count of 0 becomes -1.
                                item.setLikeNum(item.getLikeNum()-1);
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        break;
                    //item的浏览数加一
                    case 8:
                        id = intent.getLongExtra("informationId", -1);
                        list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            NationalInformationVo item = list.get(i);
                            if (id == item.getMeidaID().longValue()) {
                                // Same lookup as the like cases, applied to the view count.
                                item.setViewNum(item.getViewNum()+1);
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        break;
                    //item的评论数加一
                    case 3:
                        id = intent.getLongExtra("informationId", -1);
                        list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            NationalInformationVo item = list.get(i);
                            if (id == item.getMeidaID().longValue()) {
                                // Same lookup again; the comment count grows by one, for example
                                // from 4 to 5.
                                item.setCommentNum(item.getCommentNum()+1);
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        break;
                    //item的评论数减一
                    case 4:
                        id = intent.getLongExtra("informationId", -1);
                        list = adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            NationalInformationVo item = list.get(i);
                            if (id == item.getMeidaID().longValue()) {
                                // As with likes, nothing stops a comment count of 0 from becoming
                                // -1.
                                item.setCommentNum(item.getCommentNum()-1);
                                adapter.notifyItemChanged(i);
                                return;
                            }
                        }
                        break;
                }
            }
        }
    }
}
