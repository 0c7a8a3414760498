/*
 * Identifies a shop item by seller nick, item id and shop id.
 */
package com.taobao.android.detail.sdk.event.params;

public class ShopItemParams {

    public String sellerNick;
    public String itemId;
    public String shopId;
    public String tip;
    public int saleCount;

    /**
     * tip stays null and saleCount stays 0 until assigned.
     */
    public ShopItemParams(String sellerNick, String itemId, String shopId) {
        this.sellerNick = sellerNick;
        this.itemId = itemId;
        this.shopId = shopId;
    }
}
