package com.quaranex.www.tianxingjian.main.venue.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 门票下单的返回.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class TicketOrderInfo implements Serializable {
    private String orderNo;
}
