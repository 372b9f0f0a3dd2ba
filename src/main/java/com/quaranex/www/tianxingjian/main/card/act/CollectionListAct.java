/*
 * Shows the signed-in user's favorites as a paged list loaded from the favorites endpoint. A
 * receiver registered under this screen's tag lives from `onCreate` to `onDestroy`.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.CollectionListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.CollectionBean;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionListAct extends RefreshListActivity<CollectionBean> {
    public static final String TAG = "CollectionListActTag";
    BaseReceiver baseReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is created with this screen's tag, and `onDestroy` unregisters it.
        baseReceiver = LUtil.initReceiver(this, TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in `onCreate`, so the receiver does not
        // outlive the activity.
        unregisterReceiver(baseReceiver);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Paging values come from the current `pageIndex` and `pageSize`, added to the logged-in
        // request map.
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CollectionListAdapter(this);
        // The adapter is set up before `initData()` starts the first load.
        initAdapter(10, 0);
        toolBar.setTitle("我的收藏");
        initData();
    }

    @Override
    public void beforeCreate() {
        servlet = ParamsUtils.favorite;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        okHttpActionHelper = MainHttpHelper.getInstance();
    }
}
