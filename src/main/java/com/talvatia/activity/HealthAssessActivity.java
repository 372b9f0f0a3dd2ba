/*
 * Shows the current user's health assessment: a header of abnormal-item tags above a list of
 * suggestions, or an empty view when there is no record. onCreate looks some views up by hand and
 * binds the rest with ButterKnife. initData then requests the assessment, and its HTCallback
 * switches which of the content, empty and right-header views are visible. The record id from the
 * response is kept so the detail button can open that record.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvatia.R;
import com.talvatia.adapter.HealthProjectDetailAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HealthAssess;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import retrofit2.Response;

public class HealthAssessActivity extends BaseUiActivity {

    @BindView(R.style.Base_V7_Theme_AppCompat_Light_Dialog)
    ListView lvAdvice;

    @BindView(R.style.TextAppearance_AppCompat_Notification_Line2_Media)
    TextView tvRight;
    @BindView(R.style.Base_Widget_AppCompat_PopupWindow)
    TextView tvTitle;
    TagFlowLayout tag;
    HealthProjectDetailAdapter adviceAdapter;
    /**
     * Stays zero until the assessment loads; the detail button passes whatever value it holds at
     * that moment.
     */
    long recordId;
    View empty;
    TextView tv_empty;
    View rl_content;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_health_assess);

        // These three views are looked up by hand before binding, and the empty container starts
        // hidden.
        empty = findViewById(R.id.rl_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        rl_content = findViewById(R.id.rl_content);
        // The empty-state text opens the hospital location screen.
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HealthAssessActivity.this, HospitalLocationActivity.class));
            }
        });
        empty.setVisibility(View.GONE);
        ButterKnife.bind(this);
        tvTitle.setText("健康评估");
        View headview = getLayoutInflater().inflate(R.layout.module_headview_health_assess, null);
        tag = (TagFlowLayout) headview.findViewById(R.id.tag);
        adviceAdapter = new HealthProjectDetailAdapter(this);
        lvAdvice.addHeaderView(headview);
        lvAdvice.setAdapter(adviceAdapter);
        initData();

    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("健康评估");
    }

    /**
     * ButterKnife binds this to tv_record_detail; it sends recordId under the key RECORDID.
     */
    @OnClick(R.id.tv_record_detail)
    public void onClick() {

        Intent intent = new Intent(this, HealthRecordDetailActivity.class);
        intent.putExtra("RECORDID", recordId);
        startActivity(intent);
    }

    void initData() {
        // HTCallback routes the reply to one of the three overrides below.
        HttpHelper.getInstance().getRecordEvalute(AccountManager.getInstance().getUserId()).enqueue(new HTCallback<HealthAssess>() {
            @Override
            public void setEmpty() {
                // The no-data case shows only tv_empty, while the error case shows the whole empty
                // container instead.
                rl_content.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
            }

            @Override
            public void setDate(Response<BaseResponse<HealthAssess>> response) {
                recordId = response.body().getData().getRecordId();
                empty.setVisibility(View.GONE);
                rl_content.setVisibility(View.VISIBLE);
                // Unusuals and suggests are each optional; a null list leaves that part of the
                // screen as it was.
                if (response.body().getData().getUnusuals() != null) {
                    tag.setAdapter(new TagAdapter<String>(response.body().getData().getUnusuals()) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            // Each tag is a TextView inflated from its own item layout with no
                            // parent.
                            TextView tv = (TextView) View.inflate(HealthAssessActivity.this, R.layout.module_item_abnormal_flowlayout, null);
                            tv.setText(s);
                            return tv;
                        }
                    });
                }
                if (response.body().getData().getSuggests() != null) {
                    adviceAdapter.setData(response.body().getData().getSuggests());
                }

            }

            @Override
            public void setErrorMessage(String message) {
                // The base error handling runs first, then the content is swapped for the empty
                // view.
                super.setErrorMessage(message);
                empty.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                rl_content.setVisibility(View.GONE);

            }
        });
    }
}
