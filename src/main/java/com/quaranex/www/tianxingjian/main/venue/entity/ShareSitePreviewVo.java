/*
 * Holds the values for one shared-site order preview, with Lombok getters, setters, an empty
 * constructor and an all-fields constructor in declaration order.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class ShareSitePreviewVo {
    private Long endTime;
    private Long idleID;
    private Integer orderType;
    private String preferentialHour;
    private Double price;
    private Long startTime;
    private String title;
    private Double totalAmount;
    private Long userID;
    private String userTel;
    private String venueAddress;
    private Long venueID;
    private String venueName;
    /**
     * Elements use Coupon from the course models package; the list stays null until set.
     */
    private List<Coupon> couponList;
}
