package com.quaranex.www.tianxingjian.main.home.lisenter;

import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;

/**
 * 城市切换: CityAdapter reports the tapped city.
 */
public interface CityChangeListener {
    void changCity(CityLevel city);
}
