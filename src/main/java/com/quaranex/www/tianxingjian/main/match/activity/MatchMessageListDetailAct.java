/*
 * Shows one announcement. It reads announcementID from the intent, requests the announcement
 * through MatchHttpHelper with action id 1, then puts the title on the toolbar and renders the
 * returned HTML content in a WebView. When the response carries no infobean object, the no-data
 * view is shown instead.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.match.info.MatchMessageListDetailInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;

public class MatchMessageListDetailAct extends NetWorkBaseAct {
    @BindView(R.id.messageListDetailWv) WebView messageListDetailWv;
    @BindView(R.id.vNoData) RelativeLayout vNoData;
    Long announcementID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views before initView, because the response handler uses vNoData and
        // the WebView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_match_message_list_detail;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "公告详情", "");
        return toolBar;
    }

    @Override
    public void reloadData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        initView();
    }

    protected void initView() {
        announcementID = getIntent().getLongExtra("announcementID", 0L);
        getData();
    }

    private void getData() {
        showProgress();
        // The announcement ID travels as the single element of a list rather than as a keyed
        // parameter.
        ArrayList<String> map = new ArrayList<>();
        map.add(announcementID + "");
        MatchHttpHelper.getInstance().get(1, "announcement", map, this);
    }
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                // A null infobean means there is no announcement, so the placeholder is shown and
                // the WebView stays empty.
                if (json != null) {
                    vNoData.setVisibility(View.GONE);
                    MatchMessageListDetailInfo info =
                            JSON.parseObject(json.toString(),MatchMessageListDetailInfo.class);
                    toolBar.setTitle(info.getAnnouncementTitle());
                    messageListDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The content is loaded as UTF-8 HTML with a null base URL.
                    messageListDetailWv.loadDataWithBaseURL(null, info.getAnnouncementContent(), "text/html", "UTF-8", null);
                } else {
                    vNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }
}
