/*
 * Holds the fee breakdown of an order: actual fee, service fee, postage, total and extra entries,
 * each a PayDesc. getPayField parses the component's "fields" entry into a PayField once and
 * caches it. The getters read that cache or return null. PayDesc.getIntactDesc joins a value and
 * its surrounding text into one display string.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class PayComponent extends BaseComponent2 {

    public static class PayField {
        public PayDesc actualFee;
        public PayDesc serviceFee;
        public PayDesc postFee;
        public PayDesc total;
        public List<PayDesc> extraPayInfos;
    }

    /**
     * A displayable amount split into a prefix, the value and a suffix, all kept as strings.
     */
    public static class PayDesc {
        public String value;
        public String prefix;
        public String suffix;


        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", prefix='" + prefix + '\'' +
                    ", suffix='" + suffix + '\'' +
                    '}';
        }

        /**
         * Null or empty parts become empty text, so the result is never null. Example: prefix "+",
         * value "5" and suffix null give "+5".
         */
        public String getIntactDesc() {
            return getNotnullString(prefix) + getNotnullString(value) + getNotnullString(suffix);
        }

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so either one maps to "".
         */
        public String getNotnullString(String oriString) {
            return TextUtils.isEmpty(oriString) ? "" : oriString;
        }
    }

    private PayField payField;

    public PayComponent(JSONObject data) {
        super(data);
    }

    public PayField getPayField() {
        if (payField == null) {
            payField = data.getObject("fields", PayField.class);
        }
        return payField;
    }

    public PayDesc getActualFee() {
        return getPayField() == null ? null : payField.actualFee;
    }

    public PayDesc getServiceFee() {
        return getPayField() == null ? null : payField.serviceFee;
    }

    public PayDesc getPostFee() {
        return getPayField() == null ? null : payField.postFee;
    }

    public PayDesc getTotal() {
        return getPayField() == null ? null : payField.total;
    }

    public List<PayDesc> getExtraPayInfos() {
        return getPayField() == null ? null : payField.extraPayInfos;
    }

    /**
     * Each part appears through its own toString, or as null when it is missing.
     */
    @Override
    public String toString() {
        return "PayComponent{" +
                "price=" + getActualFee() +
                ", serviceFee=" + getServiceFee() +
                ", postFee=" + getPostFee() +
                ", total=" + getTotal() +
                ", extraPayInfos=" + getExtraPayInfos() +
                '}';
    }
}
