/*
 * Lists the user's past records page by page and opens a detail screen for a tapped row. initData
 * requests the current page for the signed-in user. Its callback hands the rows to the adapter,
 * records whether another page exists, and switches between the list and an empty view. A scroll
 * listener asks for the next page once the last row is visible, and the hasMore flag stops it from
 * asking again before the response arrives.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.R;
import com.talvatia.adapter.HistoryRecordAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HistoryRecord;
import com.talvatia.manager.AccountManager;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;

import java.util.List;

import retrofit2.Response;

public class HistoryRecordActivity extends BaseUiActivity{

    /**
     * Pages are numbered from 1; onScroll advances this before each further request.
     */
    private int currentPage=1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_history)
    ListView lvHistory;

    View empty;
    TextView tv_empty;

    private int id_2;
    private boolean hasMore;
    HistoryRecordAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_history_record);
        ButterKnife.bind(this);
        tvTitle.setText("历史档案");
        adapter=new HistoryRecordAdapter(this);
        lvHistory.setAdapter(adapter);
        lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                Intent intent = new Intent(HistoryRecordActivity.this, HistoryRecordDetailActivity.class);
                // The row id supplied by the adapter becomes the RECORDID extra that the detail
                // screen reads.
                intent.putExtra("RECORDID",id);
                startActivity(intent);
            }
        });
        empty=findViewById(R.id.rl_empty);
        tv_empty=(TextView)findViewById(R.id.tv_empty);
        tv_empty.setText("还没有体检记录哦");
        lvHistory.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // On first layout all three counts can be 0, which passes this test, but hasMore
                // starts false, so no extra request is made.
                if (firstVisibleItem+visibleItemCount>=totalItemCount){
                    if (hasMore) {
                        currentPage += 1;
                        initData();
                        // Cleared at once so scroll events during the pending request do not skip
                        // pages; the response sets it again from isHasNext.
                        hasMore=false;
                    }
                }
            }
        });
        initData();
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("历史档案");
    }

    void initData(){
        HttpHelper.getInstance().getHistoryRecord(AccountManager.getInstance().getUserId(),currentPage).enqueue(new HTCallback<List<HistoryRecord>>() {
            @Override
            public void setEmpty() {
                // Both the empty-result path and the error path hide the list and show the empty
                // view.
                empty.setVisibility(View.VISIBLE);
                lvHistory.setVisibility(View.GONE);
            }

            @Override
            public void setDate(Response<BaseResponse<List<HistoryRecord>>> response) {
                List<HistoryRecord> data = response.body().getData();
                adapter.setData(data);
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lvHistory.setVisibility(View.VISIBLE);
            }

            @Override
            public void setErrorMessage(String message) {
                super.setErrorMessage(message);
                empty.setVisibility(View.VISIBLE);
                lvHistory.setVisibility(View.GONE);
            }
        });
    }
}
