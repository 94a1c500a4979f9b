package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's purchase updates listener.
 */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, java.util.List<Purchase> purchases);
}
