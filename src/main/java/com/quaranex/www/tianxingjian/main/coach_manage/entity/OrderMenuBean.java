/*
 * Title and selected flag of one order-list menu entry; the builder and no-arg constructor leave
 * selset false unless it is set.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 订单列表菜单项; selset marks the chosen tab.
 */
@Getter
@Setter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class OrderMenuBean {
    String title;
    boolean selset;
}
