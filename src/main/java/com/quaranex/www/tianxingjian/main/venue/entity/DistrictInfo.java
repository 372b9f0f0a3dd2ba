package com.quaranex.www.tianxingjian.main.venue.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 地图筛选的区县.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class DistrictInfo implements Serializable {
    private String cityName;
}
