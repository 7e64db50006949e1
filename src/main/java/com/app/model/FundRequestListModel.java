package com.app.model;

/**
 * One fund request; status "1" is approved, "0" under process.
 */
public class FundRequestListModel {
    private String created_at;
    private String amount;
    private String status;

    public String getCreated_at() {
        return created_at;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
