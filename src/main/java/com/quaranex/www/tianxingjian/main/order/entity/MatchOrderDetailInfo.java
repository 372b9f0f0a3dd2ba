/*
 * A match sign-up order's details as one serializable bean: the match in matchCommonVo, the
 * registrant in registerTeamVo, the teams with their members in groupVo, and a refund setting in
 * subitemMatchApplyVo. Lombok generates the accessors and both constructors, and the nested types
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
 * 赛事报名订单详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MatchOrderDetailInfo implements Serializable {
    /**
     * The all-arguments constructor takes the fields in declaration order, so reordering or adding
     * a field changes its parameter list and breaks every call that uses it.
     */
    private MatchCommonVo matchCommonVo;
    private String matchName;
    private String matchPhoto;
    private String orderTitle;
    private String orderNo;
    private Long createTime;
    private Integer paymentType;
    private Integer paymentStatus;
    private RegisterTeamVo registerTeamVo;
    private Double totalAmount;
    private Double paymentAmount;
    private Integer orderStatus;
    private List<GroupInfo> groupVo;
    private SubitemMatchApplyVo subitemMatchApplyVo;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class MatchCommonVo implements Serializable {
        private Long matchID;
        private Long gameID;
        private Long matchStartTime;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class RegisterTeamVo implements Serializable {
        private String unitName;
        private String name;
        private String tel;
        private String inviteCode;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class SubitemMatchApplyVo implements Serializable {
        /**
         * This is an Integer, not an int, so it stays null when no value is set, and unboxing it
         * then throws.
         */
        private Integer isRefundMoney;
    }
}
