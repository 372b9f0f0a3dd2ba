package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

/**
 * 支付平台 (PaySelect2Act keeps a list of them; no field is read).
 */
public class PayPlateInfo implements Serializable {
}
