/*
 * Runs in-app purchases through the Play Billing library for native game code. onInit or onStart
 * builds a BillingClient and onConnect starts it; after a successful setup, onQuery loads product
 * details for INAPP_SKUS into productMap. A native jniOnPay call moves to the UI thread, where
 * onPurchase looks the SKU up in productMap, stores it in iapProduct and launches the billing
 * flow. purchasesUpdatedListener receives the outcome, checks the signature with SecurityTool and
 * then consumes the purchase. The consume result goes through onPurchaseCallback, which clears
 * iapProduct, records stats and posts the state to native code on the GL thread, while
 * connectState and retryConnect track setup and reconnects.
 */
package org.cocos2dx.cpp;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Singleton that owns the Play Billing connection and one purchase at a time. Results reach native
 * code as Config.State values: SUCCESS (1), FAILED (2), CANCEL (3), and ERROR (4) for a purchase
 * refused before any billing flow starts.
 */
public class IapManager extends ManagerHelper {
    public static final String TAG = "IapManager";
    /**
     * needRetryConnect compares with <=, so retryConnect values 0, 1, 2 and 3 each allow another
     * attempt. That gives up to four automatic reconnects before a successful setup or endConnect
     * resets the count.
     */
    private static final int RETRY_CONNECT_MAX = 3;

    /**
     * These are the product IDs that onQuery asks Play about and that native code passes to
     * onPurchase. An ID missing from Play's response never enters productMap, so onPurchase
     * reports ERROR "Product not found" for it.
     */
    static final String SKU_099 = "com.zg.solitaire.fish2001";
    static final String SKU_499 = "com.zg.solitaire.fish2002";
    static final String SKU_999 = "com.zg.solitaire.fish2003";
    static final String SKU_1999 = "com.zg.solitaire.fish2004";
    static final String SKU_2999 = "com.zg.solitaire.fish2005";
    static final String SKU_4999 = "com.zg.solitaire.fish2006";

    /**
     * The JVM initializes this holder class only on the first Instance() call, so the single
     * IapManager is created lazily and at most once without explicit locking.
     */
    private static class InstanceHolder {
        private static final IapManager INSTANCE = new IapManager();

        static IapManager get() {
            return InstanceHolder.INSTANCE;
        }
    }

    public static IapManager Instance() {
        return InstanceHolder.get();
    }

    static final String SKU_EXCLUSIVE = "com.zg.solitaire.fish2008";
    static final String SKU_SPECIAL = "com.zg.solitaire.fish2007";

    /**
     * onQuery requests each of these as INAPP in one query; only IDs listed here can enter
     * productMap and so be bought.
     */
    static final String[] INAPP_SKUS = new String[]{
            SKU_099, SKU_499, SKU_999, SKU_1999, SKU_2999, SKU_4999
            , SKU_SPECIAL, SKU_EXCLUSIVE
    };

    static final String[] SUBSCRIPTION_SKUS = new String[]{};
    //自动消耗
    static final String[] AUTO_CONSUME_SKUS = new String[]{
            SKU_099, SKU_499, SKU_999, SKU_1999, SKU_2999, SKU_4999
            , SKU_SPECIAL, SKU_EXCLUSIVE
    };

    /**
     * Keyed by product ID and filled only by updateProductMap. Until the details query answers,
     * every onPurchase ends with "Product not found".
     */
    private final HashMap<String, ProductDetails> productMap = new HashMap<>();
    private BillingClient billingClient = null;


    /**
     * Holds the product of the purchase in progress. While it is non-null, onPurchase refuses a
     * new purchase. onPurchaseCallback(String, ...) sets it back to null, and every listener
     * result is reported against it.
     */
    ProductDetails iapProduct = null;


    /**
     * Counts reconnect attempts since the last successful setup. onRetryConnect raises it, and
     * setConnectState(SUCCESS) and endConnect reset it to 0.
     */
    private int retryConnect = 0;
    //PROCESS is connecting,SUCCESS is connected
    private int connectState = Config.State.NONE;

    // ******************************************************************
    // 下面是IAP内部方法
    // ******************************************************************

