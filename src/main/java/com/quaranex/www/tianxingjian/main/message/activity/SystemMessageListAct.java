/*
 * Paged list of system notices, the screen MessageListAct opens for type 0 rows. It shares the
 * notifyList endpoint, empty-state image and text and HTTP helper with DynamicMessageListAct, and
 * differs from it only in notifyType, adapter and toolbar title.
 */
package com.quaranex.www.tianxingjian.main.message.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.message.adapter.SystemMessageAdapter;
import com.quaranex.www.tianxingjian.main.message.entity.SystemMessageInfo;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemMessageListAct extends RefreshListActivity<SystemMessageInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // Sends paging values on each request, as DynamicMessageListAct does. notifyType "0" picks
        // system notices.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("notifyType", "0");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Adapter first, then initAdapter, then initData, as in the other list screens.
        adapter = new SystemMessageAdapter(this);
        initAdapter(1, 10);
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "系统", "");
    }

    @Override
    public void beforeCreate() {
        // The type 0 and type 1 lists share this endpoint and are told apart only by notifyType in
        // getRequestMap.
        servlet = ServletUtils.notifyList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        okHttpActionHelper = MainHttpHelper.getInstance();
    }
}
