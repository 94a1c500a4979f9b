package com.android.billingclient.api;

/**
 * Stand-in for a Play Billing result: its response code.
 */
public class BillingResult {
    private final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
