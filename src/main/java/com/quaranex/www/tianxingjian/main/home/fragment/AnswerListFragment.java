package com.quaranex.www.tianxingjian.main.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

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
 */
public class AnswerListFragment extends RefreshListFragment<AnswerInfo> {

    public AnswerListFragment() {
    }

    public AnswerListFragment(Context context) {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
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
                startActivity(new Intent(getActivity(), AnswerDetialActivity.class)
                        .putExtra("answerID", item.getAnswerID()));
            }
        });
        initAdapter(5, 10);
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.GET_SOCIAL_GUIDE_ANSWER_LIST;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
