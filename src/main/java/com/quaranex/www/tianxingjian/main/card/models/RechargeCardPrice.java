/*
 * One recharge option with its amount and bonus; Lombok supplies accessors, both constructors and
 * a builder.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RechargeCardPrice {
    Integer rechargeID;
    Double rechargeAmount;
    Double givenAmount;

    /**
     * 页面存储用
     */
    boolean focus;
}
