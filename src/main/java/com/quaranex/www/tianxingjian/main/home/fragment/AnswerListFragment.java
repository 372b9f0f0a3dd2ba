/*
 * Lists the answers to one question and fills the header of the QuestionDetailActivity that hosts
 * it. getRequestMap reads the question id from that activity. Success then reads the reply's
 * infobean object: its question fills the header, and the infobean entry is replaced with the
 * answers array before the base class handles the reply. A tap on an answer opens
 * AnswerDetialActivity with the answer's id. The fragment works only inside
 * QuestionDetailActivity, since both paths cast the host to it.
 */
package com.quaranex.www.tianxingjian.main.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.activity.AnswerDetialActivity;
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;
import com.quaranex.www.tianxingjian.main.home.adapter.QuestionListAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.AnswerInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 回答列表: the answers to the question that QuestionDetailActivity shows; a tap opens the answer.
 * The reply holds the question, which fills the screen's head, and its answers, the list.
 */
public class AnswerListFragment extends RefreshListFragment<AnswerInfo> {

    public AnswerListFragment() {
    }

    public AnswerListFragment(Context context) {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Casting the host ties this fragment to QuestionDetailActivity; any other host throws a
        // ClassCastException here.
        map.put("questionID", String.valueOf(((QuestionDetailActivity) getActivity()).questionId));
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new QuestionListAdapter(getActivity());
        adapter.setItemClickListener(new com.android.base.lhr.base.adapter.LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                AnswerInfo item = ((QuestionListAdapter) a).getData().get(position);
                // The extra's key is a bare string, so it must match the one AnswerDetialActivity
                // reads.
                startActivity(new Intent(getActivity(), AnswerDetialActivity.class)
                        .putExtra("answerID", item.getAnswerID()));
            }
        });
        initAdapter(5, 10);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.GET_SOCIAL_GUIDE_ANSWER_LIST;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        JSONObject detail = object.getJSONObject("infobean");
        // When infobean is missing, the reply goes to the base class untouched and the header
        // stays empty.
        if (detail != null) {
            showQuestion(detail.getJSONObject("question"));
            // Swaps the wrapper object for its answers array, so from here on infobean holds only
            // the list rows.
            object.put("infobean", detail.getJSONArray("answers"));
        }
        super.Success(actionId, object);
    }

    private void showQuestion(JSONObject question) {
        QuestionDetailActivity act = (QuestionDetailActivity) getActivity();
        // A null activity means the fragment is detached; a null question leaves the header and
        // isSetHeadData as they were.
        if (question == null || act == null) return;
        act.isFavorite = question.getInteger("isFavorite");
        act.isCoach = question.getInteger("isCoach");
        act.tvItemTitle.setText(question.getString("title"));
        act.tvTime.setText(LUtil.timeChangeShort(question.getLong("createTime")));
        act.tvItemDes.setText(question.getString("desc"));
        act.tvItemLabel.setText(question.getString("sportTypeName"));
        // getIntValue gives 0 for a missing count, so the label then reads "0个回答" instead of
        // failing.
        act.tvAnswerSum.setText(question.getIntValue("answerNum") + "个回答");
        // Set last, so it becomes true only after every header field above was filled without an
        // exception.
        act.isSetHeadData = true;
    }
}
