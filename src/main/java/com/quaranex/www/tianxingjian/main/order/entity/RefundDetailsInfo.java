/*
 * A refund's details as one bean: the seller, the amount, the expected time, the refund way and
 * status, and the list of steps in refundProcesses.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 退款详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class RefundDetailsInfo implements Serializable {
    private String sellerName;
    private String sellerPhoto;
    private Double refundAmount;
    private Long estimateRefundTime;
    private Integer refundWay;
    private Long createTime;
    private Integer refundStatus;
    /**
     * Nothing here sorts this list, so the steps stay in the order the list holds them.
     */
    private List<OrderRefundProcessInfo> refundProcesses;
}
