/*
 * Describes one course a coach offers, the element type of the detail view's course list, with
 * Lombok accessors, constructors and builder.
 */
package com.quaranex.www.tianxingjian.main.coach.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练的课程
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class CoachLessonVo {
    Integer coachCourseID;//教练课程id
    String courseDesc;//课程内容详情
    String courseName;//教练课程名称
    Double coursePrice;//教练课程价格(元)
}
