/*
 * Carries the details of one coach order: coach id, picture and name, order id, number, title and
 * status, payment status, type and amount, quantity, total, creation time and verification code.
 * Every field is a boxed type, so any of them may be null, as all are after the no-argument
 * constructor. Values come in three ways: the setters, the fourteen-argument constructor, or the
 * nested builder, whose build passes its fields to that constructor in declaration order. No path
 * checks values, and the getters return whatever was stored.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

public class CoachOrderDetailVo {
    /**
     * Package-private, so other classes in this package can read and write these fields without
     * the accessors.
     */
    Integer coachID;
    String coachImg;
    String coachName;

    public void setCoachID(Integer coachID) {
        this.coachID = coachID;
    }

    public void setCoachImg(String coachImg) {
        this.coachImg = coachImg;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    /**
     * The field it sets is declared further down; Java allows this in a class body.
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentStatus(Integer paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setPurchaseQuantity(Integer purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    Long createTime;
    Integer orderID;
    String orderNo;
    Integer orderStatus;//订单状态
    String orderTitle;
    Double paymentAmount;//需要支付
    Integer paymentStatus;//支付状态
    Integer paymentType;//支付方式
    Integer purchaseQuantity;
    Double totalAmount;
    String verifyCode;

    /**
     * Arguments are assigned by position, so their order must match the call in build(); swapping
     * two of the same type, such as orderStatus and paymentStatus, would still compile.
     */
    public CoachOrderDetailVo(Integer coachID, String coachImg, String coachName, Long createTime, Integer orderID, String orderNo, Integer orderStatus, String orderTitle, Double paymentAmount, Integer paymentStatus, Integer paymentType, Integer purchaseQuantity, Double totalAmount, String verifyCode) {
        this.coachID = coachID;
        this.coachImg = coachImg;
        this.coachName = coachName;
        this.createTime = createTime;
        this.orderID = orderID;
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.orderTitle = orderTitle;
        this.paymentAmount = paymentAmount;
        this.paymentStatus = paymentStatus;
        this.paymentType = paymentType;
        this.purchaseQuantity = purchaseQuantity;
        this.totalAmount = totalAmount;
        this.verifyCode = verifyCode;
    }

    /**
     * Leaves all fourteen fields null.
     */
    public CoachOrderDetailVo() {
    }

    /**
     * Returns a fresh builder on each call, so no state is shared between builds.
     */
    public static CoachOrderDetailVoBuilder builder() {
        return new CoachOrderDetailVoBuilder();
    }

    public Integer getCoachID() {
        return this.coachID;
    }

    public String getCoachImg() {
        return this.coachImg;
    }

    public String getCoachName() {
        return this.coachName;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public Integer getOrderID() {
        return this.orderID;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public Integer getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderTitle() {
        return this.orderTitle;
    }

    public Double getPaymentAmount() {
        return this.paymentAmount;
    }

    public Integer getPaymentStatus() {
        return this.paymentStatus;
    }

    public Integer getPaymentType() {
        return this.paymentType;
    }

    public Integer getPurchaseQuantity() {
        return this.purchaseQuantity;
    }

    public Double getTotalAmount() {
        return this.totalAmount;
    }

    public String getVerifyCode() {
        return this.verifyCode;
    }

    /**
     * Mutable staging object; each build() makes a new CoachOrderDetailVo from the current values,
     * and any field never set stays null.
     */
    public static class CoachOrderDetailVoBuilder {
        private Integer coachID;
        private String coachImg;
        private String coachName;
        private Long createTime;
        private Integer orderID;
        private String orderNo;
        private Integer orderStatus;
        private String orderTitle;
        private Double paymentAmount;
        private Integer paymentStatus;
        private Integer paymentType;
        private Integer purchaseQuantity;
        private Double totalAmount;
        private String verifyCode;

        /**
         * Package-private, so code outside this package can get a builder only through
         * CoachOrderDetailVo.builder().
         */
        CoachOrderDetailVoBuilder() {
        }

        public CoachOrderDetailVo build() {
            return new CoachOrderDetailVo(this.coachID, this.coachImg, this.coachName, this.createTime, this.orderID, this.orderNo, this.orderStatus, this.orderTitle, this.paymentAmount, this.paymentStatus, this.paymentType, this.purchaseQuantity, this.totalAmount, this.verifyCode);
        }

        /**
         * Each step stores its value and returns this for chaining; for example,
         * builder().orderID(7).orderNo("A1").build() sets those two fields and leaves the other
         * twelve null.
         */
        public CoachOrderDetailVo.CoachOrderDetailVoBuilder coachID(Integer coachID) {
            this.coachID = coachID;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder coachImg(String coachImg) {
            this.coachImg = coachImg;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder coachName(String coachName) {
            this.coachName = coachName;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder createTime(Long createTime) {
            this.createTime = createTime;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder orderID(Integer orderID) {
            this.orderID = orderID;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder orderNo(String orderNo) {
            this.orderNo = orderNo;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder orderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder orderTitle(String orderTitle) {
            this.orderTitle = orderTitle;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder paymentAmount(Double paymentAmount) {
            this.paymentAmount = paymentAmount;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder paymentStatus(Integer paymentStatus) {
            this.paymentStatus = paymentStatus;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder paymentType(Integer paymentType) {
            this.paymentType = paymentType;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder purchaseQuantity(Integer purchaseQuantity) {
            this.purchaseQuantity = purchaseQuantity;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder totalAmount(Double totalAmount) {
            this.totalAmount = totalAmount;
            return this;
        }

        public CoachOrderDetailVo.CoachOrderDetailVoBuilder verifyCode(String verifyCode) {
            this.verifyCode = verifyCode;
            return this;
        }

        /**
         * Prints all fourteen staged values, with unset ones shown as null.
         */
        public String toString() {
            return "CoachOrderDetailVo.CoachOrderDetailVoBuilder(coachID=" + this.coachID + ", coachImg=" + this.coachImg + ", coachName=" + this.coachName + ", createTime=" + this.createTime + ", orderID=" + this.orderID + ", orderNo=" + this.orderNo + ", orderStatus=" + this.orderStatus + ", orderTitle=" + this.orderTitle + ", paymentAmount=" + this.paymentAmount + ", paymentStatus=" + this.paymentStatus + ", paymentType=" + this.paymentType + ", purchaseQuantity=" + this.purchaseQuantity + ", totalAmount=" + this.totalAmount + ", verifyCode=" + this.verifyCode + ")";
        }
    }
}
