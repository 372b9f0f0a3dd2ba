package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练订单详情. The status codes are turned into text by OrderInfoAct.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderDetailInfo {
    String orderNo;
    String orderTitle;
    int orderStatus;
    int paymentStatus;
    int paymentType;
    Double totalAmount;
    Long createTime;
    String userName;
    String userTel;
}
