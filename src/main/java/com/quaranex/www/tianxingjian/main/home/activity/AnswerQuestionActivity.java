/*
 * Screen where the user writes an answer to one question and posts it. onCreate binds the answer
 * field, hooks the toolbar's right button and reads the question id from the launching Intent's
 * "questionID" extra. The right button checks the answer's length, and only when it lies between
 * 15 and 1000 chars does initData post the question id and text under request id 21. When Success
 * sees id 21 it sets RESULT_OK for the caller and passes the activity to MyApplication.removeAct;
 * Exception and Failed do nothing, so a failed post leaves the screen open with the text kept.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.home.SocialGuideHttpHelper;

import java.util.HashMap;

public class AnswerQuestionActivity extends NetWorkBaseAct {
    @BindView(R.id.et_answeer)
    EditText etAnsweer;

    /**
     * Read once in onCreate; it is null if the launching Intent had no "questionID" extra, and
     * that null is still put into the request map.
     */
    private String questionID;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_answer_question;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "回答", "提交");
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // 21 is the id initData posts with; responses with any other id are ignored.
        if (actionId == 21) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            MyApplication.getInstance().removeAct(this);
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        toolBar.setRightClickListener(getToolbarRightListener());
        questionID = getIntent().getStringExtra("questionID");
    }

    private void initData() {
        // The helper is fetched again on each submit, and this activity is passed as the listener
        // for request id 21, which Success matches.
        okHttpActionHelper = SocialGuideHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("questionID", questionID);
        String et = etAnsweer.getText().toString();
        map.put("answer", et);
        okHttpActionHelper.post(21, ParamsUtils.POST_ANSWER_ADD, map, this);
    }

    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and only the first failure is toasted; length counts chars,
                // so a 14-char answer shows the too-short toast and nothing is sent, while 15 to
                // 1000 chars reach initData.
                if (etAnsweer.getText() == null) {
                    Toast.makeText(AnswerQuestionActivity.this, "回答不能为空", Toast.LENGTH_LONG).show();
                } else if (etAnsweer.getText().length() < 15) {
                    Toast.makeText(AnswerQuestionActivity.this, "请输入15字以上的回答", Toast.LENGTH_LONG).show();
                } else if (etAnsweer.getText().length() > 1000) {
                    Toast.makeText(AnswerQuestionActivity.this, "回答不能多于1000字", Toast.LENGTH_LONG).show();
                } else {
                    initData();
                }
            }
        };
    }
}
