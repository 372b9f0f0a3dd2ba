/*
 * Lists the signed-in user's questions and answers page by page, with RefreshListActivity doing
 * the loading and refreshing. beforeCreate points requests at the guideAnswerMyAnswer servlet
 * through SocialGuideHttpHelper and sets the empty-state image and text. afterCreate installs
 * MyQaAdapter, wires the toolbar search icon to SearchQuestonAnswerAct, and only then starts the
 * first load.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.SocialGuideHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.adapter.MyQaAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.QAInfo;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MyInterLocutionAct extends RefreshListActivity<QAInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // Adds the inherited paging fields to the login parameters, so each request asks for the
        // page at pageIndex with pageSize items.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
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
        adapter = new MyQaAdapter(this);
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyInterLocutionAct.this, SearchQuestonAnswerAct.class));
            }
        });
        // The adapter is set up before initData so the first page has somewhere to go.
        initAdapter(1, 10);
        initData();
    }
    @Override
    public void beforeCreate() {
        servlet = ServletUtils.guideAnswerMyAnswer;
        okHttpActionHelper = SocialGuideHttpHelper.getInstance();
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的问答", R.mipmap.my_answer_btn_search);
    }
}
