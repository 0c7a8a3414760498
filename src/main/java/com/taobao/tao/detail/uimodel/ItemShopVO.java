/*
 * Plain holder of the item, seller and shop identifiers, all as strings.
 */
package com.taobao.tao.detail.uimodel;

public class ItemShopVO {
    public String itemId;
    public String sellerId;
    public String shopId;
}
