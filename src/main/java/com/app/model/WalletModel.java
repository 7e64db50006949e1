package com.app.model;

import java.util.Locale;

/**
 * Wallet amounts: the total, the deposited part (exposure), winnings and bonus.
 */
public class WalletModel {
    private double totalbalance;
    private double exposure;
    private double wltwin;
    private double wltbns;

    /**
     * Two decimals, so an empty wallet reads "0.00".
     */
    public String getTotalBalance() {
        return String.format(Locale.US, "%.2f", totalbalance);
    }

    public double getExposure() {
        return exposure;
    }

    public double getWltwin() {
        return wltwin;
    }

    public double getWltbns() {
        return wltbns;
    }
}
