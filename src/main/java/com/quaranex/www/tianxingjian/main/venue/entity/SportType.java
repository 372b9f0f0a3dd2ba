package com.quaranex.www.tianxingjian.main.venue.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 地图筛选的运动项目 (id and name as text).
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportType implements Serializable {
    private String id;
    private String name;
}
