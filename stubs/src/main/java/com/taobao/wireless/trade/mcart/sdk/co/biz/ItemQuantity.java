// Stand-in for the newer cart SDK's line count (com.taobao.wireless.trade.mcart.sdk.co.biz.ItemQuantity).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public class ItemQuantity {

    private final long quantity;

    public ItemQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getQuantity() {
        return quantity;
    }
}
