/*
 * Shows one status tab of the user's orders as a pull-to-refresh, paged list. Page 1 is fetched on
 * every resume, refresh and refresh broadcast, and later pages are fetched when the adapter asks
 * for more. Every request goes to a shared HTTP helper with this fragment as listener, and the
 * numeric action id (1 first page, 2 next page, 3 delete, 4 cancel, 10 zero cancel) picks the
 * branch taken in onActionSuccess. Four flags keep the two paging paths apart, so a next-page
 * reply that arrives after a refresh has started is dropped. Delete and cancel successes reload
 * page 1.
 */
package com.quaranex.www.tianxingjian.main.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.ApplyRefundsAct;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.order.activity.RateSiteAct;
import com.quaranex.www.tianxingjian.main.order.adapter.OrderListAdapter;
import com.quaranex.www.tianxingjian.main.order.entity.OrderItemInfo;
import com.quaranex.www.tianxingjian.main.order.iinterface.OrderListInterface;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;
import com.quaranex.www.tianxingjian.main.order.utils.OrderTypeUtil;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单列表Fragment
 */

public class TestFragment extends Fragment implements OnActionListener,
                                                              SwipeRefreshLayout.OnRefreshListener,
                                                              BaseQuickAdapter.RequestLoadMoreListener,
                                                              OrderListInterface {

    SwipeRefreshLayout srlOrder;

    RecyclerView rvOrder;
    RelativeLayout rlNoData;

    OrderListAdapter orderListAdapter;

    /**
     * Sent as orderStatusType on every list request; read from the "type" argument and left at 0
     * when no arguments are set.
     */
    int orderStatusType;

    /**
     * One-based page number: getData resets it to 1, and getData_Load increments it before
     * sending, so the first load-more asks for page 2.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * True while the last page received was full, meaning another page may exist;
     * onLoadMoreRequested closes loading when it is false.
     */
    boolean hasData = true;
    /**
     * Set when a list request is sent and cleared only by a posted runnable after the reply, so
     * load-more stays blocked until then.
     */
    boolean isLoading = false;
    /**
     * True from sending a page-2+ request until skipStaleLoad sees its reply, failure or
     * exception.
     */
    boolean loadMoreInFlight = false;
    /**
     * Set when a refresh starts while a load-more is pending, so that pending reply is discarded
     * instead of being added to the refreshed list.
     */
    boolean loadMoreStale = false;

    LMessageAlert messageAlert;
    MainHttpHelper mainHttpHelper;

    /**
     * Broadcast action that the receiver registered in onCreate listens for; any matching
     * broadcast reloads page 1.
     */
    public static final String ONREASH = "onReash_data";

    private  ReceiveBroadCast receiveBroadCast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null) {
            orderStatusType = bundle.getInt("type");
        }
        // Registered on the host activity here and unregistered in onDestroy, so the two calls
        // must stay paired across the fragment's life.
        receiveBroadCast = new ReceiveBroadCast();
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ONREASH);
        //注册广播
        getActivity().registerReceiver(receiveBroadCast, intentFilter);

        messageAlert = new LMessageAlert(getActivity());
        mainHttpHelper = MainHttpHelper.getInstance();

    }

    /**
     * Restarts paging: it re-enables load-more, marks any pending load-more as stale, resets to
     * page 1 and sends action 1, whose reply replaces the adapter's data.
     */
    private void getData(int i) {
        isLoading = true;
        hasData = true;
        orderListAdapter.setEnableLoadMore(true);
        // Without this, a page-N reply that arrives after the reset would be appended to the new
        // page 1.
        if (loadMoreInFlight) loadMoreStale = true;

        pageIndex = 1;

        HashMap<String, String> vParams = LUtil.getLoginRequestMap(true);
        vParams.put("pageNum", pageIndex + "");
        vParams.put("pageSize", pageSize + "");
        vParams.put("orderStatusType", i+"");

        mainHttpHelper.post(1, "order/list", vParams, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment refetches page 1, so returning from payment, refund or
        // rating screens shows fresh statuses.
        getData(orderStatusType);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sends action 2 for the next page; onLoadMoreRequested only calls it when no other list
     * request is pending.
     */
    private void getData_Load(int i) {
        pageIndex++;
        isLoading = true;
        loadMoreInFlight = true;

        HashMap<String, String> vParams = LUtil.getLoginRequestMap(true);
        vParams.put("orderStatusType", i+"");
        vParams.put("pageNum", pageIndex + "");
        vParams.put("pageSize", pageSize + "");

        mainHttpHelper.post(2, "order/list", vParams, this);
    }

    /**
     * Factory that stores the status type in the arguments so onCreate can read it back when the
     * fragment is recreated.
     */
    public static TestFragment getInstance(int type){
        TestFragment fragment = new TestFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type",type);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);

        srlOrder = (SwipeRefreshLayout) view.findViewById(R.id.order_srl);
        rvOrder = (RecyclerView) view.findViewById(R.id.order_rv);
        rlNoData = (RelativeLayout) view.findViewById(R.id.vNoData);

        srlOrder.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        orderListAdapter = new OrderListAdapter(getActivity());

        rvOrder.setLayoutManager(linearLayoutManager);
        rvOrder.setHasFixedSize(true);
        rvOrder.setAdapter(orderListAdapter);

        orderListAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list reaches its end.
        orderListAdapter.setOnLoadMoreListener(this, rvOrder);

        orderListAdapter.setOrderListInterface(this);

        orderListAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickApter, View view, int i) {
                OrderItemInfo orderItemInfo = orderListAdapter.getItem(i);

                // Opens the detail screen chosen from the row's order type, passing its order
                // number.
                MyHelpUtils.jumpToDetails(orderItemInfo.getOrderType(),orderItemInfo.getOrderNo(),getActivity());

            }
        });

        return view;
    }

    @Override
    public void onActionSuccess(int actionId, String ret) {
        // Stale load-more replies stop here, before any parsing or spinner change.
        if (skipStaleLoad(actionId)) return;

        JSONObject object = JSONObject.parseObject(ret);


        int code = object.getInteger("status");
        String msg = object.getString("message");

        Log.d("TAG", object.toString());

        // Posted rather than run inline, so isLoading is still true for the rest of this callback
        // and is cleared after it returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                srlOrder.setRefreshing(false);
                isLoading = false;

            }
        });

        // Only status 200 updates the list; 503, 505 and 1100 have their own handling, and any
        // other status just stops the spinner.
        if(code == 200){

        if (actionId == 1) {


            ArrayList<OrderItemInfo> orderItemInfos = new ArrayList<>();

            JSONArray jsonArray = object.getJSONArray("infobean");
            if (jsonArray != null) {
                orderItemInfos = (ArrayList<OrderItemInfo>) JSON.parseArray(jsonArray.toJSONString(), OrderItemInfo.class);


            for(int i = 0;i<orderItemInfos.size();i++){
                OrderItemInfo orderItemInfo = orderItemInfos.get(i);
                if(orderItemInfo.getOrderStatus() == 0){
                }

            }


            }

            // A full page means more may follow: with pageSize 10, a reply of 10 items keeps
            // hasData true, while 7 items or a missing infobean sets it false.
            if (orderItemInfos != null && orderItemInfos.size() >= pageSize) {
                hasData = true;
            } else {
                hasData = false;
            }
            // The empty view is decided on the unfiltered count, before rows are dropped below.
            if (orderItemInfos != null && orderItemInfos.size() != 0) {
                rlNoData.setVisibility(View.GONE);
            } else {
                rlNoData.setVisibility(View.VISIBLE);
            }

            // 只保留订单类型和订单状态都能识别的条目
            ArrayList<OrderItemInfo> finalOrderItemInfos = new ArrayList<>();

            // Keeps a row only when both OrderTypeUtil.get and AllUtil.get return non-null for it.
            for(int i = 0;i<orderItemInfos.size();i++){

                OrderTypeUtil orderTypeUtil = OrderTypeUtil.get(orderItemInfos.get(i).getOrderType());
                AllUtil allUtil = AllUtil.get(orderItemInfos.get(i).getOrderStatus());

                if(orderTypeUtil!=null&&allUtil!=null){

                    finalOrderItemInfos.add(orderItemInfos.get(i));

                }

            }


            // Replaces the whole list, which is why a refresh must discard any stale next-page
            // reply.
            orderListAdapter.setNewData(finalOrderItemInfos);



        } else if (actionId == 2) {

            ArrayList<OrderItemInfo> orderItemInfos = new ArrayList<>();

            JSONArray jsonArray = object.getJSONArray("infobean");
            if (jsonArray != null) {
                orderItemInfos = (ArrayList<OrderItemInfo>) JSON.parseArray(jsonArray.toJSONString(), OrderItemInfo.class);
            }

            // Same full-page rule as page 1; this branch does not filter rows before handing them
            // to the adapter.
            if (orderItemInfos != null && orderItemInfos.size() >= pageSize) {
                hasData = true;
            } else {
                hasData = false;
            }

            // Passes the new page and the more-pages flag to the adapter in one call.
            orderListAdapter.closeLoad(orderItemInfos, hasData);


        } else if (actionId == 3) {

            Log.d("tag", "删除订单成功" + object.toString());
            // Delete, cancel and zero-cancel successes each reload from page 1 instead of editing
            // the list in place.
            onRefresh();

        } else if (actionId == 4) {

            Log.d("tag", "取消订单成功" + object.toString());
            onRefresh();

        } else if (actionId == 10) {

            Log.d("tag", "取消零元订单成功" + object.toString());
            onRefresh();

        }

    } else if (code == 503) {//平台维护
        NetWorkBaseAct.doServerMaintenance(getActivity(), object);

    } else if (code == 505) { //强制下载
        LUtil.downFile(getActivity(), object);

    } else if (code == 1100) {
        // Status 1100 logs the user out, removes the host activity from the application's list and
        // shows the server message if there is one.
        StrUtil.setLogOut(this);
        MyApplication.getInstance().removeAct(getActivity());
        if (msg != null) {
            Util.ToastUtils.showToast(getContext(), msg);
        }

    }

    }

    @Override
    public void onActionFailed(int actionId, int httpStatus) {
        // Failures and exceptions only stop the spinner and clear isLoading. The list and the page
        // number are left as they were; a stale load-more's failure is dropped.
        if (skipStaleLoad(actionId)) return;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlOrder.setRefreshing(false);
                isLoading = false;
            }
        }, 1);

    }

    @Override
    public void onActionException(int actionId, String exception) {
        if (skipStaleLoad(actionId)) return;
        // After an exception the spinner stays for about a second, and load-more remains blocked
        // because isLoading is still true until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlOrder.setRefreshing(false);
                isLoading = false;
            }
        }, 1000);
    }

    /**
     * Only action 2 is ever skipped. Every action-2 outcome clears loadMoreInFlight, and if a
     * refresh marked it stale, the adapter's loading row is finished and the caller must ignore
     * the reply.
     */
    private boolean skipStaleLoad(int actionId) {
        if (actionId != 2) return false;
        loadMoreInFlight = false;
        if (!loadMoreStale) return false;
        loadMoreStale = false;
        orderListAdapter.loadMoreComplete();
        return true;
    }


    @Override
    public void onRefresh() {

        getData(orderStatusType);


    }


    @Override
    public void onLoadMoreRequested() {
        // Posted 1 ms later on the list, so the flags are read after the current scroll or layout
        // pass.
        rvOrder.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!hasData) {
                    orderListAdapter.closeLoad(false);

                } else {
                    // Blocks a new page while a refresh or another page is pending, so pageIndex
                    // advances only once per reply.
                    if (!isLoading && !loadMoreInFlight) {

                        getData_Load(orderStatusType);
                    }
                }
            }
        }, 1);
    }

    @Override
    public void btnPay(String orderNo) {

        Log.d("tag", "去支付");
        Intent i = new Intent(getActivity(), PaySelect2Act.class);
        i.putExtra("orderNo", orderNo);
        startActivity(i);


    }

    @Override
    public void btnRegisteredAway(String orderNo) {

        // The zero-cancel request is sent only from the dialog's left() callback; right() does
        // nothing.
        Dialog("是否取消订单?", new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {

                OrderCancelZero(orderNo);
            }

            @Override
            public void right() {

            }
        });


    }

    @Override
    public void btnAway(int status,String orderNo) {

        // Status 0 asks to confirm and then cancels; any other status opens the refund request
        // screen instead.
        if(status==0) {
            Log.d("tag", "取消订单");
            Dialog("是否取消订单?", new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    cancelOrder_delete(orderNo);
                }

                @Override
                public void right() {

                }
            });
        }else{
            Intent intent = new Intent(getActivity(), ApplyRefundsAct.class);
            intent.putExtra("orderNo",orderNo);
            startActivity(intent);

        }

    }

    @Override
    public void btnDetel(String orderNo) {

        Log.d("tag", "删除订单");
        Dialog("是否删除订单?", new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {
                Order_delete(orderNo);
            }

            @Override
            public void right() {

            }
        });

    }

    public void cancelOrder_delete(String orderNo) {
        HashMap<String, String> vParams = LUtil.getLoginRequestMap(true);

        vParams.put("orderNo", orderNo);

        // Action 4; on success the list reloads from page 1.
        mainHttpHelper.post(4, "order/cancel", vParams, this);
    }

    public void Order_delete(String orderNo) {
        HashMap<String, String> vParams = LUtil.getLoginRequestMap(true);

        vParams.put("orderNo", orderNo);

        // Action 3; on success the list reloads from page 1.
        mainHttpHelper.post(3, "order/delete", vParams, this);
    }


    public void OrderCancelZero(String orderNo) {
        ArrayList<String> vpars = new ArrayList<>();
        HashMap<String, String> vParams = LUtil.getLoginRequestMap(true);

        vpars.add(orderNo);

        // Action 10 goes through a different helper as a PUT, with the order number in a separate
        // list beside the login map.
        MatchHttpHelper.getInstance().put(10, "order/zero", vpars, vParams, this);
    }

    @Override
    public void btnRate(String orderNo,int orderType) {
        Log.d("tag", "评价");

        Intent intent = new Intent(getActivity(), RateSiteAct.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("orderType",orderType);
        startActivity(intent);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate on the same activity.
        getActivity().unregisterReceiver(receiveBroadCast);
    }

    public void Dialog(String str, LDialogAlert.TwoBtnListener twoBtnListener) {

      // A new alert is built for each prompt; the caller's listener receives the left and right
      // choices.
      LMessageAlert lMessageAlert1 = new LMessageAlert(getActivity());
      lMessageAlert1.showDialog(null, LMessageAlert.showMessage("温馨提示", str, "确认", "取消"), twoBtnListener, 2);

    }

    public class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast with the ONREASH action reloads page 1 through the same path as
            // pull-to-refresh.
            onRefresh();
        }
    }
}
