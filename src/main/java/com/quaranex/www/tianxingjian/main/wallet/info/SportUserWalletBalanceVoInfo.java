/*
 * Carries a wallet balance, read as 0.0 when unset, and a flag for whether the user has created a
 * league, which defaults to false.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

public  class SportUserWalletBalanceVoInfo {
    private Double walletBalance;
    private boolean hasCreateLeague;

    public Double getWalletBalance() {
        // Returns 0.0 rather than null when no balance was set.
        return walletBalance == null ? 0 : walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public boolean isHasCreateLeague() {
        return hasCreateLeague;
    }

    public void setHasCreateLeague(boolean hasCreateLeague) {
        this.hasCreateLeague = hasCreateLeague;
    }
}
