/*
 * Exposes the label list and B2C flag from a component's "fields" entry, which is parsed once into
 * an OrderInfoField and cached. Both accessors go through getOrderInfoField, so the cache is
 * filled before they read it.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class OrderInfoComponent extends BaseComponent2 {

    public static class OrderInfoField {
        public List<PayDesc> labels; //显示orderInfo中返回的数据
        public boolean isB2C;        //天猫标识
    }

    private OrderInfoField orderInfoField;

    public OrderInfoComponent(JSONObject data) {
        super(data);
    }

    public OrderInfoField getOrderInfoField() {
        if (orderInfoField == null) {
            orderInfoField = data.getObject("fields", OrderInfoField.class);
        }
        return orderInfoField;
    }

    public List<PayDesc> getExtraPayInfos() {
        return getOrderInfoField() == null ? null : orderInfoField.labels;
    }

    /**
     * Returns false both when the entry is missing and when the parsed flag is false, so callers
     * cannot tell these two cases apart.
     */
    public boolean isB2C() {
        return getOrderInfoField() != null && orderInfoField.isB2C;
    }
}
