/*
 * Reads a service line attached to an order item from the "fields" entry of the inherited data,
 * converting it once into an ItemServiceField that later calls reuse. Text getters return null and
 * flag getters return false when that object cannot be built; the price comes back as the whole
 * ItemPrice, leaving null checks on it to the caller.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class ItemServiceComponent extends BaseComponent2 {

    private ItemServiceField itemServiceField;

    public ItemServiceComponent(JSONObject source){
        super(source);
    }

    /**
     * A null conversion result is not cached, so the next call converts again.
     */
    public ItemServiceField getItemServiceField() {
        if (itemServiceField == null) {
            itemServiceField = data.getObject("fields", ItemServiceField.class);
        }

        return itemServiceField;
    }

    public String getRefundStatus(){
        return getItemServiceField() == null ? null : itemServiceField.refundStatus;
    }

    public String getPic(){
        return getItemServiceField() == null ? null : itemServiceField.pic;
    }

    public String getTitle(){
        return getItemServiceField() == null ? null : itemServiceField.title;
    }

    public String getSkuText(){
        return getItemServiceField() == null ? null : itemServiceField.skuText;
    }

    /**
     * Null both when fields are missing and when the data has no priceInfo.
     */
    public ItemPrice getPriceInfo(){
        return getItemServiceField() == null ? null : itemServiceField.priceInfo;
    }

    public boolean isHighlight(){
        return getItemServiceField() == null ? false : itemServiceField.highlight;
    }

    public String getQuantity(){
        return getItemServiceField() == null ? null : itemServiceField.quantity;
    }

    public boolean isShowArrow(){
        return getItemServiceField() == null ? false : itemServiceField.showArrow;
    }

    public static class ItemServiceField{
        public String refundStatus;
        public String pic;
        public String title;
        public String skuText;
        public ItemPrice priceInfo;
        public boolean highlight;
        public String quantity;
        public boolean showArrow;
    }

    public static class ItemPrice{
        public String original;
        public String promotion;
    }
}
