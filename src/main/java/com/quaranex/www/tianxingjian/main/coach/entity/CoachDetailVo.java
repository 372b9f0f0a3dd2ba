package com.quaranex.www.tianxingjian.main.coach.entity;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练详情
 */

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CoachDetailVo {
    /**
     * Boxed fields stay null when not set, and the builder leaves unset fields null, so check
     * before unboxing.
     */
    Integer certification;//认证类型(0:普通认证;1:金牌教练;2:英雄教练)
    /**
     * Holds CoachLessonVo items; null, not empty, when never set.
     */
    ArrayList<CoachLessonVo> coachCourseVoList;//教练课程列表
    Integer coachLevel;//教练等级 "教练等级(1:一级教练;2:二级教练;3:三级教练;4:四级教练;5:五级教练)"
    Integer courseNum;//授课数
    String experience;//教学经验
    Integer identityAuthentication;//0:没有认证;1:有认证
    String img;//头像
    ArrayList<String> sportType;//运动项目
    ArrayList<String> imgArray;//形象照片
    Integer studentNum;//学生人数
    Integer teachYear;//教龄
    Integer userID;//用户ID
    String userName;//用户名
    Integer watchPeoples;//浏览量
    String tel;//手机号
}
