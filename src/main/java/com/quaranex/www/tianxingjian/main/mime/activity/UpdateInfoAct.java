/*
 * A one-field text editor. It prefills the field from the "content" extra, and the "type" extra
 * picks the title and the maximum length. Save returns the same type and the edited text with
 * RESULT_OK and closes the screen.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class UpdateInfoAct extends BaseAct {


    String content;
    String type;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_update_info;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "编辑", "保存");
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is only a result carrier for setResult; the activity class set on it
                // is not started here.
                Intent intent = new Intent(UpdateInfoAct.this, CoachAuthenticationAct.class);

                intent.putExtra("type", type);
                intent.putExtra("content", etMsg.getText().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        return toolBar;


    }

    int reqCode;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of etMsg or tvMsg, or those fields are still null.
        ButterKnife.bind(this);
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");


        // The text is set before any length filter is added, so prefilled content longer than the
        // limit is not cut; only later edits are limited.
        etMsg.setText(content);
        Log.d("TAGDD", "type:" + type);
        // A missing "type" extra makes type.equals throw. A code other than the three below keeps
        // the "编辑" title and sets no length limit.
        if (type.equals("2001")) {
            Log.d("TAGDD", "type:" + type);
            toolBar.setTitle("昵称");
            // setFilters replaces the EditText's filter list, so this 10-character limit is the
            // field's only filter.
            etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (type.equals("2003")) {
            Log.d("TAGDD", "type:" + type);
            toolBar.setTitle("真实姓名");
            etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else if (type.equals("2002")) {
            Log.d("TAGDD", "type:" + type);
            toolBar.setTitle("教学地点");
            // "2002" gets a 200-character limit, against 10 for the other two codes.
            etMsg.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        }

    }
}
