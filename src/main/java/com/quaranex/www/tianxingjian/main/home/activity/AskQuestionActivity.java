/*
 * Screen for posting a new question with a sport type, title and description. Tapping rlvContent
 * starts CategoryChooseAct for a result with REQUEST_SPORT_TYPE; onActivityResult stores the
 * chosen category's id and text and shows the text in tvAskSporttype. The toolbar's right button
 * calls initData, which validates the inputs and posts them under request id 33. Success for id 33
 * sets RESULT_OK and passes the activity to MyApplication.removeAct, while Exception and Failed do
 * nothing, leaving the form as filled.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.mime.activity.CategoryChooseAct;

import java.util.HashMap;

public class AskQuestionActivity extends NetWorkBaseAct implements View.OnClickListener {
    /**
     * Request code shared by startActivityForResult in onClick and the switch in onActivityResult;
     * changing one without the other drops the picked type.
     */
    public static final int REQUEST_SPORT_TYPE = 10;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.rlv_content)
    RelativeLayout rlvContent;
    @BindView(R.id.tv_ask_tag)
    TextView tvAskTag;
    @BindView(R.id.tv_ask_sporttype)
    TextView tvAskSporttype;

    /**
     * typeid and text stay null until a category comes back; the type label gains text only in
     * onActivityResult right after these are set, so initData's first check keeps them from being
     * sent while unset.
     */
    private String typeid;
    private String text;
    BaseCategory.ChildrenBean currSportType;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_ask;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "提问", "提交");
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        if (actionId == 33) {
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
        // Tapping rlvContent opens the picker through onClick below.
        rlvContent.setOnClickListener(this);
        // An empty label marks that no type is chosen; initData's first check compares against
        // this empty text.
        tvAskSporttype.setText("");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Any result other than RESULT_OK, a null Intent or a missing "data" extra leaves the
        // previous choice untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SPORT_TYPE://返回运动类型选择项
                    if (data != null) {
                        BaseCategory.ChildrenBean sport = (BaseCategory.ChildrenBean) data.getSerializableExtra("data");
                        if (sport != null) {
                            currSportType = sport;
                            typeid = currSportType.getId();
                            text = currSportType.getText();
                            tvAskTag.setVisibility(View.GONE);
                            tvAskSporttype.setVisibility(View.VISIBLE);
                            tvAskSporttype.setText(text);

                        }
                    }
                    break;
            }
        }
    }

    public void initData() {
        // Checks run in this order and only the first failure is toasted; lengths are in chars, so
        // a 4-char title fails the minimum, a 41-char title fails the maximum, and an empty
        // description passes.
        if(tvAskSporttype.getText().equals("")){
            Toast.makeText(AskQuestionActivity.this, "请选择运动类型", Toast.LENGTH_LONG).show();
        }
        else if (etDes.length() > 1000) {
            Toast.makeText(AskQuestionActivity.this, "描述不能多余1000字", Toast.LENGTH_LONG).show();
        } else if (etTitle.length() < 5) {
            Toast.makeText(AskQuestionActivity.this, "输入字符不能少于5个汉字", Toast.LENGTH_LONG).show();
        } else if (etTitle.length() > 40) {
            Toast.makeText(AskQuestionActivity.this, "输入汉字不能多余40个字", Toast.LENGTH_LONG).show();
        } else {
            okHttpActionHelper = SocialGuideHttpHelper.getInstance();
            HashMap<String, String> map = LUtil.getLoginRequestMap(true);
            map.put("sportType", typeid);
            map.put("sportTypeName", text);
            map.put("title", etTitle.getText().toString());
            map.put("desc", etDes.getText().toString());
            okHttpActionHelper.post(33, ParamsUtils.POST_QUESTION_INSERT, map, this);
        }
    }

    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        };
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, CategoryChooseAct.class);
        // selectMode 1 is passed to CategoryChooseAct, and the result is read back as a
        // Serializable BaseCategory.ChildrenBean under "data".
        intent.putExtra("selectMode", 1);
        startActivityForResult(intent, REQUEST_SPORT_TYPE);
    }
}
