/*
 * Exposes a component's "fields" object as a CatapultField, bound by fastjson from the inherited
 * data and kept in a cache, and reads its values through getters that tolerate a missing "fields"
 * object. Seller, order and user ids come from the extraData object inside it, while the other
 * getters read plain fields. When "fields" is absent, each getter returns null, and getPageHeight
 * returns 0.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class CatapultComponent extends BaseComponent2 {
    /**
     * Holds the bound "fields" object. A null result is not stored, so an absent "fields" object
     * is looked up again on every getter call.
     */
    private CatapultField catapultField;

    public CatapultComponent() {
    }

    public CatapultComponent(JSONObject source) {
        super(source);
    }

    public CatapultField getCatapultField() {
        if (catapultField == null) {
            catapultField = data.getObject("fields", CatapultField.class);
        }
        return catapultField;
    }

    /**
     * Returns the nested "data" object, or null when there are no fields.
     */
    public JSONObject getCatapultData() {
        return getCatapultField() == null ? null : getCatapultField().data;
    }

    //获取sellerId
    public String getSellerId() {

        String sellerId = null;
        if (getCatapultField() != null) {
            // Reading the field directly works here because the getCatapultField call just above
            // has already filled it.
            JSONObject jsonObject = catapultField.extraData;
            // A missing extraData object or a missing key leaves the id null, and getString turns
            // a non-string value into its string form.
            if (jsonObject != null && jsonObject.containsKey("sellerId")) {
                sellerId = jsonObject.getString("sellerId");
            }
        }
        return sellerId;
    }

    //获取orderId
    @Override
    public String getOrderId() {
        String orderId = null;
        if (getCatapultField() != null) {
            JSONObject jsonObject = catapultField.extraData;
            if (jsonObject != null && jsonObject.containsKey("orderId")) {
                orderId = jsonObject.getString("orderId");
            }
        }
        return orderId;
    }

    //获取userId
    public String getUserId() {
        String buyerId = null;
        if (getCatapultField() != null) {
            JSONObject jsonObject = catapultField.extraData;
            if (jsonObject != null && jsonObject.containsKey("userId")) {
                buyerId = jsonObject.getString("userId");
            }
        }
        return buyerId;
    }

    public int getPageHeight() {
        // Returns 0 when there are no fields.
        return getCatapultField() == null ? 0 : catapultField.pageHeight;
    }

    public String getBusinessGroup() {
        return getCatapultField() == null ? null : catapultField.businessGroup;
    }

    public String getUrl() {
        return getCatapultField() == null ? null : catapultField.url;
    }

    public String getScm() {
        return getCatapultField() == null ? null : catapultField.scm;
    }

    public String getMd5() {
        return getCatapultField() == null ? null : catapultField.md5;
    }

    /**
     * fastjson binds "fields" into this type. pageHeight stays 0 and the other members stay null
     * when their keys are absent.
     */
    public static class CatapultField {
        public int pageHeight;
        public JSONObject extraData;
        public JSONObject data;
        public String url;
        public String businessGroup;
        public String scm;
        public String md5;
    }
}
