/*
 * Exercises IapManager's billing flow against the started app: connection, the eight in-app
 * products it keeps, the refusals jniOnPay gives, the branches of the purchases-updated listener,
 * connection retries, signature checking and billing-code messages. Results are read from the
 * nativePurchaseCallback strings in GameNative.CALLS and from the last event in
 * FirebaseAnalytics.EVENTS. Most tests first run the looper for 100 ms, so the billing connection
 * and product query have finished before they act.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.lib.GameNative;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Collections;

public class IapTest extends AppTestBase {
    private static final String SKU = IapManager.SKU_499;
    private static final String JSON = "{\"productId\":\"" + SKU + "\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}";
    /**
     * A well-formed Base64 signature that verifyPurchase is expected to reject, used to drive the
     * invalid-signature path.
     */
    private static final String WRONG_SIGNATURE = Base64.encodeToString(new byte[256], Base64.NO_WRAP);

    private static String purchaseCall(String sku, int state, String msg) {
        return "nativePurchaseCallback(" + sku + ", " + state + ", " + msg + ")";
    }

    private static String lastEventName() {
        return FirebaseAnalytics.EVENTS.get(FirebaseAnalytics.EVENTS.size() - 1).first;
    }

    @Test
    public void startConnectsAndKeepsTheEightQueriedProducts() {
        runFor(100);
        IapManager iap = IapManager.Instance();
        assertTrue(iap.isConnected());
        assertEquals(8, IapManager.INAPP_SKUS.length);
        for (String sku : IapManager.INAPP_SKUS) {
            assertEquals(sku, iap.obtainProduct(sku).getProductId());
            assertEquals(BillingClient.ProductType.INAPP, iap.obtainProduct(sku).getProductType());
        }
    }

    @Test
    public void unpaidFlowReportsUserCanceledAndClearsThePendingPurchase() {
        runFor(100);
        GameNative.CALLS.clear();
        // The pending product is set at once; the flow then ends unpaid and is reported as User
        // Canceled, logged as event_iap_pay, with the pending product cleared.
        IapManager.jniOnPay(SKU);
        assertNotNull(IapManager.Instance().iapProduct);
        runFor(100);
        assertEquals(Collections.singletonList(purchaseCall(SKU, 3, "User Canceled")), GameNative.CALLS);
        assertEquals("event_iap_pay", lastEventName());
        assertNull(IapManager.Instance().iapProduct);
    }

    @Test
    public void refusalsBeforeAnyFlow() {
        runFor(100);
        GameNative.CALLS.clear();
        // Only two refusals are checked: an unknown SKU is not found, and a request made while
        // another purchase is still pending gets Billing processing.
        IapManager.jniOnPay("unknown.sku");
        IapManager.jniOnPay(SKU);
        IapManager.jniOnPay(IapManager.SKU_099);
        runFor(100);
        assertEquals(purchaseCall("unknown.sku", 4, "Product not found"), GameNative.CALLS.get(0));
        assertEquals(purchaseCall(IapManager.SKU_099, 4, "Billing processing"), GameNative.CALLS.get(1));
    }

    @Test
    public void notConnectedRefusesAndRetriesAfterADisconnect() {
        runFor(100);
        IapManager iap = IapManager.Instance();
        // Forcing FAILED makes the pay request refuse with Not connected; the final check shows
        // that a reconnect follows and succeeds within 100 ms.
        iap.setConnectState(Config.State.FAILED);
        IapManager.jniOnPay(SKU);
        runFor(100);
        assertEquals(1, Collections.frequency(GameNative.CALLS, purchaseCall(SKU, 4, "Not connected")));
        assertTrue(iap.isConnected());
    }

    @Test
    public void purchasePastTheCheckIsConsumedThenOk() throws Exception {
        runFor(100);
        IapManager iap = IapManager.Instance();
        iap.iapProduct = iap.obtainProduct(SKU);
        // Because the listener checks the signature before this point, calling handleInApp
        // directly with a wrong signature still leads to consume; the ok result only arrives after
        // the looper runs.
        iap.handleInApp(new Purchase(JSON, WRONG_SIGNATURE));
        assertTrue(GameNative.CALLS.stream().noneMatch(call -> call.startsWith("nativePurchaseCallback")));
        runFor(100);
        assertEquals(1, Collections.frequency(GameNative.CALLS, purchaseCall(SKU, 1, "ok")));
        assertEquals("event_iap_success", lastEventName());
    }

    @Test
    public void purchaseUpdateBranches() throws Exception {
        runFor(100);
        IapManager iap = IapManager.Instance();
        Field field = IapManager.class.getDeclaredField("purchasesUpdatedListener");
        field.setAccessible(true);
        PurchasesUpdatedListener listener = (PurchasesUpdatedListener) field.get(iap);
        GameNative.CALLS.clear();

        int[] codes = {BillingClient.BillingResponseCode.USER_CANCELED, BillingClient.BillingResponseCode.ERROR,
                BillingClient.BillingResponseCode.OK};
        String[] expected = {purchaseCall(SKU, 3, "User Canceled"), purchaseCall(SKU, 2, "error-6"),
                purchaseCall(SKU, 2, "error-0")};
        // The pending product is re-armed on each pass because every result clears it.
        // USER_CANCELED gives User Canceled and ERROR gives error-6. OK with a null purchase list
        // is also an error, error-0, since there is no purchase to handle.
        for (int code : codes) {
            iap.iapProduct = iap.obtainProduct(SKU);
            listener.onPurchasesUpdated(new BillingResult(code), null);
        }
        iap.iapProduct = iap.obtainProduct(SKU);
        // An OK update whose purchase fails verification is reported as Invalid signature and logs
        // event_iap_failed.
        listener.onPurchasesUpdated(new BillingResult(BillingClient.BillingResponseCode.OK),
                Collections.singletonList(new Purchase(JSON, WRONG_SIGNATURE)));
        runFor(100);
        assertEquals(4, GameNative.CALLS.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], GameNative.CALLS.get(i));
        }
        assertEquals(purchaseCall(SKU, 2, "Invalid signature"), GameNative.CALLS.get(3));
        assertEquals("event_iap_failed", lastEventName());
    }

    @Test
    public void resultWithNothingPendingIsDropped() {
        runFor(100);
        IapManager iap = IapManager.Instance();
        GameNative.CALLS.clear();
        int events = FirebaseAnalytics.EVENTS.size();
        // With no pending product, the result is dropped: no native call and no analytics event.
        iap.onPurchaseCallback(iap.obtainProduct(SKU), 1, "ok");
        runFor(100);
        assertTrue(GameNative.CALLS.isEmpty());
        assertEquals(events, FirebaseAnalytics.EVENTS.size());
    }

    @Test
    public void retryBudgetAfterDisconnects() {
        runFor(100);
        IapManager iap = IapManager.Instance();
        assertFalse(iap.needRetryConnect());
        // Four failures in a row each allow a retry and the fifth does not, so the budget is four;
        // a SUCCESS in between restores it.
        for (int retry = 0; retry <= 3; retry++) {
            iap.setConnectState(Config.State.FAILED);
            assertTrue(iap.needRetryConnect());
            iap.onRetryConnect();
        }
        iap.setConnectState(Config.State.FAILED);
        assertFalse(iap.needRetryConnect());
        iap.setConnectState(Config.State.SUCCESS);
        iap.setConnectState(Config.State.FAILED);
        assertTrue(iap.needRetryConnect());

        runFor(100);
        // After endConnect, a failure no longer asks for a retry.
        iap.endConnect();
        iap.setConnectState(Config.State.FAILED);
        assertFalse(iap.needRetryConnect());
    }

    @Test
    public void signatureCheckRefusesMissingMalformedAndWrongSignatures() {
        // Empty data, an empty signature, a signature that is not Base64 and a wrong signature are
        // each expected to return false.
        assertFalse(IapManager.SecurityTool.verifyPurchase("", WRONG_SIGNATURE));
        assertFalse(IapManager.SecurityTool.verifyPurchase(JSON, ""));
        assertFalse(IapManager.SecurityTool.verifyPurchase(JSON, "%%% not base64 %%%"));
        assertFalse(IapManager.SecurityTool.verifyPurchase(JSON, WRONG_SIGNATURE));
    }

    @Test
    public void billingMessageNamesEachCode() {
        IapManager iap = IapManager.Instance();
        // Codes outside the known set, such as 99 here, fall back to Unknown.
        int[] codes = {0, 1, 2, 3, 4, 5, 6, 7, 8, -2, -1, 99};
        String[] messages = {"Ok", "User canceled", "Service unavailable", "Billing unavailable", "Item unavailable",
                "Developer error", "Error", "Item already owned", "Item not owned", "Feature not supported",
                "Service disconnected", "Unknown"};
        for (int i = 0; i < codes.length; i++) {
            assertEquals(messages[i], iap.billingMessage(codes[i]));
        }
    }
}
