/*
 * One town in the sports town list; the list adapter shows townName and loads mainImg behind a
 * fixed host prefix.
 */
package com.quaranex.www.tianxingjian.main.sport_town.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 体育小镇列表的一项.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SportTownInfo implements Serializable {
    private String townID;
    private String townName;
    private String mainImg;
    private String provinceName;
}
