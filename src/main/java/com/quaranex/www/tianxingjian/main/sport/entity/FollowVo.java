/*
 * One followed user in the follow list, like FanVo but keyed by concernUserID and without
 * isConcern.
 */
package com.quaranex.www.tianxingjian.main.sport.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 我的关注.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FollowVo implements Serializable {
    private Integer concernUserID;
    private String userName;
    private String img;
    private Integer newDynamic;
}
