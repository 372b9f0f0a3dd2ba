/*
 * A ticket order's details: the venue, the amounts, payment and order status, verifyCode, picture
 * and buyQuantity.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 门票订单详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class TicketOrderDetailInfo implements Serializable {
    private String orderNo;
    private String orderTitle;
    private Integer venueID;
    private String venueName;
    private Long createTime;
    private String verifyCode;
    private Double totalAmount;
    private Double paymentAmount;
    private Integer paymentStatus;
    private Integer paymentType;
    private Integer orderStatus;
    private String img;
    /**
     * This is an Integer, so a missing quantity stays null, and unboxing it into an int then
     * throws a NullPointerException.
     */
    private Integer buyQuantity;
}
