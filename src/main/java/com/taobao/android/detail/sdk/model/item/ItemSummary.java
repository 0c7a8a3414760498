/*
 * Plain holder for one item's picture URL, title, price and optional highlighted title, all kept
 * as strings and set through either constructor.
 */
package com.taobao.android.detail.sdk.model.item;

public class ItemSummary {
    public String itemPicUrl;
    public String itemTitle;
    public String itemHighLightTitle;
    public String itemPrice;

    /**
     * This form leaves itemHighLightTitle null, so readers of it must handle a missing highlight.
     */
    public ItemSummary(String itemPicUrl, String itemTitle, String itemPrice) {
        this.itemPicUrl = itemPicUrl;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
    }

    public ItemSummary(String itemPicUrl, String itemTitle, String itemPrice, String itemHighLightTitle) {
        this.itemPicUrl = itemPicUrl;
        this.itemTitle = itemTitle;
        this.itemPrice = itemPrice;
        this.itemHighLightTitle = itemHighLightTitle;
    }

}
