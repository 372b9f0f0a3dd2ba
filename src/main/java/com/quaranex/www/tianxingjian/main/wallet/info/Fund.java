/*
 * Holds one wallet's account figures as nullable boxed values. The getters for total,
 * withdrawable, frozen and creation time turn a missing value into zero, so callers can do
 * arithmetic or formatting without null checks. The two ID getters return the stored value
 * unchanged and may give null.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

/**
 * 钱包
 */
public class Fund {
    private Integer assetID;//账户ID
    private Integer userID;//用户ID
    private Double totalAsset;//总资产
    private Double canCashAsset;//可提现资产
    private Double frozenAsset;//冻结资产
    private Long createTime;//创建时间

    public Integer getAssetID() {
        return assetID;
    }

    public void setAssetID(Integer assetID) {
        this.assetID = assetID;
    }

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public Double getTotalAsset() {
        // An unset totalAsset reads as 0.0 even though the field stays null; the int 0 is promoted
        // to double and then boxed to Double.
        return totalAsset == null ? 0 : totalAsset;
    }

    public void setTotalAsset(Double totalAsset) {
        this.totalAsset = totalAsset;
    }

    public Double getCanCashAsset() {
        return canCashAsset == null ? 0 : canCashAsset;
    }

    public void setCanCashAsset(Double canCashAsset) {
        this.canCashAsset = canCashAsset;
    }

    public Double getFrozenAsset() {
        return frozenAsset == null ? 0 : frozenAsset;
    }

    public void setFrozenAsset(Double frozenAsset) {
        this.frozenAsset = frozenAsset;
    }

    public Long getCreateTime() {
        // The literal 0 is widened and boxed to a Long, so an unset creation time reads as 0L
        // rather than null.
        return createTime == null ? 0 : createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
