/*
 * Lists hospital locations for one tab of a pager, fetched page by page around the latitude and
 * longitude stored in JKBConfig. Each page is filtered to entries whose houseType minus one equals
 * this tab's position. Kept entries accumulate in splitData, which initData creates and loadMore
 * appends to. Paging starts only after initData succeeds, because hasMore stays false until then.
 * After that, scrolling to rest near the end requests the page after currentPager.
 */
package com.talvatia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvatia.JKBConfig;
import com.talvatia.R;
import com.talvatia.adapter.HospitalLocationAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HospitalLocationResponse;
import com.talvatia.net.HTCallback;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.ToastUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HospitalLocationFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HospitalLocationAdapter adapter;
    private List<HospitalLocationResponse> splitData;

    /**
     * True while the last fetched page was non-empty; it counts unfiltered entries, so a page
     * whose hospitals all belong to other tabs still allows more loading.
     */
    private Boolean hasMore=false;
    /**
     * Last page whose data has been added; only a non-empty loadMore result advances it.
     */
    private int currentPager = 1;
    private int pagerSize = 10;
    //FragmentPagerItem传过来的位置，用于与返回数据的类型对比进行筛选
    private int from;
	/**
	 * Read once when the fragment object is constructed, so this instance keeps these coordinates.
	 */
	double lat = JKBConfig.getLat();
	double lon =JKBConfig.getLon();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_f_hospital_location, null);
        // Tab position stored in the arguments by FragmentPagerItem; it is compared with houseType
        // - 1, so tab 0 shows houseType 1.
        from = FragmentPagerItem.getPosition(getArguments());
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HospitalLocationAdapter(getActivity(), null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 10 items, a last visible position of 8 satisfies 8 >= 10 - 2, so
                // once scrolling stops, page currentPager + 1 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        lastVisibleItem >= recyclerView.getAdapter().getItemCount() - 2 && hasMore) {
                    loadMore(currentPager+1);
                }
            }
        });
    }

    private void loadMore( final int pagerNum ) {
        Call<BaseResponse<List<HospitalLocationResponse>>> call = HttpHelper.getInstance().getHospitalLocations(lon, lat, null, pagerNum, pagerSize);
        call.enqueue(new HTCallback<List<HospitalLocationResponse>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HospitalLocationResponse>>> response) {
                // Drops responses for pages already applied: two idle events can both request page
                // 2 while currentPager is 1. The first response sets currentPager to 2, so the
                // second sees 2 <= 2 and returns.
                if (pagerNum <= currentPager) {
                    return;
                }
                List<HospitalLocationResponse> data = response.body().getData();

                for (HospitalLocationResponse hospitalLocationResponse : data) {
                    if ((hospitalLocationResponse.getHouseType() - 1) == from) {
                        splitData.add(hospitalLocationResponse);
                    }
                }
                // Hands the adapter the whole accumulated list, not just this page's matches.
                adapter.setData(splitData);
                if (data == null || data.size() <= 0) {
                    hasMore = false;
                    ToastUtils.Tip("没有数据了");
                } else {
                    hasMore = true;
                    // An empty page stops paging and shows a tip; currentPager moves forward only
                    // on a non-empty page.
                    currentPager = pagerNum;
                }

            }
            @Override
            public void setEmpty() {
                // Stops paging when the callback reports an empty result.
                hasMore = false;

            }
        });

    }

    private void initData() {
        Call<BaseResponse<List<HospitalLocationResponse>>> call = HttpHelper.getInstance().getHospitalLocations(lon, lat,  null, currentPager, pagerSize);
        call.enqueue(new HTCallback<List<HospitalLocationResponse>>() {
            @Override
            public void setDate(Response<BaseResponse<List<HospitalLocationResponse>>> response) {
                List<HospitalLocationResponse> data = response.body().getData();

                // A new list on each successful initData, replacing any earlier accumulation.
                splitData = new ArrayList<>();
                for (HospitalLocationResponse hospitalLocationResponse : data) {
                    if ((hospitalLocationResponse.getHouseType() - 1) == from) {
                        splitData.add(hospitalLocationResponse);
                    }
                }
                adapter.setData(splitData);
                if (data == null || data.size() <= 0) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
            }

            @Override
            public void setEmpty() {

            }
        });
    }
}
