/*
 * Paged list of dynamic notices, the screen MessageListAct opens for type 1 rows. beforeCreate
 * points the inherited servlet field at ServletUtils.notifyList and sets the empty-state image,
 * text and HTTP helper; afterCreate installs DynamicMessageAdapter, then calls initAdapter and
 * initData. Each request sends the login parameters plus pageNum, pageSize and notifyType 1.
 */
package com.quaranex.www.tianxingjian.main.message.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.message.adapter.DynamicMessageAdapter;
import com.quaranex.www.tianxingjian.main.message.entity.DynamicMessageInfo;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicMessageListAct extends RefreshListActivity<DynamicMessageInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // pageNum and pageSize come from the inherited pageIndex and pageSize fields as they stand
        // when the request is built.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("notifyType", "1");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Adapter first, then initAdapter, then initData, the same order the other two list
        // screens use.
        adapter = new DynamicMessageAdapter(this);
        initAdapter(1, 10);
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "动态", "");
    }

    @Override
    public void beforeCreate() {
        servlet = ServletUtils.notifyList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        okHttpActionHelper = MainHttpHelper.getInstance();
    }
}
