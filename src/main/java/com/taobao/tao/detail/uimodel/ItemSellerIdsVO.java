/*
 * Plain holder of three id strings: itemId, sellerId and shopId.
 */
package com.taobao.tao.detail.uimodel;

/** * Sku中需要用的itemId、shopId、sellerId相关字段
 */
public class ItemSellerIdsVO {
    public String itemId;
    public String sellerId;
    public String shopId;

}
