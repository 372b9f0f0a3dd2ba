package com.quaranex.www.tianxingjian.main.venue.entity;

import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 门票订单确认页的数据; buyQuantity -1 means no purchase limit.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderVenueTicketInfo implements Serializable {
    private String ticketName;
    private Double originalPrice;
    private Double presentPrice;
    private Integer buyQuantity;
    private String sportType;
    private String venueName;
    private String venueAddress;
    private String contactNumber;
    private Double totalAmount;
    private List<Coupon> couponList;
}
