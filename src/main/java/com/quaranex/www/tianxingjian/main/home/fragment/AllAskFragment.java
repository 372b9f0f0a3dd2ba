/*
 * Lists every question through the shared refreshing-list base class. beforeCreate sets the HTTP
 * helper, the servlet name and the empty-list picture and text. afterCreate builds the
 * SocialGuideAdapter with its tap handler, then calls initAdapter and initData. A tap reads the
 * QuestionItem at the tapped position and starts QuestionDetailActivity with its id. MyAskFragment
 * reuses all of this and changes only the request parameters.
 */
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
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;
import com.quaranex.www.tianxingjian.main.home.adapter.SocialGuideAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 全部提问: every asked question; a tap opens the question with its answers.
 */
public class AllAskFragment extends RefreshListFragment<QuestionItem> {

    public AllAskFragment() {
    }

    /**
     * The context argument is ignored; setup happens only in the lifecycle callbacks.
     */
    public AllAskFragment(Context context) {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Passes false here, where MyAskFragment and AnswerListFragment pass true.
        return LUtil.getLoginRequestMap(false);
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new SocialGuideAdapter(getActivity());
        adapter.setItemClickListener(new com.android.base.lhr.base.adapter.LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Takes the row from the adapter handed to the callback, so the item matches what
                // is on screen at that position.
                QuestionItem item = ((SocialGuideAdapter) a).getData().get(position);
                // The key is the detail screen's own constant, so sender and receiver cannot drift
                // apart.
                startActivity(new Intent(getActivity(), QuestionDetailActivity.class)
                        .putExtra(QuestionDetailActivity.EXTRA_QUESTION_ID, item.getQuestionID()));
            }
        });
        initAdapter(5, 10);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.GET_SOCIAL_GUIDE_LIST;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
