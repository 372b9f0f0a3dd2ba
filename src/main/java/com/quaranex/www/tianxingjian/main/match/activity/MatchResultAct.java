/*
 * Shows the result announcement for one match in a WebView. onCreate binds the views and runs
 * initView, which reads the match id from the launching intent and calls getData. getData shows a
 * progress indicator and sends request 1. Success then either renders the announcement's HTML and
 * title or reveals the no-data view, and successInit hides the progress indicator.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.os.Bundle;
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
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.info.MatchResultDetailInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchResultAct extends NetWorkBaseAct {
    @BindView(R.id.matchResultIv)
    WebView matchResultWv;
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;
    /**
     * Read from the "matchID" intent extra; it is 0 when the extra is absent.
     */
    Long matchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_match_result;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "赛果展示", "");
        return toolBar;
    }

    @Override
    public void reloadData() {
    }

    /**
     * Sends the logged-in request map from LUtil.getLoginRequestMap(true), with the match id as
     * the only entry of the list argument; action id 1 routes the reply to case 1 of Success.
     */
    private void getData() {
        showProgress();
        ArrayList<String> list = new ArrayList<>();
        // The "" + prefix turns the Long into text, so a missing id is sent as "0".
        list.add("" + matchID);
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        MatchHttpHelper.getInstance().get(1, "announcement/grade", list, map, this);
    }

    protected void initView() {
        matchID = getIntent().getLongExtra("matchID", 0);
        getData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // A missing "infobean" object means there is no result, so only the no-data view
                // is shown.
                JSONObject json = object.getJSONObject("infobean");
                if (json != null) {
                    vNoData.setVisibility(View.GONE);
                    MatchResultDetailInfo info = JSON.parseObject(json.toString(), MatchResultDetailInfo.class);
                    // Replaces the fixed toolbar title from setToolBar with the announcement's own
                    // title.
                    toolBar.setTitle(info.getAnnouncementTitle());
                    matchResultWv.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The content is passed as plain text, without URL or base64 encoding.
                    matchResultWv.loadDataWithBaseURL(null, info.getAnnouncementContent(), "text/html", "UTF-8", null);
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

    @Override
    public void successInit(int serverCode) {
        // Ends the progress indicator started in getData.
        super.successInit(serverCode);
        stopProgress();
    }
}
