/*
 * Chat request data: seller nick, item and shop ids from the constructor, with tip and saleCount
 * left at null and 0.
 */
package com.taobao.android.detail.sdk.event.params;

public class WangxinChatParams {
    public String sellerNick, itemId, shopId;
    public String tip;
    public int saleCount;

    public WangxinChatParams(String sellerNick, String itemId, String shopId) {
        this.sellerNick = sellerNick;
        this.itemId = itemId;
        this.shopId = shopId;
    }
}
