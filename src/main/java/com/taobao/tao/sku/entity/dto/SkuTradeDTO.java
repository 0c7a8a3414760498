/*
 * Plain holder for the item, SKU, quantity, chosen service ids and extra parameters; buyNum is a
 * long, and the list and map start as null.
 */
package com.taobao.tao.sku.entity.dto;

import java.util.List;
import java.util.Map;

public class SkuTradeDTO {
    public String itemId;
    public String skuId;
    public long buyNum;
    public List<String> serviceIdList;

    public Map<String, String> exParams;
    public String skuViewText;
}
