/*
 * City picker that returns the chosen city to the caller. onCreate reads the "selectCity" extra
 * and builds a list: a header with that city name and a four-column grid of HelpUtils.hotCities,
 * above the cities in HelpUtils.openCities. Picking a city in the grid or the list puts it under
 * "cityVo", sets RESULT_OK and passes the activity to MyApplication.removeAct; tapping the
 * current-city label calls finish with no result set. The side bar scrolls the list to the
 * position the adapter reports for the touched letter.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LSideBar;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.home.adapter.CityAdapter;
import com.quaranex.www.tianxingjian.main.home.adapter.HotCityAdapter;
import com.quaranex.www.tianxingjian.main.home.adapter.HotCityHeaderAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener1;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.entity.HotCityInfo;
import com.quaranex.www.tianxingjian.main.venue.entity.OpenCityInfo;

import java.util.List;

public class CityListActivity extends NetWorkBaseAct implements CityChangeListener {
    //从本页面向上一个页面传值的key
    public static final String EXTRA_CITY = "cityVo";

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.sb_side_bar)
    LSideBar sbSideBar;

    CityAdapter cityAdapter;//城市列表的adapter
    HotCityHeaderAdapter headerAdapter;
    /**
     * 前一个页面选中的城市
     */
    private String selectCity;
    private TextView tvSelectedCity;
    private RecyclerView rvHotCity;


    @Override
    protected void Success(int actionId, JSONObject object) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private HotCityAdapter hotCityAdapter;
    private List<HotCityInfo> hotCityInfos;
    private List<OpenCityInfo> openCityInfos;
    private JSONArray openCitys;

    @Override
    public void reloadData() {
    }

    private void initiate() {
        Intent intent = getIntent();
        if (intent != null) {
            // selectCity stays null when there is no Intent or no extra, and the header then shows
            // empty text.
            selectCity = intent.getStringExtra("selectCity");
        }
        initRv();
    }


    private void initRv() {
        rvCity.setLayoutManager(new LinearLayoutManager(this));

        cityAdapter = new CityAdapter(this);

        // Clears any header before the one built below is added, so the adapter ends up holding
        // exactly one header.
        cityAdapter.removeAllHeaderView();
        View headView = LayoutInflater.from(this).inflate(R.layout.header_hot_city, null);
        tvSelectedCity = (TextView) headView.findViewById(R.id.tv_selelted_city);
        tvSelectedCity.setText(selectCity);
        tvSelectedCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvHotCity = (RecyclerView) headView.findViewById(R.id.rv_hot_city);
        headerAdapter = new HotCityHeaderAdapter(this);
        rvHotCity.setLayoutManager(new GridLayoutManager(this,4));
        rvHotCity.setAdapter(headerAdapter);
        // hotCities and openCities are static lists on HelpUtils; this screen shows whatever they
        // hold when it opens.
        headerAdapter.setNewData(HelpUtils.hotCities);
        // The grid's listener repeats changCity's body, so a hot city returns the same "cityVo"
        // result as a pick from the main list.
        headerAdapter.setListener(new CityChangeListener1() {
            @Override
            public void changCity(CityLevel city) {
                Intent intent = new Intent();
                intent.putExtra("cityVo", city);
                setResult(RESULT_OK, intent);
                MyApplication.getInstance().removeAct(CityListActivity.this);
            }
        });


        // The header is added before the adapter is attached and filled, so it is shown above the
        // city rows.
        cityAdapter.addHeaderView(headView);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setNewData(HelpUtils.openCities);
        // Only the first char of the touched letter is used; the adapter maps it to a row
        // position, and that row is scrolled to the top with zero offset.
        sbSideBar.setOnTouchingLetterChangedListener(new LSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cityAdapter.getPositionForSection((s.charAt(0))), 0);
            }
        });
        cityAdapter.setListener(this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_city_list;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "城市列表", "");
    }

    @Override
    public void changCity(CityLevel city) {
        Intent intent = new Intent();
        // Uses the literal "cityVo", the same value as EXTRA_CITY, so callers can read the result
        // with that constant.
        intent.putExtra("cityVo", city);
        setResult(RESULT_OK, intent);
        MyApplication.getInstance().removeAct(CityListActivity.this);
    }
}
