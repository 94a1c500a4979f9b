package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a Play Billing purchase: the signed JSON, its signature, and what the JSON says.
 */
public class Purchase {
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    /**
     * The JSON's purchaseState 0 is a completed purchase; any other is not.
     */
    public int getPurchaseState() {
        return json.optInt("purchaseState") == 0 ? PurchaseState.PURCHASED : 0;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged");
    }
}
