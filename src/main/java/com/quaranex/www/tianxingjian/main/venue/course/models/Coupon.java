package com.quaranex.www.tianxingjian.main.venue.course.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A coupon the user has received; lists of them travel between screens in an Intent.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Coupon implements Serializable {
    private Integer couponReceiveID;
    private String couponName;
    private String shortName;
    private String couponDesc;
    private String periodDesc;
    private String rule;
    private Double receivedAmount;
}
