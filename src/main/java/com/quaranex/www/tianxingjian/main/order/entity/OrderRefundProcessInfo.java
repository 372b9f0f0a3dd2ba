/*
 * One step of a refund's progress; RefundDetailsInfo.refundProcesses lists these, each with its
 * own time, description and status code.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 退款进度的一步.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderRefundProcessInfo implements Serializable {
    private Long createTime;
    private String refundDesc;
    private Integer refundStatus;
}
