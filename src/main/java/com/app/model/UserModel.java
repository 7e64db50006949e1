/*
 * Signed-in user with profile, referral code and bonuses, KYC status, support settings and wallet.
 * Only the two bonus amounts and the wallet have setters; the other fields keep the values they
 * were parsed with.
 */
package com.app.model;

/**
 * The signed-in user as the login answer gives it, with the token every later request sends.
 */
public class UserModel {
    private String id;
    private String name;
    private String email;
    private String mobileno;
    private String token;
    private String refercode;
    private String refbns;
    private String refbnsfrnd;
    private int kycstatus;
    private CommonSetting setting;
    private WalletModel walletModel;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getToken() {
        return token;
    }

    public String getRefercode() {
        return refercode;
    }

    public String getRefbns() {
        return refbns;
    }

    public void setRefbns(String refbns) {
        this.refbns = refbns;
    }

    public String getRefbnsfrnd() {
        return refbnsfrnd;
    }

    public void setRefbnsfrnd(String refbnsfrnd) {
        this.refbnsfrnd = refbnsfrnd;
    }

    /**
     * Prefixes the rupee sign and a space: refbns "50" gives "₹ 50".
     */
    public String getReferalBonusText() {
        return "₹ " + refbns;
    }

    public String getReferalBonusFriendText() {
        return "₹ " + refbnsfrnd;
    }

    /**
     * kycstatus 1 means the KYC documents are verified.
     */
    public boolean isKycCompleted() {
        // Any other value, including the default 0 when the field is absent, reads as not
        // completed.
        return kycstatus == 1;
    }

    public CommonSetting getSetting() {
        return setting;
    }

    /**
     * Null unless the parsed data or setWalletModel supplied a wallet.
     */
    public WalletModel getWalletModel() {
        return walletModel;
    }

    public void setWalletModel(WalletModel walletModel) {
        this.walletModel = walletModel;
    }
}
