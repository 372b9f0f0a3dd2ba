/*
 * One follower in the fans list: id, name, picture, a newDynamic flag and isConcern, which is the
 * one field FollowVo lacks.
 */
package com.quaranex.www.tianxingjian.main.sport.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 我的粉丝.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class FanVo implements Serializable {
    private Integer fansUserID;
    private String userName;
    private String img;
    private Integer newDynamic;
    private Integer isConcern;
}
