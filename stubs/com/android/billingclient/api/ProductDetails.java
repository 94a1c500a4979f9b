package com.android.billingclient.api;

/**
 * Stand-in for the details the store answers for one product. The plain store names each product
 * by its id.
 */
public class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getName() {
        return productId;
    }
}
