// Stand-in for the newer cart SDK's line SKU (com.taobao.wireless.trade.mcart.sdk.co.biz.ItemSku).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

public class ItemSku {

    private final String skuId;

    public ItemSku(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuId() {
        return skuId;
    }
}
