package com.quaranex.www.tianxingjian.main.venue.course.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 报名课程的会员.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CourseMember implements Serializable {
    private String userName;
    private String img;
}
