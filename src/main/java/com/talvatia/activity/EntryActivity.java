/*
 * Home screen that shows a swipe-to-refresh list of health info items beneath a header holding an
 * image banner and shortcut tiles that open other screens. Loading runs two independent network
 * requests, one for banner images and one for the health info list. The shared netNum counter
 * stops the refresh spinner once both callbacks have returned, whether they succeeded or failed.
 * The list also reloads when a HealthInfo event is delivered to readHealthInfo. Banner autoplay is
 * started in onResume and stopped in onStop.
 */
package com.talvatia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talvatia.R;
import com.talvatia.adapter.HealthInfoAdapter;
import com.talvatia.bean.BaseResponse;
import com.talvatia.bean.HealthInfo;
import com.talvatia.bean.WheelImage;
import com.talvatia.bean.WheelImageRequest;
import com.talvatia.net.HttpHelper;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntryActivity extends BaseActivity {
    /**
     * Created after initData has queued its requests; the list callback can still use it because
     * Retrofit delivers responses later on the main thread.
     */
    private HealthInfoAdapter adapter;
    @BindView(R.style.Base_V7_Theme_AppCompat_Dialog)
    ListView lv;
    /**
     * Assigned from the inflated header in initView, not by the binder.
     */
    XBanner mXBanner;
    @BindView(R.style.Base_V7_Theme_AppCompat)
    SwipeRefreshLayout swipeRefreshLayout;

    private View l_health_report, l_health_record, l_health_detection, l_health_location, tv_more, iv_more;
    private WheelImageRequest request;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_entry);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * Reloads only the list, not the banner; the counter is reset after the request is queued, and
     * its callback cannot run before this method returns on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readHealthInfo(HealthInfo item) {
        refreshHealthInfo();
        netNum = 0;
    }

    int netNum = 0;// finished requests; the refresh indicator stops at 2

    private void initView() {
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Converts 24dp to pixels for the spinner's end offset, e.g. 72px on a screen with density
        // 3.0.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The counter is reset after both requests are queued; their callbacks run later
                // on the main thread, so they still count up from zero.
                initData();
                netNum = 0;
            }
        });
        // The header is inflated with no parent and added to the list below, so it scrolls
        // together with the items.
        View headview = View.inflate(this, R.layout.module_main_head, null);
        mXBanner = (XBanner) headview.findViewById(R.id.banner_1);

        l_health_report = headview.findViewById(R.id.l_health_report);
        l_health_record = headview.findViewById(R.id.l_health_record);
        l_health_detection = headview.findViewById(R.id.l_health_detection);
        l_health_location = headview.findViewById(R.id.l_health_location);
        tv_more = headview.findViewById(R.id.tv_more);
        iv_more = headview.findViewById(R.id.iv_more);

        l_health_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, HealthAssessActivity.class));
            }
        });
        l_health_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, HistoryRecordActivity.class));
            }
        });
        l_health_detection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, DailyMonitorActivity.class));
            }
        });
        l_health_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, HospitalLocationActivity.class));
            }
        });
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, HealthInfoActivity.class));
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EntryActivity.this, HealthInfoActivity.class));
            }
        });
        initData();
        adapter = new HealthInfoAdapter(this);
        // The header is added before setAdapter, which ListView required on older platform
        // versions.
        lv.addHeaderView(headview);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EntryActivity.this, HealthInfoDetailActivity.class);
                // The id comes from the wrapped adapter's getItemId for the tapped row; the detail
                // screen reads it as a long extra named id.
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is started on every resume and stopped in onStop.
        mXBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mXBanner.stopAutoPlay();
    }

    /**
     * Banner image paths from the last successful response; the banner adapter reads from this
     * same list by position.
     */
    List<String> imgesUrl = new ArrayList<>();

    private void initData() {
        request = new WheelImageRequest();
        request.setType(2);
        HttpHelper.getInstance().getList(request).enqueue(new Callback<BaseResponse<List<WheelImage>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<WheelImage>>> call, Response<BaseResponse<List<WheelImage>>> response) {
                // The counter is bumped before the body is checked, so a reply with an error
                // result still counts toward stopping the spinner.
                netNum++;
                if (netNum == 2) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                if (response.body() != null && response.body().getResult() == 1) {
                    // Cleared and refilled in place so the banner adapter, which reads this list,
                    // sees only the latest paths.
                    imgesUrl.clear();
                    for (WheelImage data : response.body().getData()) {
                        imgesUrl.add(data.getPath());
                    }
                    mXBanner.setData(imgesUrl, null);
                    mXBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, Object model, View view, int position) {
                            // Relative paths are resolved against the file base URL before Glide
                            // loads them into the banner view.
                            Glide.with(EntryActivity.this).load(getWholeUrl(imgesUrl.get(position)))
                                    .into((ImageView) view);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<WheelImage>>> call, Throwable t) {
                netNum++;
                if (netNum == 2) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        refreshHealthInfo();

    }

    public void refreshHealthInfo() {
        HttpHelper.getInstance().getMainInfo().enqueue(new Callback<BaseResponse<List<HealthInfo>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<HealthInfo>>> call, Response<BaseResponse<List<HealthInfo>>> response) {
                // Items are replaced only when the result is 1; any other result leaves the
                // current items shown.
                if (response.body() != null && response.body().getResult() == 1) {
                    ArrayList<HealthInfo> dataList = new ArrayList<>();
                    adapter.clearData();
                    for (HealthInfo item : response.body().getData()) {
                        dataList.add(item);
                    }
                    adapter.setData(dataList);
                }
                netNum++;
                if (netNum == 2) {
                    swipeRefreshLayout.setRefreshing(false);

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<HealthInfo>>> call, Throwable t) {
                netNum++;
                if (netNum == 2) {
                    swipeRefreshLayout.setRefreshing(false);

                }
            }
        });
    }

    /**
     * Absolute http or https URLs pass through unchanged; anything else is appended to
     * baseFileUrl, e.g. img/a.png becomes baseFileUrl followed by img/a.png. A null path throws.
     */
    private String getWholeUrl(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        } else {
            return HttpHelper.baseFileUrl + path;
        }
    }
}
