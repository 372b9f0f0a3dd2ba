/*
 * Holds one course a coach publishes: its id, name, sport type id, price in yuan and description.
 * Lombok also adds a builder.
 */
package com.quaranex.www.tianxingjian.main.mime.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练发布的课程
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Course implements Serializable {
    Integer coachCourseID;
    String courseName;
    Integer sportType;
    Double coursePrice;//课程价格(元)
    String courseDesc;
}
