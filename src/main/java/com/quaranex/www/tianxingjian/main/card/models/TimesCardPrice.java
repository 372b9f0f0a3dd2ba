/*
 * One recharge option of a times card: its id, a times count, a selling price and a page-only
 * focus flag, with Lombok accessors, both constructors and a builder.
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
public class TimesCardPrice {
    Integer rechargeID;
    Integer rechargeTimes;
    /**
     * Boxed like the other numbers here, so it is null when a reply or builder leaves it out, and
     * unboxing it then throws.
     */
    Double sellingPrice;

    /**
     * 页面存储用
     */
    boolean focus;
}
