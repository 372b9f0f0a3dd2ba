/*
 * Shows the answer list for one question and lets the user answer it, favorite or unfavorite it,
 * or share it. onCreate binds the views, reads the question id from the launching intent, builds
 * the toolbar popup and adds an AnswerListFragment to the container. The toolbar's right button
 * opens that popup. Favorite requests go out through SocialGuideHttpHelper with action id 33 and
 * unfavorite requests with 34. Success then updates isFavorite, so the popup label is right the
 * next time it opens. Coming back with RESULT_OK from the answer screen makes the fragment reload
 * its data.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.SocialGuideHttpHelper;
import com.quaranex.www.tianxingjian.main.home.fragment.AnswerListFragment;
import com.quaranex.www.tianxingjian.main.home.util.ScreenUtils;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;

import java.util.HashMap;

/**
 * 问题详情
 *
 */

public class QuestionDetailActivity extends ShareBaseActivity {
    @BindView(R.id.tv_item_title)
    public TextView tvItemTitle;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_item_des)
    public TextView tvItemDes;
    @BindView(R.id.tv_item_label)
    public TextView tvItemLabel;
    @BindView(R.id.tv_answer_sum)
    public TextView tvAnswerSum;
    @BindView(R.id.tv_answer_submit)
    public TextView tvAnswerSubmit;


    /**
     * Used to start AnswerQuestionActivity and matched again in onActivityResult to reload the
     * answers.
     */
    public static final int REQUEST_CODE = 20;
    public static final String EXTRA_QUESTION_ID = "questionId";
    /**
     * Stays null if there is no launching intent, and is -1 when the intent has no questionId
     * extra.
     */
    public Long questionId;
    /**
     * For isFavorite, 1 means favorited; it becomes 2 after a successful cancel, and null counts
     * as not favorited. For isCoach, only the value 1 allows answering, and null counts as not a
     * coach.
     */
    public Integer isFavorite, isCoach;
    public boolean isSetHeadData;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;


    AnswerListFragment fragment;


    private PopupWindow mPopTop;

    private int screenWidth;
    private LinearLayout lin_share, linfavorite;
    private TextView favorite;

    private LinearLayout llRightArea;

    @OnClick(R.id.tv_answer_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_answer_submit:  // 回答
                // Login is checked before coach status: a guest goes to LoginAct, and a logged-in
                // non-coach only gets a toast.
                if (MyApplication.getInstance().isLogin()) {
                    if (isCoach != null && isCoach == 1) {
                        Intent intent = new Intent(this, AnswerQuestionActivity.class);
                        intent.putExtra("questionID", String.valueOf(questionId));
                        // Started for a result so that onActivityResult can refresh the answer
                        // list after a successful answer.
                        startActivityForResult(intent, REQUEST_CODE);
                    } else {
                        Toast.makeText(this, "只有指导员才能够回答", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }

                break;
        }
    }


    /**
     * 页面布局Id
     */
    public Integer setCustomerViewId() {
        return R.layout.activity_question_detail;
    }

    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "回答列表", R.mipmap.answer_list_btn_more);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initiate, which reads llContainer.getId() to place the fragment.
        ButterKnife.bind(this);
        initiate();
        // toolBar comes from the base class and is used only after super.onCreate; llRightArea is
        // later the anchor the popup drops down from.
        llRightArea = toolBar.getLlRightArea();
        toolBar.setRightClickListener(getToolbarRightListener());

    }


    @NonNull
    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is recomputed on each open, because Success may have changed
                // isFavorite since the last open.
                if (isFavorite != null && isFavorite == 1) {//当前已收藏
                    favorite.setText("已收藏");
                } else {
                    favorite.setText("收藏");
                }

                // Shows the popup below the right toolbar area, shifted 5 px to the right.
                mPopTop.showAsDropDown(llRightArea, 5, 0);
            }
        };
    }


    private void initiate() {

        Intent intent = getIntent();
        if (intent != null) {
            questionId = intent.getLongExtra(EXTRA_QUESTION_ID, -1L);
        }
        setMyPop(this);
        // Created with this activity and added, not replaced, into the container, so each onCreate
        // adds a new instance.
        fragment = new AnswerListFragment(this);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(llContainer.getId(), fragment);
        // commitAllowingStateLoss lets the transaction commit even if the activity's state has
        // already been saved.
        transaction.commitAllowingStateLoss();

    }

    public void reloadData() {

    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        String message = object.getString("message");
        if (!TextUtils.isEmpty(message)) {
            Util.ToastUtils.showToast(this, message);
        }

        switch (actionId) {
            case 33:
                isFavorite = 1;
                break;
            case 34:
                isFavorite = 2;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return reloads the list; cancelled answers leave it as it is.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case REQUEST_CODE:
                    if (fragment != null) {
                        fragment.initData();
                    }
                    break;
            }
    }

    private void setMyPop(Context context) {

        mPopTop = new PopupWindow(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
        // The popup is one third of the screen width; for example, 1080 px gives 360 px.
        mPopTop.setWidth((screenWidth) / 3);
        mPopTop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside close the popup. The transparent
        // background keeps the inflated layout's own look.
        mPopTop.setFocusable(true);
        mPopTop.setTouchable(true);
        mPopTop.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        mPopTop.setBackgroundDrawable(dw);


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // 引入弹窗布局
        View conentView = inflater.inflate(R.layout.pop_top, null);
        linfavorite = (LinearLayout) conentView.findViewById(R.id.lin_favorite);
        favorite = (TextView) conentView.findViewById(R.id.tv_favorite);
        lin_share = (LinearLayout) conentView.findViewById(R.id.lin_share);

        setContentViewClickListener(conentView);

        mPopTop.setContentView(conentView);
    }

    private void setContentViewClickListener(View conentView) {

        linfavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling uses an HTTP DELETE with action 34, and favoriting uses a POST with
                // 33. Both send the login map plus questionID, and the result arrives in Success.
                if (isFavorite != null && isFavorite == 1) {//取消收藏
                    okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    map.put("questionID", String.valueOf(questionId));
                    okHttpActionHelper.delete(34,
                            ParamsUtils.POST_QUESTION_CANCELFAVORITE, map, QuestionDetailActivity.this);

                    // The popup closes right away, before the response arrives; the label only
                    // catches up on the next open.
                    mPopTop.dismiss();

                } else {//收藏

                    okHttpActionHelper = SocialGuideHttpHelper.getInstance();
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    map.put("questionID", String.valueOf(questionId));
                    okHttpActionHelper.post(33, ParamsUtils.POST_QUESTION_FAVORITE, map,
                            QuestionDetailActivity.this);

                    mPopTop.dismiss();

                }
            }
        });
        lin_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // share comes from ShareBaseActivity; the popup is closed after the call.
                share();
                mPopTop.dismiss();
            }
        });

    }


}
