/*
 * One participant of an activity order, held as userName, idCardNo and tel text, with Lombok
 * accessors and constructors.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 活动订单的参与人.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class UserContanctInfo implements Serializable {
    private String userName;
    private String idCardNo;
    private String tel;
}
