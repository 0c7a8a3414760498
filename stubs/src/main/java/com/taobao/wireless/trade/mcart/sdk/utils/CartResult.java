// Stand-in for the cart engine's check result (com.taobao.wireless.trade.mcart.sdk.utils.CartResult).
package com.taobao.wireless.trade.mcart.sdk.utils;

public class CartResult {

    private final boolean success;
    private String orderH5Url;

    public CartResult(boolean success) {
        this.success = success;
    }

    public String getOrderH5Url() {
        return orderH5Url;
    }

    public void setOrderH5Url(String orderH5Url) {
        this.orderH5Url = orderH5Url;
    }

    public boolean isSuccess() {
        return success;
    }
}
