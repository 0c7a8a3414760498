/*
 * Eight bottom-bar layouts; SkuBottomBarEvent carries one of them as its parameter.
 */
package com.taobao.android.detail.sdk.event.params;

public enum SkuBottomBarStyleDTO {
    ADD_CART_AND_BUY,
    ADD_CART_ONLY,
    BUY_ONLY,
    CONFIRM,
    CONFIRM_BUY,
    CONFIRM_ADD_CART,
    SAVE,
    DONATE;
}
