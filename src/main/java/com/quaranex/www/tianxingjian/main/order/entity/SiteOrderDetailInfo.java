/*
 * A venue booking order's details: the venue, the booked date, the booked sites in siteList, the
 * insurance policy summary and the insured people, and the amounts and status. The nested types
 * are Serializable too, which serializing the outer object requires.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 场地订单详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SiteOrderDetailInfo implements Serializable {
    private String orderNo;
    private String orderDesc;
    private Integer venueID;
    private String venueName;
    private String venuePhoto;
    private Integer haveLampCtrl;
    private Long createTime;
    private Integer paymentType;
    private Integer paymentStatus;
    private Double insuranceCosts;
    private Long bookDate;
    private List<SiteOrderDetailList> siteList;
    private InsuredMessageSummaryVo insuredMessageSummaryVo;
    private List<InsuranceUsersInfo> insuranceUsers;
    private Double totalAmount;
    private Double paymentAmount;
    private Integer orderStatus;
    private String verifyCode;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SiteOrderDetailList implements Serializable {
        private String siteName;
        private String siteHour;
        /**
         * Here sitePrice is a Double, while SiteItemInfo in the order list keeps a value of the
         * same name as text.
         */
        private Double sitePrice;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class InsuredMessageSummaryVo implements Serializable {
        /**
         * The wrapper types let a missing value stay null, so it can be told apart from zero;
         * unboxing a null one throws.
         */
        private String policyNo;
        private Long createTime;
        private Integer status;
        private Long startTime;
        private Long endTime;
    }
}
