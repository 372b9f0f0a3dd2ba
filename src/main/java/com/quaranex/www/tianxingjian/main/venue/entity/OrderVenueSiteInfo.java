package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 场地订单确认页的数据.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderVenueSiteInfo implements Serializable {
    private String orderDesc;
    private String venueName;
    private String venueAddress;
    private String bookDate;
    private ArrayList<VenueSiteInfo> siteInfoList;
    private String contactNumber;
    private Double totalAmount;
    private List<Coupon> couponList;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class VenueSiteInfo implements Serializable {
        private String siteName;
        private String siteHour;
        private Double sitePrice;
    }
}
