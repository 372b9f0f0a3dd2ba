/*
 * Drives the public sport-circle feed, with a toolbar whose right button opens post creation (or
 * login when signed out). Pages come from the community dynamic-list endpoint through
 * RefreshListMultiFragment; its Success runs first, and the feed scrolls to the top after action
 * 1. A receiver on receiverTag keeps rows in sync: follow state by user id, and like counts,
 * comment counts and deletions by post id. This fragment broadcasts a follow itself once action 3
 * succeeds, and MySportCircleInfoFragment broadcasts deletions to it. Posts returned from the
 * create screen are inserted at the top.
 */
package com.quaranex.www.tianxingjian.main.sport.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OnActionListener;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListMultiFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleCreateActivity;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.adapter.SportCircleListAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.SportCircleListener;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportCircleFragment extends RefreshListMultiFragment<SportCircleVo> implements SportCircleListener {
    /**
     * The request code onActivityResult checks to recognise the create screen's result.
     */
    private static final int REQUEST_CREATE = 10;
    /**
     * MySportCircleInfoFragment also sends deletions (type 7) to this action.
     */
    public static final String receiverTag = "SportCircleFragmentReceiver";

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        return requestMap;
    }

    @Override
    public void doFollow(int position, SportCircleVo sportCircleVo) {
        // Signed-out users are sent to login instead.
        if (MyApplication.getInstance().isLogin()) {
            // Kept so the follow callback (action 3) knows which user was followed: the request's
            // own listener puts this copy in currVo just before its reply is handed on, so each of
            // several pending follows marks its own user. It is cleared after that broadcast.
            final SportCircleVo vo = sportCircleVo.clone();
            // Sends the request only when the user is not already followed. isConcern 1 means
            // followed, while null or any other value (such as the 2 set by an unfollow broadcast)
            // counts as not followed.
            if (sportCircleVo.getIsConcern() == null || sportCircleVo.getIsConcern() != 1) {
                HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                requestMap.put("concernUserID", "" + sportCircleVo.getUserID());
                okHttpActionHelper.post(3, ParamsUtils.communityConcernInsert, requestMap, new OnActionListener() {
                    @Override
                    public void onActionSuccess(int actionId, String ret) {
                        currVo = vo;
                        SportCircleFragment.this.onActionSuccess(actionId, ret);
                    }

                    @Override
                    public void onActionFailed(int actionId, int httpStatus) {
                        // Failures and exceptions pass straight to the fragment's handlers without
                        // setting currVo.
                        SportCircleFragment.this.onActionFailed(actionId, httpStatus);
                    }

                    @Override
                    public void onActionException(int actionId, String exception) {
                        SportCircleFragment.this.onActionException(actionId, exception);
                    }
                });
            }

        } else {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        }
    }

    @Override
    public void GoToInfo(SportCircleVo item) {
        Intent intent = new Intent(getActivity(), SportCircleDetailActivity.class);
        intent.putExtra("dynamicID", item.getDynamicID());
        startActivity(intent);
    }

    /**
     * Updates every row by that user rather than stopping at the first, because one user can have
     * several posts: for user 12 at rows 0 and 4, both rows get the new isConcern.
     */
    private void changeFollow(int id, int isConcern) {
        List<SportCircleVo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getUserID()) {
                data.get(i).setIsConcern(isConcern);
                adapter.notifyItemChanged(i);
            }
        }
    }

    SportCircleVo currVo;
    /**
     * Extra key under which the create screen returns the new post.
     */
    public static final String SPORT_CIRCLE_ITEM = "sportCircleItem";

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }


    @Override
    protected void initReceiver(String tag) {
        receiver = new SportFragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        getActivity().registerReceiver(receiver, intentFilter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }

    public class SportFragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(receiverTag)) {
                // A missing "type" defaults to 5, so it is handled as a like.
                int type = intent.getIntExtra("type", 5);
                // Keeps user ids in an int and post ids in a long, as read from their extras.
                int id = -1;
                long lid = -1;
                List<SportCircleVo> data;
                SportCircleVo sportCircleVo;
                switch (type) {
                    case 1://关注
                        id = intent.getIntExtra("userId", -1);
                        // Type 1 marks the user as followed (1); type 2 below sets 2 to show the
                        // follow was removed.
                        changeFollow(id, 1);
                        break;
                    case 2://断开关注
                        id = intent.getIntExtra("userId", -1);
                        changeFollow(id, 2);
                        break;
                    case 5: //点赞

                        // Finds the first row with that post id and adds one like; later
                        // duplicates are left alone.
                        lid = intent.getLongExtra("sportCircleId", -1);
                        data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            sportCircleVo = data.get(i);
                            if (lid == sportCircleVo.getDynamicID()) {
                                data.get(i).setLikeNum(sportCircleVo.getLikeNum() + 1);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        break;
                    case 3: //评论

                        lid = intent.getLongExtra("sportCircleId", -1);
                        data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            sportCircleVo = data.get(i);
                            if (lid == sportCircleVo.getDynamicID()) {
                                data.get(i).setCommentNum(sportCircleVo.getCommentNum() + 1);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        break;
                    case 7: //删除

                        // Removes only the first row with that post id, the same post the own-post
                        // list just deleted.
                        lid = intent.getLongExtra("sportCircleId", -1);
                        data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            sportCircleVo = data.get(i);
                            if (lid == sportCircleVo.getDynamicID()) {
                                adapter.remove(i);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void afterCreate() {
        adapter = new SportCircleListAdapter(getActivity());
        ((SportCircleListAdapter)adapter).setSportCircleListener(this);
        // Replaces whatever the header held with a toolbar titled for the sport circle.
        header.setVisibility(View.VISIBLE);
        LToolBar toolBar = new LToolBar(getActivity(), "", "运动圈", R.mipmap.sports_circle_btn_write_dynamic);
        header.removeAllViews();
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), SportCircleCreateActivity.class);
                    startActivityForResult(intent, REQUEST_CREATE);
                } else {
                    Intent intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }
            }
        });
        header.addView(toolBar);


        // Creates the adapter and its listener first because initAdapter and initData use it; the
        // receiver is registered last.
        initAdapter(0, 7);
        initData();
        initReceiver(receiverTag);
    }

    private SportFragmentReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityDynamicList;
    }

    @Override
    public void reloadData() {
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the create screen is handled; a cancelled create changes
        // nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE) {
            if (data != null) {
                SportCircleVo sportCircleVo = (SportCircleVo) data.getSerializableExtra(SPORT_CIRCLE_ITEM);
                // Inserts at index 0 so the new post appears at the top of the feed.
                adapter.addData(0, sportCircleVo);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        // Runs the base handling first so the list is filled before the scroll below.
        super.Success(actionId, object);
        switch (actionId) {
            case 1:
                recyclerView.smoothScrollToPosition(0);
                break;
            case 3:
                Intent intent = new Intent();
                intent.setAction(receiverTag);
                intent.putExtra("type", 1);
                // currVo was set by doFollow's listener just before this call. The broadcast goes
                // to this fragment's own action, so changeFollow marks every row by that user as
                // followed, then currVo is cleared.
                intent.putExtra("userId", currVo.getUserID());
                getActivity().sendBroadcast(intent);
                currVo = null;
                break;
        }
    }
}
