/*
 * Edits one text field of a course and returns it to the caller. The caller passes a title and an
 * optional current value. The title sets the toolbar title and the hint, and selects a length cap:
 * 30 characters for the course name ("课程名称"), 200 for the one-sentence introduction ("一句话介绍").
 * Submit trims the text, refuses an empty value with a toast, and otherwise returns the text under
 * KEYWORD with RESULT_OK before closing.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

/**
 * 主要用于编辑课程名称
 */
public class EditCourseInfoActivity extends BaseAct {

    /**
     * Intent keys shared with the caller. KEYWORD carries the value in both directions.
     */
    public static final String TITLE_EXTRA = "title";
    public static final String TEXT_LIMIT_EXTRA = "textLimit";
    public static final String KEYWORD = "keyword";
    /**
     * These are static, so they outlive the activity. The intent's TEXT_LIMIT_EXTRA defaults to
     * the current textLimit, so a launch without that extra keeps the previous launch's value.
     */
    public static String title;
    public static int textLimit = 50;
    @BindView(R.id.et_info)
    EditText etInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra(TITLE_EXTRA);
            toolBar.setTitle(title);
            String keyword = intent.getStringExtra(KEYWORD);
            // A missing or empty keyword leaves the field blank.
            etInfo.setText(TextUtils.isEmpty(keyword) ? "" : keyword);
            etInfo.setHint("请输入" + title);
            textLimit = intent.getIntExtra(TEXT_LIMIT_EXTRA, textLimit);
            InputFilter[] filters = {new InputFilter.LengthFilter(android.R.attr.maxLength)};
            // Only these two exact titles get a length filter from this code. Any other title is
            // left uncapped here.
            if ("课程名称".equals(title)) {
                etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            } else if ("一句话介绍".equals(title)) {
                etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
            }
        }

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(EditCourseInfoActivity.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected, so the caller never
                // receives a blank value.
                String info = etInfo.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    Util.ToastUtils.showToast(EditCourseInfoActivity.this, "请输入" + title);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(KEYWORD, info);
                    setResult(RESULT_OK, intent);
                    MyApplication.getInstance().removeAct(EditCourseInfoActivity.this);
                }
            }
        });
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_edit_course_info;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "编辑", "提交");
    }
}
