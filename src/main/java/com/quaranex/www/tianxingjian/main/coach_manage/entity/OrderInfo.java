/*
 * One row of a coach's order list: order number, title, status code, amount and the ordering
 * user's name and picture, with Lombok accessors and both constructors.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练订单列表项
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderInfo {
    String orderNo;
    String orderTitle;
    int orderStatus;
    /**
     * Boxed, so it can be null when the reply omits it.
     */
    Double totalAmount;
    String userName;
    String userImg;
}
