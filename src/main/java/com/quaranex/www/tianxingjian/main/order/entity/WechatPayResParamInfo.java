/*
 * Each parameter returned for starting a WeChat Pay payment is held as a String, timestamp
 * included, unlike the Long times in the order beans.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 微信支付下单返回的调起参数.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WechatPayResParamInfo implements Serializable {
    private String appID;
    private String partnerId;
    private String prepayId;
    private String packageInfo;
    private String noncestr;
    private String timestamp;
    private String sign;
}
