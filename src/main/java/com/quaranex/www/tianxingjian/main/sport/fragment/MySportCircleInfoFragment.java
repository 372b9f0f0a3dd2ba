/*
 * Shows the signed-in user's own sport-circle posts as a paged list. Posts are loaded from the
 * personal-list endpoint chosen in beforeCreate. afterCreate builds the adapter, sends row taps to
 * the detail screen (or to login when signed out), loads the first page and then registers a
 * receiver for this fragment's tag. Success handles the replies: action 1 replaces the list,
 * action 2 appends a page, and action 10 removes the post whose delete was confirmed in delInfo.
 * That removal is then broadcast to the feed and the detail screen, while incoming like and
 * comment broadcasts bump the matching row's counts in place.
 */
package com.quaranex.www.tianxingjian.main.sport.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListMultiFragmentNoFresh;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.adapter.MySportCircleInfoListAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.InfoListListener;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements InfoListListener so the adapter's delete button reaches delInfo with the row position
 * and the post id.
 */
public class MySportCircleInfoFragment extends  RefreshListMultiFragmentNoFresh<SportCircleInfoVo.DynamicPersonalListVosBean>  implements InfoListListener{


    /**
     * Serves as both the action registered in initReceiver and the action checked in onReceive, so
     * senders must use exactly this string.
     */
    public static final String MY_SPORT_CIRCLE_INFO_FRAGMENT_TAG = "MySportCircleInfoFragmentTag";

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Sends only the login parameters; unlike the other-user list, no user id is added.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        return requestMap;
    }

    @Override
    protected void initReceiver(String tag) {
        // Registers on the host activity rather than the fragment, so the receiver stays live
        // until onDestroyView unregisters it from that same activity.
        receiver = new MySportCircleInfoFragment.SportFragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        getActivity().registerReceiver(receiver, intentFilter);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration at the end of afterCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        getActivity().unregisterReceiver(receiver);
    }

    public class SportFragmentReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(MY_SPORT_CIRCLE_INFO_FRAGMENT_TAG)) {
                // A broadcast without a "type" extra defaults to 5, so it is handled as a like;
                // types other than 5 and 3 change nothing.
                int type = intent.getIntExtra("type", 5);
                long id = -1;
                List<SportCircleInfoVo.DynamicPersonalListVosBean> data;
                SportCircleInfoVo.DynamicPersonalListVosBean sportCircleVo;
                switch (type) {
                    case 5: //点赞
                        // Finds the row by post id and stops at the first match, so at most one
                        // row changes: for id 42 at row 3 with likeNum 7, the row becomes 8 and
                        // only row 3 is redrawn.
                        id = intent.getLongExtra("sportCircleId", -1);
                        data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            sportCircleVo = data.get(i);
                            if (id == sportCircleVo.getDynamicID()) {
                                data.get(i).setLikeNum(sportCircleVo.getLikeNum() + 1);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        break;
                    case 3: //评论

                        // Uses the same lookup as the like case, but raises commentNum instead.
                        id = intent.getLongExtra("sportCircleId", -1);
                        data = adapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            sportCircleVo = data.get(i);
                            if (id == sportCircleVo.getDynamicID()) {
                                data.get(i).setCommentNum(sportCircleVo.getCommentNum() + 1);
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                        break;
                }
            }
        }
    }

    /**
     * Holds the row index of the post being deleted: it is set when the user confirms in delInfo,
     * read when the action 10 reply arrives, then reset to -1. Only one pending delete is tracked,
     * so a second confirmation before the first reply overwrites it.
     */
    private int doPosition;
    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new MySportCircleInfoListAdapter(getActivity());
        ((MySportCircleInfoListAdapter)adapter).setListListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Signed-out users are sent to login instead of the post detail.
                if(!MyApplication.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent);
                }else {
                    SportCircleInfoVo.DynamicPersonalListVosBean item = (SportCircleInfoVo.DynamicPersonalListVosBean) MySportCircleInfoFragment.this.adapter.getItem(position);
                    Intent intent = new Intent(getActivity(), SportCircleDetailActivity.class);
                    // The detail screen receives only the post id, under "dynamicID".
                    intent.putExtra("dynamicID", item.getDynamicID());
                    startActivity(intent);
                }
            }
        });

        // Creates the adapter first because initAdapter and initData use it; the receiver is
        // registered last, after the first load has started.
        initAdapter(0,0);
        initData();
        initReceiver(MY_SPORT_CIRCLE_INFO_FRAGMENT_TAG);
    }

    @Override
    public void beforeCreate() {
        // okHttpActionHelper is also the helper delInfo uses for the delete request.
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityDynamicMyPersonalList;
    }

    @Override
    public void reloadData() {

    }

    private MySportCircleInfoFragment.SportFragmentReceiver receiver;

    @Override
    public void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // fastjson maps the reply's "infobean" object onto SportCircleInfoVo.
                SportCircleInfoVo infobean = object.getObject("infobean", SportCircleInfoVo.class);
                if (infobean != null) {
                    List<SportCircleInfoVo.DynamicPersonalListVosBean> dynamicPersonalListVos = infobean.getDynamicPersonalListVos();
                    if (dynamicPersonalListVos != null && dynamicPersonalListVos.size() > 0) {
                        // Treats a page shorter than pageSize as the last one. With pageSize 10, a
                        // reply of 6 posts sets hasData false and ends loading, while exactly 10
                        // keeps load-more enabled. Both branches show the list and replace its
                        // data.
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
                        // An empty or missing list shows the placeholder view and switches the
                        // layout to it (mode 0).
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(nsvOccupy, recyclerView, 0);
                        hasData = false;
                    }
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    // A reply without "infobean" is handled as "no data, no more pages".
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }

                break;
            case 2:
                SportCircleInfoVo infobean1 = object.getObject("infobean", SportCircleInfoVo.class);
                if (infobean1 != null) {
                    List<SportCircleInfoVo.DynamicPersonalListVosBean> dynamicPersonalListVos = infobean1.getDynamicPersonalListVos();
                    // Treats a missing list as an empty page, so addData receives an empty list
                    // and paging stops.
                    if (dynamicPersonalListVos == null) {
                        dynamicPersonalListVos = new ArrayList<>();
                    }
                    if (dynamicPersonalListVos.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.addData(dynamicPersonalListVos);
                    if(hasData){
                        adapter.loadMoreComplete();
                    }else {
                        // The no-argument loadMoreEnd keeps the end-of-list footer visible, while
                        // the first-page case passes true to hide it.
                        adapter.loadMoreEnd();
                    }
                }else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
            case 10:
                // Reads the item before removing it, so its post id is still available for the
                // broadcasts below.
                SportCircleInfoVo.DynamicPersonalListVosBean item = (SportCircleInfoVo.DynamicPersonalListVosBean) adapter.getItem(doPosition);
                adapter.remove(doPosition);
                // When the last row is removed, the layout switches to the placeholder.
                if(adapter.getData().size() <= 0){
                    changeSimpleLayout(nsvOccupy, recyclerView, 0);
                }
                {
                    Intent intent = new Intent();
                    intent.setAction(SportCircleFragment.receiverTag);
                    // Type 7 matches SportCircleFragment's delete case, which removes the row with
                    // the same post id from the public feed.
                    intent.putExtra("type", 7);
                    intent.putExtra("sportCircleId", item.getDynamicID());
                    getActivity().sendBroadcast(intent);
                }
                {
                    Intent intent = new Intent();
                    // This literal action must match the one the detail activity listens on.
                    intent.setAction("SportCircleDetailActivityTag");
                    intent.putExtra("type", 7);
                    intent.putExtra("sportCircleId", item.getDynamicID());
                    getActivity().sendBroadcast(intent);
                }
                doPosition = -1;
                break;
        }
    }



    @Override
    public void delInfo(int position, Long dynamicId) {
        if(MyApplication.getInstance().isLogin()) {
            // Asks for confirmation first; the left button sends the delete, and the right button
            // only closes the dialog.
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除该条动态吗？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    // Records the position only after confirmation, so cancelling leaves
                    // doPosition untouched.
                    doPosition = position;
                    HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                    requestMap.put("DynamicID", "" + dynamicId);
                    // Action id 10 routes the reply to the action 10 case of Success, with this
                    // fragment as the listener.
                    okHttpActionHelper.delete(10, ParamsUtils.communityDynamicDelete, requestMap, MySportCircleInfoFragment.this);
                }

                @Override
                public void right() {

                }
            }, 0);
        }else {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        }
    }
}
