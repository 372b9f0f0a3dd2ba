package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

/**
 * 活动订单确认页的条目 (ConfirmOrderAct keeps a list of them; no field is read).
 */
public class ComfirmOrderInfo implements Serializable {
}
