/*
 * Shows the user's fans as a refreshable list and lets the user follow a fan back. beforeCreate
 * points the inherited helper at the community host and the servlet at the fans list. afterCreate
 * builds the adapter, wires row taps and the adapter's follow callbacks to this activity, then
 * starts loading. A follow tap reaches followAdd, which posts a follow request with action id 10.
 * That request's own listener records the row and forwards the reply, so Success can mark that row
 * as followed.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OnActionListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.MyFansAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.FanVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.FollowListener;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFansListActivity extends RefreshListActivity<FanVo> implements FollowListener {
    /**
     * This is the row whose follow reply is being handled. Each follow request's own listener
     * sets it just before its reply is handed on, and it is reset to -1 on success.
     */
    private int doPosition;

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The list request parameters are the login map from LUtil.
        HashMap<String, String> stringStringHashMap = LUtil.getLoginRequestMap(true);
        return stringStringHashMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        llContainer.setBackgroundColor(ColorUtil._ffffff);
        adapter = new MyFansAdapter(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Setting newDynamic to 2 and calling notifyItemChanged afterwards redraws the
                // tapped row with its new state once the other user's page is opened by their fan
                // user id.
                FanVo item = (FanVo) MyFansListActivity.this.adapter.getItem(position);
                item.setNewDynamic(2);
                Intent intent = new Intent(MyFansListActivity.this, OtherSportCircleInfoActivity.class);
                intent.putExtra("userId", item.getFansUserID());
                startActivity(intent);
                MyFansListActivity.this.adapter.notifyItemChanged(position);
            }
        });
        ((MyFansAdapter) adapter).setListener(this);
        initAdapter(0, 0);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityConcernFansList;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的粉丝", "");
    }

    /**
     * Unfollowing is not handled on this screen.
     */
    @Override
    public void followDel(int position, Integer userId) {

    }

    @Override
    public void followAdd(int position, Integer userId) {
        // When not logged in, only the login screen opens and no request is sent.
        if (MyApplication.getInstance().isLogin()) {
            HashMap<String, String> loginRequestMap = LUtil.getLoginRequestMap(true);
            // The id is sent as text, so a null id is sent as the word null.
            loginRequestMap.put("concernUserID", userId + "");
            okHttpActionHelper.post(10, ParamsUtils.communityConcernInsert,
                    loginRequestMap, new OnActionListener() {
                        @Override
                        public void onActionSuccess(int actionId, String ret) {
                            // position is captured per request, so a tap on row 3 makes doPosition
                            // 3 right before this reply is handled, even if other follow replies
                            // arrive in between.
                            doPosition = position;
                            MyFansListActivity.this.onActionSuccess(actionId, ret);
                        }

                        @Override
                        public void onActionFailed(int actionId, int httpStatus) {
                            MyFansListActivity.this.onActionFailed(actionId, httpStatus);
                        }

                        @Override
                        public void onActionException(int actionId, String exception) {
                            MyFansListActivity.this.onActionException(actionId, exception);
                        }
                    });
        } else {
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The base class handling runs before the follow result is applied.
        super.Success(actionId, object);
        switch (actionId) {
            case 10:
                // doPosition is the row this reply's request was for, so several pending follows
                // each mark their own row.
                FanVo item = (FanVo) adapter.getItem(doPosition);
                item.setIsConcern(1);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;

            default:
                break;
        }
    }
}