    //购买回调
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            // OK with a purchase list handles each purchase in turn. Any other code, including OK
            // with a null list, ends the current purchase: USER_CANCELED gives CANCEL, and
            // everything else gives FAILED (OK with null becomes "error-0").
            int code = billingResult.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    onHandlePurchase(purchase);
                }
            } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                onPurchaseCallback(iapProduct, Config.State.CANCEL, "User Canceled");
            } else {
                onPurchaseCallback(iapProduct, Config.State.FAILED, "error-" + code);
            }
        }
    };

    /**
     * A purchase whose signed JSON fails local verification ends with state 2 (FAILED) and is
     * neither consumed nor acknowledged. Otherwise iapProduct's type picks the step: onQuery
     * queries only INAPP products, so purchases started by onPurchase take the consume path.
     */
    public void onHandlePurchase(Purchase purchase) {
        // Grant entitlement to the user.
        if (!isSignatureValid(purchase)) {
            onPurchaseCallback(iapProduct, 2, "Invalid signature");
            return;
        }
        switch (iapProduct.getProductType()) {
            case BillingClient.ProductType.INAPP:
                handleInApp(purchase);
                break;
            default:
                handleSubs(purchase);
                break;
        }
    }

    /**
     * Forwards a listener result only while a purchase is tracked. Once an earlier result has
     * cleared iapProduct, later results for that purchase are dropped here.
     */
    public void onPurchaseCallback(ProductDetails product, int state, String msg) {
        if (iapProduct == null) {
            return;
        }
        String sku = iapProduct.getProductId();
        String productSku = product.getProductId();
        if (productSku != sku) {
            return;
        }
        onPurchaseCallback(sku, state, msg);
    }

    /**
     * Ends the current purchase by clearing iapProduct, so the next onPurchase can start. The
     * native call is posted through runOnGLThread, so native code runs on the GL thread rather
     * than the billing or UI thread.
     */
    public void onPurchaseCallback(String sku, int state, String des) {
        onLog(TAG, "onPurchaseCallback::" + "sku:: " + sku + "state: " + state + "msg:: " + des);
        iapProduct = null;
        // Every state is recorded for stats. Only SUCCESS, FAILED, CANCEL and ERROR are forwarded
        // to native code.
        StatsManager.Instance().statsIap(sku, state, des);

        if (state == Config.State.SUCCESS || state == Config.State.FAILED
                || state == Config.State.CANCEL || state == Config.State.ERROR) {
            runOnGLThread(() -> nativePurchaseCallback(sku, state, des));
        }
    }

    /**
     * Implemented in native code. It receives the SKU, a Config.State value and a short reason
     * text.
     */
    public native static void nativePurchaseCallback(String sku, int state, String des);


    /**
     * Maps a BillingResponseCode to readable text and logs it. Any code not listed here, for
     * example a code added in a later library release, gives "Unknown".
     */
    public String billingMessage(int type) {
        String msg = "Unknown";
        switch (type) {
            case BillingClient.BillingResponseCode.OK:
                msg = "Ok";
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                msg = "User canceled";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                msg = "Service unavailable";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                msg = "Billing unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                msg = "Item unavailable";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                msg = "Developer error";
                break;
            case BillingClient.BillingResponseCode.ERROR:
                msg = "Error";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                msg = "Item already owned";
                break;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                msg = "Item not owned";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                msg = "Feature not supported";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                msg = "Service disconnected";
                break;
            default:
                break;
        }
        onLog(TAG, "billingMessage: " + msg);
        return msg;
    }

    //确认回调。
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            // Receives the result of handleSubs' acknowledge call. OK ends the purchase as
            // SUCCESS; any other code ends it as FAILED with the code in the text, so code 6 gives
            // "error-6".
            int code = billingResult.getResponseCode();
            if (code == BillingClient.BillingResponseCode.OK) {
                onPurchaseCallback(iapProduct, Config.State.SUCCESS, "ok");
            } else {
                onPurchaseCallback(iapProduct, Config.State.FAILED, "error-" + code);
            }
        }
    };

    // ******************************************************************
    // 下面是成员方法
    // ******************************************************************

    void endConnect() {
        // Resets the state to NONE and the retry count to 0, so a later onConnect builds a fresh
        // client with a full retry budget.
        if (billingClient != null) {
            // Nulling the field makes obtainBillingClient or onStart build a new client the next
            // time one is needed.
            billingClient.endConnection();
            billingClient = null;
            connectState = Config.State.NONE;
            retryConnect = 0;
        }
    }

    /**
     * Builds the client lazily from the activity's application context, with pending purchases
     * enabled and purchasesUpdatedListener receiving purchase results. It returns null when no
     * client and no activity exist yet.
     */
    BillingClient obtainBillingClient() {
        if (this.billingClient == null && this.mActivity != null) {
            this.billingClient = BillingClient.newBuilder(this.mActivity.getApplicationContext())
                    .setListener(this.purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
        }
        return this.billingClient;
    }

    /**
     * Returns the cached details for sku. It returns null when the query has not answered yet or
     * did not return that ID.
     */
    ProductDetails obtainProduct(String sku) {
        if (productMap.containsKey(sku)) {
            return productMap.get(sku);
        }
        return null;
    }


    /**
     * Consumes the purchase so the same product can be bought again. The consume result decides
     * SUCCESS or FAILED, so a granted purchase whose consume fails is reported as FAILED.
     */
    void handleInApp(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                int code = billingResult.getResponseCode();
                if (code == BillingClient.BillingResponseCode.OK) {
                    onPurchaseCallback(iapProduct, Config.State.SUCCESS, "ok");
                } else {
                    onPurchaseCallback(iapProduct, Config.State.FAILED, "error-" + code);
                }
            }
        };
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Acknowledges only a purchase that is PURCHASED and not yet acknowledged; the result arrives
     * in acknowledgePurchaseResponseListener. A PENDING or already acknowledged purchase reports
     * nothing from here.
     */
    void handleSubs(Purchase purchase) {
        // Acknowledge the purchase if it hasn't already been acknowledged.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }

    /**
     * Checks the purchase's original JSON against its signature using the key in SecurityTool. An
     * empty JSON or an empty signature counts as invalid.
     */
    public boolean isSignatureValid(@NonNull Purchase purchase) {
        String signedData = purchase.getOriginalJson();
        String signature = purchase.getSignature();
        return SecurityTool.verifyPurchase(signedData, signature);
    }

    /**
     * Security-related methods for verifying purchase signatures on the device.
     */
    public static class SecurityTool {
        private static final String TAG = "IABUtil/Security";

        private static final String KEY_FACTORY_ALGORITHM = "RSA";
        private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

        /**
         * These pieces are joined in order into BASE_64_ENCODED_PUBLIC_KEY. Dropping or reordering
         * a piece changes the key, so parsing fails or no purchase signature verifies.
         */
        private static final String SKEY1 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA";
        private static final String SKEY2 = "qPsnz2H5T4dPkOQfwqP4dZoWEAVe1PyNpkaRrVlhLe23a";
        private static final String SKEY3 = "dYfqgtbLLs3i2VatpGZl0Hn5ME9NBwZjmPTVK+ZIUFCW5";
        private static final String SKEY4 = "P5GMr/2Aa5k3Kqp5//tGe2/TrJ2SyuSFyL4AXf7brXT+K";
        private static final String SKEY5 = "1FppLXaKJxzdKQpCxfZGeH8qzGF2AIHX/xCQbSZO5nFO1";
        private static final String SKEY6 = "uYP90YCUqFDzjSPmpx4w3/AjYI+8R2xrIhXvVqoAFqU/w";
        private static final String SKEY7 = "0HjksW9W0Coy8JV6X1+vnvIMisTwyvsJkt6DeibajEIrP";
        private static final String SKEY8 = "iGWjxgCdjoCd6PwFkiW5+w86C+Sxtg6ctwU6jjK/XcxIp";
        private static final String SKEY9 = "25xdbqJasCWj2Z8JN7vmceRwPawIDAQAB";

        private static final String BASE_64_ENCODED_PUBLIC_KEY = SKEY1 + SKEY2 + SKEY3 + SKEY4 + SKEY5 + SKEY6 + SKEY7 + SKEY8 + SKEY9;


        /**
         * Verifies that the data was signed with the given signature. The data is
         * in JSON format and signed with a private key.
         *
         * @param signedData the signed JSON string (signed, not encrypted)
         * @param signature  the signature for the data, signed with the private key
         * @return true if verification succeeds
         */
        public static boolean verifyPurchase(String signedData, String signature) {
            // Missing JSON, key or signature returns false without throwing. A key that cannot be
            // parsed surfaces as an IOException and also returns false.
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) ||
                    TextUtils.isEmpty(signature)) {
                Log.w(TAG, "Purchase verification failed: missing data.");
                return false;
            }

            try {
                PublicKey key = generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY);
                return verify(key, signedData, signature);

            } catch (IOException e) {
                Log.e(TAG, "Error generating PublicKey from encoded key: " + e.getMessage());
                return false;
            }
        }

        /**
         * Generates a PublicKey instance from a string containing the
         * Base64-encoded public key.
         *
         * @param encodedPublicKey Base64-encoded public key
         * @throws IOException if the key specification is invalid
         */
        private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
            try {
                // X509EncodedKeySpec expects the decoded bytes to be a DER SubjectPublicKeyInfo
                // structure. Other content raises InvalidKeySpecException, which is turned into
                // IOException below.
                byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
                KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
                return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
            } catch (NoSuchAlgorithmException e) {
                // "RSA" is guaranteed to be available.
                throw new RuntimeException(e);
            } catch (InvalidKeySpecException e) {
                String msg = "Invalid key specification: " + e;
                Log.w(TAG, msg);
                throw new IOException(msg);
            }
        }

        /**
         * Verifies that the signature from the server matches the computed
         * signature on the data.  Returns true if the data is correctly signed.
         *
         * @param publicKey  public key associated with the developer account
         * @param signedData signed data from server
         * @param signature  server signature
         * @return true if the data and signature match
         */
        private static Boolean verify(PublicKey publicKey, String signedData, String signature) {
            byte[] signatureBytes;
            try {
                // Base64.decode throws IllegalArgumentException on malformed input, and that
                // counts as a failed check rather than an error.
                signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Base64 decoding failed.");
                return false;
            }
            try {
                Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
                sig.initVerify(publicKey);
                // getBytes uses the platform default charset, which is UTF-8 on Android, so the
                // UTF-8 bytes of the JSON are verified.
                sig.update(signedData.getBytes());
                if (!sig.verify(signatureBytes)) {
                    Log.w(TAG, "Signature verification failed...");
                    return false;
                }
                return true;
            } catch (NoSuchAlgorithmException e) {
                // "SHA1withRSA" is guaranteed to be available.
                throw new RuntimeException(e);
            } catch (InvalidKeyException e) {
                // InvalidKeyException and SignatureException are only logged; both fall through to
                // return false.
                Log.e(TAG, "Invalid key specification.");
            } catch (SignatureException e) {
                Log.e(TAG, "Signature exception.");
            }
            return false;
        }

    }


    // ******************************************************************
    // 下面是回调
    // ******************************************************************

    /**
     * 用于上层调用
     */
    public void onConnect() {
        // Reuses the existing client or builds one from the activity. onQuery runs only after a
        // successful setup, so productMap stays empty until then.
        billingClient = obtainBillingClient();
        // While setup runs, the state is INIT. isConnected and needRetryConnect both stay false
        // until the listener answers.
        setConnectState(Config.State.INIT);
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                onLog(TAG, "onBillingSetupFinished::" + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The BillingClient is ready. You can query purchases here.
                    setConnectState(Config.State.SUCCESS);
                    onQuery();
                } else {
                    // ERROR marks a failed setup. needRetryConnect accepts only FAILED, so this
                    // failure is never retried automatically.
                    setConnectState(Config.State.ERROR);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                onLog(TAG, "onBillingServiceDisconnected");
                // Play reports a lost service connection here. FAILED is the only state
                // needRetryConnect accepts, so this path keeps reconnecting until the retry budget
                // runs out.
                setConnectState(Config.State.FAILED);
                onRetryConnect();
            }
        });
    }


    /**
     * SUCCESS restores the full retry budget; any other state leaves the count as it is.
     */
    public void setConnectState(int state) {
        this.connectState = state;
        if (state == Config.State.SUCCESS) {
            retryConnect = 0;
        }
    }

    /**
     * Asks Play for details of every ID in INAPP_SKUS in one request. IDs Play does not know are
     * simply absent from the answer, and a repeated query overwrites map entries instead of
     * duplicating them.
     */
    public void onQuery() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();

        for (String sku : INAPP_SKUS) {
            products.add(
                    QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build());
            onLog(TAG, "onQuery::" + sku);
        }
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(products)
                        .build();

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                new ProductDetailsResponseListener() {
                    public void onProductDetailsResponse(BillingResult billingResult,
                                                         List<ProductDetails> productDetailsList) {
                        // The response code is only logged. Whatever details come back are cached,
                        // and no native callback is sent from this path.
                        onLog(TAG, "onProductDetailsResponse::" + billingResult.getResponseCode() + "====" + productDetailsList.size());
                        for (ProductDetails details : productDetailsList) {
                            updateProductMap(details);
                        }
                    }
                }
        );
    }

    void updateProductMap(ProductDetails item) {
        String sku = item.getProductId();
        // A later response for the same ID replaces the earlier entry.
        productMap.put(sku, item);
        onLog(TAG, sku + "::" + item.getName());
    }

    public void onRetryConnect() {
        onLog(TAG, "onRetryConnect::" + retryConnect + "::" + connectState);
        // Worked case: at retryConnect 0 through 3 the check passes, the count rises by one and
        // onConnect runs again. At 4 the check fails, and reconnecting stops until SUCCESS or
        // endConnect resets the count.
        if (needRetryConnect()) {
            retryConnect++;
            onConnect();
        }
    }

    public int obtainConnectState() {
        return this.connectState;
    }

    /**
     * All three conditions must hold: a client exists, the last event was a disconnect (FAILED),
     * and the count is at most RETRY_CONNECT_MAX.
     */
    public boolean needRetryConnect() {
        if (billingClient == null) {
            return false;
        }
        if (connectState != Config.State.FAILED) {
            return false;
        }
        return retryConnect <= RETRY_CONNECT_MAX;
    }

    public boolean isConnected() {
        return connectState == Config.State.SUCCESS;
    }

    public boolean isConnecting() {
        return connectState == Config.State.PROCESS;
    }


    /**
     * Builds the client from the Application and connects, but only when no client exists yet. If
     * onStart runs first, onInit's onConnect reuses this client and starts setup on it again.
     */
    public void onStart(Application app) {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(app)
                    .setListener(purchasesUpdatedListener)
                    .enablePendingPurchases()
                    .build();
            onConnect();
        }
    }


    @Override
    protected void onPause() {
        onLog(TAG, "onPause");
    }

    @Override
    protected void onResume() {
        onLog(TAG, "onResume");
    }

    @Override
    public void onInit(AppActivity a) {
        super.onInit(a);
        // onConnect runs after super.onInit. obtainBillingClient can build a client only when
        // mActivity is set.
        onConnect();
        onLog(TAG, "onInit");
    }

    @Override
    protected void onDestroy() {
        // endConnect resets connectState and retryConnect with the client, so a later onInit or
        // onStart starts from scratch.
        endConnect();
        onLog(TAG, "onDestroy");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        onLog(TAG, "onActivityResult");
    }


    /**
     * Opens Play's purchase screen for one product from mActivity. The outcome arrives later in
     * purchasesUpdatedListener, not as a return value.
     */
    public void onPay(ProductDetails item) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(item)
                        .build()
        );
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();
        billingClient.launchBillingFlow(mActivity, billingFlowParams);
    }

    /**
     * Three cases end at once with ERROR: not connected, a purchase already held in iapProduct, or
     * an ID missing from productMap. In the last case obtainProduct returned null, so iapProduct
     * stays null.
     */
    public void onPurchase(String sku) {
        if (this.isConnected()) {
            onLog(TAG, "onPurchase::isReady" + sku);
            if (iapProduct == null) {
                iapProduct = obtainProduct(sku);
                if (iapProduct != null) {
                    onPay(iapProduct);
                } else {
                    onPurchaseCallback(sku, Config.State.ERROR, "Product not found");
                }
            } else {
                onPurchaseCallback(sku, Config.State.ERROR, "Billing processing");
            }
        } else {
            onPurchaseCallback(sku, Config.State.ERROR, "Not connected");
            // This retries only after a disconnect (FAILED). It does not retry while setup runs
            // or after a setup failure.
            onRetryConnect();
        }
    }

    // ******************************************************************
    // 下面是对外接口
    // ******************************************************************
    public static void jniRefreshVip() {
        // Native entry point. The work is posted to the UI thread, where refreshVip runs.
        Instance().runOnUiThread(() -> Instance().refreshVip());
    }

    public void refreshVip() {
    }

    /**
     * Native entry point for buying goodsName, which needs to be one of INAPP_SKUS. onPurchase
     * runs on the UI thread, and the result returns through nativePurchaseCallback.
     */
    public static void jniOnPay(String goodsName) {
        Instance().runOnUiThread(() -> Instance().onPurchase(goodsName));
    }
}
