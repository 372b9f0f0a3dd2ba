/*
 * Holds an activity order's details: the activity's id, name, image and start and end times, unit
 * price, quantity, total, order status and a list of UserContanctInfo contacts.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 活动订单详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ConfirmOrderDetailInfo implements Serializable {
    private String orderNo;
    private Integer activityID;
    private String activityName;
    private String activityImg;
    private Long activityStartTime;
    private Long activityEndTime;
    private Double unitPrice;
    private Integer purchaseQuantity;
    private Double totalAmount;
    private Integer orderStatus;
    private List<UserContanctInfo> userContactList;
}
