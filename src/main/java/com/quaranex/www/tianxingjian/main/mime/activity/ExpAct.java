/*
 * Edits a free-text entry and hands it back to the caller. The caller sends a type and optional
 * existing content. Type "2004" gets the past-experience title ("过往经历") and a 500-character cap.
 * Type "2005" gets the achievements-and-honours title ("成果与荣誉") and a 200-character cap. Save
 * returns the type together with the field's text, so the caller can tell which entry changed.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class ExpAct extends BaseAct {

    @BindView(R.id.et_msg)
    EditText etMsg;
    /**
     * Empty defaults. content stays empty when the intent has no content extra, so the field
     * starts blank.
     */
    String type = new String();
    String content = new String();

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_exp;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "个人荣誉", "保存");
        // Save neither trims nor checks the text; an empty field is returned as an empty string.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent names CoachAuthenticationAct, but setResult delivers its extras only
                // to whichever activity started this one for a result.
                Intent intent = new Intent(ExpAct.this, CoachAuthenticationAct.class);
                intent.putExtra("type", type);
                intent.putExtra("content", etMsg.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return toolBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        if (getIntent().getStringExtra("content") != null) {
            content = getIntent().getStringExtra("content");
        }
        etMsg.setText(content);
        // Any other type keeps the toolbar's own title and sets no length filter.
        if (type.equals("2004")) {
            Log.d("TAGDD", "type:" + type);
            toolBar.setTitle("过往经历");
            etMsg.setHint("编辑您的过往经历");
            etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        } else if (type.equals("2005")) {
            Log.d("TAGDD", "type:" + type);
            toolBar.setTitle("成果与荣誉");
            etMsg.setHint("编辑您的成果与荣誉");
            etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        }
    }
}
