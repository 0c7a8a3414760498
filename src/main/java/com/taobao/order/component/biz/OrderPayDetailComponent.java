/*
 * Exposes two lists of StyledItem rows from the component's "fields" entry: order price details
 * and payment channel details. getPayDetailField parses that entry on first use and caches it.
 * Both getters return null when the entry is missing.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.style.StyledItem;

import java.util.List;

public class OrderPayDetailComponent extends BaseComponent2 {

    public static class OrderPayDetailField {
        public List<StyledItem> orderPriceDetails; //订单金额
        public List<StyledItem> payDetails; //支付渠道
    }

    private OrderPayDetailField payDetailField;

    public OrderPayDetailComponent(JSONObject data) {
        super(data);
    }

    public OrderPayDetailField getPayDetailField() {
        if (payDetailField == null) {
            payDetailField = data.getObject("fields", OrderPayDetailField.class);
        }
        return payDetailField;
    }

    /**
     * Null when the entry or its orderPriceDetails key is missing.
     */
    public List<StyledItem> getOrderPriceDetails() {
        return getPayDetailField() == null ? null : payDetailField.orderPriceDetails;
    }

    public List<StyledItem> getPayDetails() {
        return getPayDetailField() == null ? null : payDetailField.payDetails;
    }
}
