/*
 * Index screen with exactly two rows, notice type 0 and type 1, each opening its own list screen
 * when tapped. afterCreate seeds both rows before the first request; Success then rebuilds the
 * same two rows and merges in fields from whatever rows the adapter holds. beforeCreate sets
 * needNext to false, and the request carries only the login parameters, with no paging values.
 */
package com.quaranex.www.tianxingjian.main.message.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.message.adapter.MessageAdapter;
import com.quaranex.www.tianxingjian.main.message.entity.MessageInfo;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListAct extends RefreshListActivity<MessageInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new MessageAdapter(this);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo messageInfo = MessageListAct.this.adapter.getItem(position);
                // Rows with a null type do nothing; type 0 opens SystemMessageListAct, type 1
                // opens DynamicMessageListAct, and any other type is ignored.
                if (messageInfo.getNotifyType() != null) {
                    if (messageInfo.getNotifyType() == 0) {
                        startActivity(new Intent(MessageListAct.this, SystemMessageListAct.class));
                        // Marks the row read locally and redraws only that row.
                        messageInfo.setIsRead(1);
                        adapter.notifyItemChanged(position);
                    } else if (messageInfo.getNotifyType() == 1) {
                        startActivity(new Intent(MessageListAct.this, DynamicMessageListAct.class));
                        messageInfo.setIsRead(1);
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
        initAdapter(1, 10);
        // Seeds the two bare rows before initData, so both are shown before the first request's
        // result arrives.
        initOriData();
        initData();
    }

    private void initOriData() {
        ArrayList<MessageInfo> messageInfos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setNotifyType(i);
            messageInfos.add(messageInfo);
        }
        adapter.setNewData(messageInfos);
    }

    @Override
    public void beforeCreate() {
        needNext = false;
        servlet = ServletUtils.notifyIndex;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        super.Success(actionId, object);
        // Always ends with exactly these two rows, type 0 then type 1, whatever the adapter held;
        // a null or empty list just leaves them bare.
        ArrayList<MessageInfo> messageInfos = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setNotifyType(i);
            messageInfos.add(messageInfo);
        }
        // Reads the adapter's list as left after super.Success; for each row whose type matches a
        // fresh row, non-null createTime, isRead and content are copied over, so a type 1 row with
        // content but no createTime fills only content.
        List<MessageInfo> originList = ((MessageAdapter) adapter).getData();
        if (originList != null && originList.size() > 0) {
            for (int i = 0; i < originList.size(); i++) {
                for (int j = 0; j < messageInfos.size(); j++) {
                    if (messageInfos.get(j).getNotifyType() == originList.get(i).getNotifyType()) {
                        if (originList.get(i).getCreateTime() != null)
                            messageInfos.get(j).setCreateTime(originList.get(i).getCreateTime());
                        if (originList.get(i).getIsRead() != null)
                            messageInfos.get(j).setIsRead(originList.get(i).getIsRead());
                        if (originList.get(i).getContent() != null)
                            messageInfos.get(j).setContent(originList.get(i).getContent());
                    }
                }
            }
            adapter.setNewData(messageInfos);
        } else {
            adapter.setNewData(messageInfos);
        }


        // Marks loading as finished once the two fixed rows are in place.
        adapter.loadMoreEnd(true);
    }


    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "消息", "");
    }
}
