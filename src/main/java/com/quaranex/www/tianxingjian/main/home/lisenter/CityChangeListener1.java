package com.quaranex.www.tianxingjian.main.home.lisenter;

import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;

/**
 * 城市切换: CityAdapter11 and HotCityHeaderAdapter report the tapped city.
 */
public interface CityChangeListener1 {
    void changCity(CityLevel city);
}
