/*
 * The builder drops the purchase token here, while Play Billing's params carry it.
 */
package com.android.billingclient.api;

/**
 * Stand-in for the parameters of a Play Billing acknowledgement.
 */
public class AcknowledgePurchaseParams {
    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams();
        }
    }
}
