/*
 * One province filter entry. selected is a primitive boolean, so it is false after the no-argument
 * constructor, and Lombok names its getter isSelected, the name the province adapter calls.
 */
package com.quaranex.www.tianxingjian.main.sport_town.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 体育小镇的省份筛选项; selected marks the chosen row.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ProvinceInfo implements Serializable {
    private String provinceID;
    private String provinceName;
    private boolean selected;
}
