/*
 * Shows a paged list of health-information items for one classify id, with getInfo fetching pages
 * of ten from the server. Pull-to-refresh goes back to page 1, and scrolling to the end of the
 * list fetches the next page while the last response reported hasNext. A page-1 response clears
 * the adapter before its rows are added. Tapping a row opens the detail screen, and a HealthInfo
 * event on the event bus increments the matching row's view count; the fragment is registered from
 * view creation until onDestroy.
 */
package com.talvatia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talvatia.R;
import com.talvatia.activity.HealthInfoDetailActivity;
import com.talvatia.adapter.HealthInfoAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HealthInfo;
import com.talvatia.bean.HealthInfoRequest;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class HealthInfoFragment extends BaseFragment {
    SwipeRefreshLayout swipeRefreshLayout;
    ListView lv_info;
    View empty;
    private HealthInfoAdapter adapter;
    private int itemCount = 10;//每一页10条数据
    private int currentPage = 1;//初始值页码值为1
    private int classifyId;
    /**
     * Set from the last response's hasNext and cleared as soon as a next-page request starts, so
     * the many onScroll calls at the list end send only one request per page.
     */
    private boolean hasMore;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Guarded because onCreateView can run again on the same fragment instance, and EventBus
        // throws when an object is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return inflater.inflate(R.layout.module_f_health_info, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The classify id is sent as a string with every page request.
        classifyId = getArguments().getInt("id");
        lv_info = (ListView) view.findViewById(R.id.lv_info);
        empty = view.findViewById(R.id.rl_empty);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sw);
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner comes to rest 24dp below the top, converted to pixels for the current screen
        // density.
        swipeRefreshLayout.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Refresh restarts at page 1 so that the response clears the old rows.
                currentPage = 1;
                getInfo();
            }
        });
        lv_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HealthInfoDetailActivity.class);
                // Passes the row id the adapter reports for that position, as a long extra under
                // "id".
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        adapter = new HealthInfoAdapter(getActivity());
        lv_info.setDivider(null);
        lv_info.setDividerHeight(0);
        lv_info.setAdapter(adapter);
        lv_info.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires once the last item is on screen, e.g. first 5 plus visible 5 against total
                // 10 gives 10 >= 10. hasMore is false until the first response arrives, so no
                // extra page is requested before then.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore){
                    currentPage++;
                    getInfo();
                    hasMore = false;
                }
            }
        });
        getInfo();
    }

    /**
     * Builds the request as strings from classifyId, itemCount and currentPage, so callers must
     * set currentPage before calling.
     */
    public void getInfo() {
        HealthInfoRequest infoRequest = new HealthInfoRequest();
        infoRequest.setClassify(classifyId + "");
        infoRequest.setPageSize(itemCount + "");
        infoRequest.setPageNo(currentPage + "");
        Call<BaseResponse<List<HealthInfo>>> call =
            HttpHelper.getInstance().getHealthInfo(infoRequest);
        call.enqueue(new HTCallback<List<HealthInfo>>() {
            // Replaces the whole list with the empty view, whichever page came back empty.
            @Override public void setEmpty() {
                empty.setVisibility(View.VISIBLE);
                lv_info.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override public void setDate(Response<BaseResponse<List<HealthInfo>>> response) {
                List<HealthInfo> data = response.body().getData();

                //如果是第一页，就清空item数据。
                if (currentPage == 1){
                    adapter.clearData();
                }
                adapter.setData(data);
                // Re-enables scroll loading only when the server reports another page.
                hasMore = response.body().isHasNext();
                empty.setVisibility(View.GONE);
                lv_info.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
            }

            // Only stops the spinner; rows stay as they are, and hasMore stays false after a
            // failed next page, so further loading waits for a refresh.
            @Override
            public void setErrorMessage(String msg) {
                super.setErrorMessage(msg);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly. pageViews is stored as
     * a string that is parsed, incremented and written back ("41" becomes "42"); a non-numeric
     * value makes Integer.parseInt throw, and every row with a matching id is incremented.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readHealthInfo(HealthInfo healthInfo) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (healthInfo.getId() == adapter.getData().get(i).getId()) {
                int mReadCount = Integer.parseInt(adapter.getData().get(i).getPageViews());
                mReadCount++;
                adapter.getData().get(i).setPageViews(mReadCount + "");
                adapter.notifyDataSetChanged();
            }
        }
    }
}
