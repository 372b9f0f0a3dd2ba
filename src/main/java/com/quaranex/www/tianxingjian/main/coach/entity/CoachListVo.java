/*
 * Summarises one coach for list display, sharing several detail-view fields and adding a lowest
 * price; Serializable so instances can pass through Java serialization.
 */
package com.quaranex.www.tianxingjian.main.coach.entity;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练列表（概要部分）
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CoachListVo implements Serializable{
    Integer coachLevel;//教练等级 "教练等级(1:一级教练;2:二级教练;3:三级教练;4:四级教练;5:五级教练)"
    ArrayList<String> sportType;//运动项目
    String img;//用户头像
    Double minPrice;//最低价格
    Integer teachYear;//教龄
    Integer userID;//用户id
    String userName;//用户名
    Integer watchPeoples;//浏览量
    /**
     * Kept apart from sex below; this class never sets either from the other.
     */
    Integer gender;
    Integer sex;//性别代码
}
