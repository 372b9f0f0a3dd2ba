/*
 * City picker over HelpUtils.allCitys that returns the chosen city under EXTRA_CITY. initRv builds
 * one header that shows the current city name from MyApplication.myCityInfo and a four-column
 * hot-city grid, then fills the list. This activity listens to both the grid and the list
 * adapters, so every pick goes through changCity, which sets RESULT_OK and passes the activity to
 * MyApplication.removeAct. Tapping the current-city label hands it to removeAct without setting a
 * result.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LSideBar;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.home.adapter.CityAdapter11;
import com.quaranex.www.tianxingjian.main.home.adapter.HotCityHeaderAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener1;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

public class CityListActivity1 extends BaseAct implements CityChangeListener1 {
    //从本页面向上一个页面传值的key
    public static final String EXTRA_CITY = "cityVo";

    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.sb_side_bar)
    LSideBar sbSideBar;

    CityAdapter11 cityAdapter;//城市列表的adapter
    HotCityHeaderAdapter headerAdapter;
    private TextView tvSelectedCity;
    private RecyclerView rvHotCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        initRv();
    }


    private void initRv() {
        rvCity.setLayoutManager(new LinearLayoutManager(this));

        cityAdapter = new CityAdapter11(this);

        cityAdapter.removeAllHeaderView();
        View headView = LayoutInflater.from(this).inflate(R.layout.header_hot_city, null);
        tvSelectedCity = (TextView) headView.findViewById(R.id.tv_selelted_city);
        // myCityInfo must already be set on the application object; if it is null, this line
        // throws when the screen opens.
        tvSelectedCity.setText(MyApplication.getInstance().myCityInfo.getCityName());
        tvSelectedCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(CityListActivity1.this);
            }
        });
        rvHotCity = (RecyclerView) headView.findViewById(R.id.rv_hot_city);
        headerAdapter = new HotCityHeaderAdapter(this);
        rvHotCity.setLayoutManager(new GridLayoutManager(this, 4));
        rvHotCity.setAdapter(headerAdapter);
        headerAdapter.setNewData(HelpUtils.hotCities);


        cityAdapter.addHeaderView(headView);
        rvCity.setAdapter(cityAdapter);
        cityAdapter.setNewData(HelpUtils.allCitys);
        // The header count is added to the adapter's section position before scrolling; with one
        // header and a section position of 5, the list scrolls to position 6.
        sbSideBar.setOnTouchingLetterChangedListener(new LSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                ((LinearLayoutManager) rvCity.getLayoutManager()).scrollToPositionWithOffset(cityAdapter.getPositionForSection((s.charAt(0)))+cityAdapter.getHeaderLayoutCount(), 0);
            }
        });
        // Registering this activity with both adapters routes list picks and grid picks to the
        // same changCity.
        cityAdapter.setListener(this);
        headerAdapter.setListener(this);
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
        intent.putExtra(EXTRA_CITY, city);
        // Logs the picked name under tag TAGDD; city must be non-null or this line throws before
        // any result is set.
        Log.d("TAGDD", city.getCityName());
        setResult(RESULT_OK, intent);
        MyApplication.getInstance().removeAct(this);
    }



}
