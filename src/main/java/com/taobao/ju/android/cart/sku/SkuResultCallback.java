package com.taobao.ju.android.cart.sku;

/**
 * Told when a SKU change from the cart's SKU panel fails.
 */
public interface SkuResultCallback {
    void onFail(String message);
}
