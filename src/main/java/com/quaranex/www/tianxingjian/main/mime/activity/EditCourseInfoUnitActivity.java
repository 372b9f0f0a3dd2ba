/*
 * Edits a single course value for the caller on the layout that shows a unit. The title from the
 * intent sets the toolbar and the hint. Input is capped at textLimit characters and passes through
 * a DoubleTextWatcher attached to the field. Submit trims the text, rejects empty input with a
 * toast, and otherwise returns it under KEYWORD with RESULT_OK before closing.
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
import com.quaranex.www.tianxingjian.main.wallet.view.DoubleTextWatcher;

/**
 * 编辑带单位的课程信息
 */
public class EditCourseInfoUnitActivity extends BaseAct {

    public static final String TITLE_EXTRA = "title";
    public static final String TEXT_LIMIT_EXTRA = "textLimit";
    public static final String KEYWORD = "keyword";
    public static String title;
    /**
     * This is static and 10 on the first launch. A later intent without TEXT_LIMIT_EXTRA reuses
     * whatever limit the previous launch left.
     */
    public static int textLimit = 10;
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
            etInfo.setHint("请输入" + title);
            textLimit = intent.getIntExtra(TEXT_LIMIT_EXTRA, textLimit);
            // The cap comes from textLimit. For example, a textLimit of 6 stops input at six
            // characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(textLimit)};
            etInfo.setFilters(filters);
            // The watcher is given etInfo itself. The rules for what may be typed live in
            // DoubleTextWatcher.
            DoubleTextWatcher doubleTextWatcher = new DoubleTextWatcher(etInfo);
            etInfo.addTextChangedListener(doubleTextWatcher);
        }

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(EditCourseInfoUnitActivity.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and triggers the toast
                // instead of a result.
                String info = etInfo.getText().toString().trim();
                if (TextUtils.isEmpty(info)) {
                    Util.ToastUtils.showToast(EditCourseInfoUnitActivity.this, "请输入" + title);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(KEYWORD, info);
                    setResult(RESULT_OK, intent);
                    MyApplication.getInstance().removeAct(EditCourseInfoUnitActivity.this);
                }
            }
        });
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_edit_course_info_with_unit;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "编辑", "提交");
    }
}
