/*
 * Exposes one order line item: the "fields" entry of the inherited data is converted once into an
 * ItemField and cached, and the getters read from it, returning null or false when it cannot be
 * built. Price values sit one level deeper in PriceInfo, so getOriginalPrice and getPromotionPrice
 * go through getPrice and also return null when the item has no price object.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class ItemComponent extends BaseComponent2 {

    private ItemField itemField;

    public ItemComponent() {
    }

    public ItemComponent(JSONObject source) {
        super(source);
    }

    /**
     * A null conversion result leaves the cache empty, so later calls retry.
     */
    public ItemField getItemField() {
        if (itemField == null) {
            itemField = (ItemField) data.getObject("fields", ItemField.class);
        }
        return itemField;
    }

    public String getQuantity() {
        return getItemField() == null ? null : itemField.quantity;
    }

    public String getSkuText() {
        return getItemField() == null ? null : itemField.skuText;
    }

    public String getPic() {
        return getItemField() == null ? null : itemField.pic;
    }

    public String getTitle() {
        return getItemField() == null ? null : itemField.title;
    }

    public String getRefundStatus() {
        return getItemField() == null ? null : itemField.refundStatus;
    }

    public String getOriginalPrice() {
        // Null when either the fields object or its priceInfo is missing.
        PriceInfo priceInfo = getPrice();
        return priceInfo == null ? null : priceInfo.original;
    }

    public String getPromotionPrice() {
        PriceInfo priceInfo = getPrice();
        return priceInfo == null ? null : priceInfo.promotion;
    }

    public PriceInfo getPrice() {
        return getItemField() == null ? null : itemField.priceInfo;
    }

    public List<BaseComponent2.PayDesc> getExtraDesc() {
        return getItemField() == null ? null : itemField.extraDesc;
    }

    public boolean isService() {
        return getItemField() == null ? false : itemField.service;
    }

    @Override
    public String toString() {
        // The price entry prints PriceInfo's inherited Object.toString, so it shows a type name
        // and hash rather than the two prices, which appear separately above.
        return "ItemComponent{" +
                "amount=" + getQuantity() +
                ", skuText='" + getSkuText() + '\'' +
                ", pic='" + getPic() + '\'' +
                ", title='" + getTitle() + '\'' +
                ", originalPrice='" + getOriginalPrice() + '\'' +
                ", promotionPrice='" + getPromotionPrice() + '\'' +
                ", price=" + getPrice() +
                '}';
    }

    public static class ItemField {
        public String quantity;
        public boolean service;
        public String skuText;
        public String title;
        public String refundStatus;
        public PriceInfo priceInfo;
        public String pic;
        public List<BaseComponent2.PayDesc> extraDesc;
    }

    /**
     * suffix has no getter here and is read only through getPrice.
     */
    public static class PriceInfo {
        public String original;
        public String promotion;
        public String suffix;
    }
}
