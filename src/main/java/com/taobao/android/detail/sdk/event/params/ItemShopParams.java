/*
 * Holds the seller nick, item id and shop id set by the constructor, plus tip and saleCount, which
 * stay null and 0 until assigned.
 */
package com.taobao.android.detail.sdk.event.params;

public class ItemShopParams {
    public String sellerNick;
    public String itemId;
    public String shopId;
    public String tip;
    public int saleCount;

    public ItemShopParams(String sellerNick, String itemId, String shopId) {
        this.sellerNick = sellerNick;
        this.itemId = itemId;
        this.shopId = shopId;
    }
}
