package com.quaranex.www.tianxingjian.alipay.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 支付宝预支付返回信息: paymentParam is the order string handed to PayTask.pay.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class AliPayPrepayResponseInfo {
    String paymentParam;
}
