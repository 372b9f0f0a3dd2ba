/*
 * One entry of the order list, with the order's venue sites and its insurance cost carried in
 * bizContent.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 订单列表的一项.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class OrderItemInfo implements Serializable {
    private String orderNo;
    private Integer orderType;
    private Integer orderStatus;
    private String mainPhoto;
    private String sellerName;
    private String orderDesc;
    private Double totalAmount;
    private Double unitPrice;
    private Integer purchaseQuantity;
    private BizContent bizContent;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class BizContent implements Serializable {
        /**
         * Declared as ArrayList, not List, so any value set here must be an ArrayList; each site's
         * sitePrice is text, unlike the Double in SiteOrderDetailInfo.
         */
        private ArrayList<SiteItemInfo> venueSiteInfo;
        private Double insuranceCosts;
    }
}
