/*
 * Carries one course record as a plain data holder: Lombok @Data generates accessors, equals,
 * hashCode and toString, and @Builder plus the two constructors let callers build it fluently,
 * positionally or field by field. No field is validated or defaulted, so any of them may be null.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the fields in declaration order, so adding or reordering a field
 * changes its parameter list for every positional caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class CourseVo {
    /**
     * 课程id
     */
    private Integer courseID;

    /**
     * 课程名称
     */
    private String courseName;

    /**
     * 城市id
     */
    private Integer city;

    /**
     * 区县id
     */
    private Integer district;

    /**
     * 运动id
     */
    private Integer sportType;

    /**
     * 开始时间
     */
    private Long startTime;

    /**
     * 结束时间
     */
    private Long endTime;

    /**
     * 课程价格
     */
    private Double price;

    /**
     * 课程原价
     */
    private Double originalPrice;

    /**
     * 发布人id
     */
    private Integer userID;

    /**
     * 场馆id
     */
    private Integer venueID;

    /**
     * 上课地点
     */
    private String lessonsAddress;

    /**
     * 排序
     */
    private Integer sort;

    /**
     * 封面图
     */
    private String img;

    /**
     * 最大人数
     */
    private Integer maxUser;

    /**
     * 课程简介
     */
    private String content;

    /**
     * 课程类型
     */
    private Integer courseType;

    /**
     * 软删除标识
     */
    private Integer isDel;

    /**
     * 创建时间
     */
    private Long createTime;

    /**
     * 经度
     */
    private Double lontitude;

    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 发布状态
     */
    private Integer releaseStatus;

    private Integer venueCourseID;
    private String venueCourseName;

}
