/*
 * Gives shop name, shop image, seller nick and an extra URL taken from the component's "fields"
 * entry. getSellerField parses that entry into a SellerField and keeps it once parsing returns
 * non-null. Each getter returns null when the entry is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class SellerComponent extends BaseComponent2 {

    public static class SellerField {
        public String shopName;
        public String shopImg;
        public String nick;
        public String extraUrl;
    }

    private SellerField sellerField;

    public SellerComponent() {
        super();
    }

    public SellerComponent(JSONObject data) {
        super(data);
    }

    public SellerField getSellerField() {
        if (sellerField == null) {
            // Requires data to be non-null, including on instances made with the no-argument
            // constructor.
            sellerField = data.getObject("fields", SellerField.class);
        }
        return sellerField;
    }

    public String getShopName() {
        return getSellerField() == null ? null : sellerField.shopName;
    }

    /**
     * Backed by the shopImg key.
     */
    public String getShopIcon() {
        return getSellerField() == null ? null : sellerField.shopImg;
    }

    public String getShopNick() {
        return getSellerField() == null ? null : sellerField.nick;
    }

    public String getExtraUrl() {
        return getSellerField() == null ? null : sellerField.extraUrl;
    }

    /**
     * Prepends BaseComponent2's own text and lists only the shop name.
     */
    @Override
    public String toString() {
        return super.toString() + " - SellerComponent [" +
                ", shopName=" + getShopName() +
                "]";
    }
}
