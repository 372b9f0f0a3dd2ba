/*
 * Holds one entry of wallet history: an amount, a direction code, a business category code, a
 * pending or settled status and two timestamps. Only the two time getters replace a missing value
 * with 0. Every other getter, including getAmount, returns null when the field was never set, so
 * callers must check before unboxing.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

/**
 * 钱包记录
 */
public class FundRecord {
    private Long assetRecordID;//资产记录ID
    private Integer userID;//用户ID
    private String content;//内容描述
    private Double amount;//金额
    /**
     * Direction comes from this code (1 income, -1 expense); nothing in this class combines it
     * with amount.
     */
    private Integer recordType;//类型（1：收入，-1：支出）
    /**
     * Codes 1 to 10 are listed above; the field is stored as received, and nothing here checks it
     * against that list.
     */
    private Integer businessType;//业务类型 1：存钱2：提现3：订场4：退款5：转账6:比赛报名7：比赛退款8：比赛组织赛事9：充值10:充值活动赠送
    private String orderNo;//订单号（图文查询）
    private Integer status;//状态（1：结果已出，0：待定）
    private Long canThawTime;//可解冻时间，总账户可提现时间
    private Long createTime;//创建时间

    public Long getAssetRecordID() {
        return assetRecordID;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getContent() {
        return content;
    }

    public Double getAmount() {
        // Returns the boxed value as stored, so an unset amount comes back null, and auto-unboxing
        // it into a double would throw NullPointerException.
        return amount;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getCanThawTime() {
        // Falls back to 0L when unset, so a record with no thaw time reads as 0 instead of null;
        // getCreateTime below follows the same rule.
        return canThawTime == null ? 0 : canThawTime;
    }

    public Long getCreateTime() {
        return createTime == null ? 0 : createTime;
    }


    public void setAssetRecordID(Long assetRecordID) {
        this.assetRecordID = assetRecordID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCanThawTime(Long canThawTime) {
        this.canThawTime = canThawTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Reads the fields directly rather than through the getters, so unset times print as null
        // here, while getCanThawTime and getCreateTime would return 0.
        return "FundRecord{" +
                "assetRecordID=" + assetRecordID +
                ", userID=" + userID +
                ", content='" + content + '\'' +
                ", amount=" + amount +
                ", recordType=" + recordType +
                ", businessType=" + businessType +
                ", orderNo='" + orderNo + '\'' +
                ", status=" + status +
                ", canThawTime=" + canThawTime +
                ", createTime=" + createTime +
                '}';
    }
}
