package com.taobao.sdk.seckill.bean;

/**
 * One SKU of an item. An unset quantity defaults to zero.
 */
public class SkuBean {
    // sku
    public String id;
    // item id
    public String itemId;
    // 每次发起预下单的商品数量
    public int quantity;
}
