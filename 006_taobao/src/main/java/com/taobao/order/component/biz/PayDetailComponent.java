/*
 * Exposes a payment detail block: one actual-fee row plus lists of postage, promotion and detail
 * rows. Each row is a PayDetail of name, value, icon and display hints, all kept as strings. The
 * "fields" entry is parsed into a PayDetailField on first access and cached, and each getter goes
 * through getPayDetailField and yields null when the entry is missing.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class PayDetailComponent extends BaseComponent2 {

    public static class PayDetail {
        public String name;
        public String value;
        public String icon;

        public String index;
        public String highLight;
        public String copy;
    }

    public static class PayDetailField {

        public PayDetail actualFee;
        public List<PayDetail> postFees;
        public List<PayDetail> promotions;
        public List<PayDetail> details;
    }

    private PayDetailField payDetailField;

    public PayDetailComponent(JSONObject data) {
        super(data);
    }

    public PayDetailField getPayDetailField() {
        if (payDetailField == null) {
            payDetailField = data.getObject("fields", PayDetailField.class);
        }
        return payDetailField;
    }

    public PayDetail getActualFee() {
        return getPayDetailField() == null ? null : payDetailField.actualFee;
    }

    public List<PayDetail> getPostFees() {
        return getPayDetailField() == null ? null : payDetailField.postFees;
    }

    public List<PayDetail> getPromotions() {
        return getPayDetailField() == null ? null : payDetailField.promotions;
    }

    /**
     * Backed by the details list of the parsed entry.
     */
    public List<PayDetail> getExtraPayInfos() {
        return getPayDetailField() == null ? null : payDetailField.details;
    }

    /**
     * Only the actual fee is printed; the three lists are left out.
     */
    @Override
    public String toString() {
        return "PayDetailComponent{" +
                "actualFee=" + getActualFee() +
                '}';
    }
}
