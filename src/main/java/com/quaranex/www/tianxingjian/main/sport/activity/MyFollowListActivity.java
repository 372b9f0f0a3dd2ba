/*
 * Shows the users that the user follows as a refreshable list and lets the user unfollow them.
 * beforeCreate points the inherited helper at the community host and the servlet at the follow
 * list. afterCreate builds the adapter, wires row taps and the adapter's follow callbacks, then
 * starts loading. An unfollow tap reaches followDel, which asks for confirmation and then sends a
 * delete request with action id 10 back to this activity. Success then removes the row held in
 * doPosition.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.MyFollowAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.FollowVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.FollowListener;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyFollowListActivity extends RefreshListActivity<FollowVo> implements FollowListener {
    /**
     * Row of the pending unfollow, set when the user confirms in the dialog and reset to -1 once
     * Success removes it.
     */
    private int doPosition;

    @Override
    protected HashMap<String, String> getRequestMap() {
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
        adapter = new MyFollowAdapter(this);
        initAdapter(0, 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowVo item = (FollowVo) MyFollowListActivity.this.adapter.getItem(position);
                // The row's newDynamic is set to 2 and the row is redrawn before the followed
                // user's page opens by their concern user id.
                item.setNewDynamic(2);
                MyFollowListActivity.this.adapter.notifyItemChanged(position);
                Intent intent = new Intent(MyFollowListActivity.this, OtherSportCircleInfoActivity.class);
                intent.putExtra("userId", item.getConcernUserID());
                startActivity(intent);
            }
        });
        ((MyFollowAdapter) adapter).setListener(this);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityConcernConcernList;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的关注", "");
    }

    @Override
    public void followDel(int position, Integer userId) {
        if (MyApplication.getInstance().isLogin()) {
            // Nothing is sent until the user confirms: the left button records the row and sends
            // the delete, and the right button does nothing.
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示",
                    "确定取消关注吗？")
                    , new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {
                            doPosition = position;
                            HashMap<String, String> loginRequestMap = LUtil.getLoginRequestMap(true);
                            // The id is sent as text, so a null id is sent as the word null.
                            loginRequestMap.put("concernUserID", userId + "");
                            okHttpActionHelper.delete(10, ParamsUtils.communityConcernDelete,
                                    loginRequestMap, MyFollowListActivity.this);
                        }

                        @Override
                        public void right() {
                        }
                    }, 0);
        } else {
            // When not logged in, only the login screen opens.
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
        }
    }

    /**
     * Following is not handled on this screen.
     */
    @Override
    public void followAdd(int position, Integer userId) {

    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        super.Success(actionId, object);
        switch (actionId) {
            case 10:
                // remove also tells the view about that position.
                adapter.remove(doPosition);
                doPosition = -1;

                // Example: with two rows, the first unfollow leaves one row and nothing else
                // happens; the second leaves none, so showCustomerView is called with srlOccupy
                // and refresh.
                if (adapter.getData().size() <= 0) {
                    showCustomerView(srlOccupy, refresh, false);
                }
                break;

            default:
                break;
        }
    }
}
