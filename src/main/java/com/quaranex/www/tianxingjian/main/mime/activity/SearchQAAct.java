/*
 * Runs a keyword search over question-and-answer entries as a list screen built on
 * RefreshListActivity. beforeCreate sets the fields the base class reads: the empty-state image
 * and text, the HTTP helper and the endpoint. afterCreate installs a header view and a
 * SearchQAAdapter. Pressing the keyboard action copies the trimmed input into keyWords and calls
 * initData, which refuses to load while keyWords is empty and otherwise defers to the base class,
 * whose request map carries keyWords alongside the login parameters.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.adapter.SearchQAAdapter;
import com.quaranex.www.tianxingjian.main.mime.entity.QAFromSearchInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 问答搜索
 */

public class SearchQAAct extends RefreshListActivity<QAFromSearchInfo> {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Holds the last submitted search term. It starts empty, so initData only shows a toast until
     * the user submits some text, and every request built after a change picks up the new value.
     */
    String keyWords = "";

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    /**
     * Starts from the login parameter map that LUtil builds and adds keyWords under the key
     * keyWords, so each request sends the term that was last submitted.
     */
    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("keyWords", keyWords);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    /**
     * Clearing the header's children before adding the inflated item_qa_search layout leaves
     * exactly one header view, even if this runs again. The adapter is assigned before initAdapter
     * is called with 1 and 10.
     */
    @Override
    public void afterCreate() {
        header.setVisibility(View.VISIBLE);
        header.removeAllViews();
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_qa_search, null);
        header.addView(headerView);
        adapter = new SearchQAAdapter(this);

        initAdapter(1, 10);
    }

    @Override
    public void beforeCreate() {
        // Empty-result placeholder image and text, used together with the helper and endpoint
        // below.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        okHttpActionHelper = CoachHttpHelper.getInstance();
        servlet = NetAddressUtils.guideQuestionCoachList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Blank or whitespace-only input keeps keyWords at its previous value and starts
                // no load. In every case the keyboard is hidden, and returning true marks the
                // action as handled.
                if (!TextUtils.isEmpty(etKey.getText().toString().trim())) {
                    keyWords = etKey.getText().toString().trim();
                    initData();
                }
                hideSoft(etKey);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Guards the base load: while keyWords is empty, for example before anything has been
        // submitted, only a toast asking for a keyword is shown.
        if (TextUtils.isEmpty(keyWords)) {
            Util.ToastUtils.showToast(this, "请输入关键字");
        } else {
            super.initData();
        }
    }

    /**
     * Hides the keyboard and empties the input box. keyWords and the list already shown are left
     * as they were.
     */
    @OnClick(R.id.tv_cancel)
    public void onClick() {
        hideSoft(etKey);
        etKey.setText("");
    }
}
