/*
 * Reads a lease state block from "fields" in the inherited data, cached as a LeaseStateField after
 * the first successful conversion. Of the left and right value lists, only the first element's
 * value is returned.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class LeaseStateComponent extends BaseComponent2 {
    private LeaseStateField leaseStateField;

    public LeaseStateComponent() {
    }

    public LeaseStateComponent(JSONObject source) {
        super(source);
    }

    public LeaseStateField getLeaseField() {
        if (leaseStateField == null) {
            leaseStateField = data.getObject("fields", LeaseStateField.class);
        }
        return leaseStateField;
    }

    public String getLeftValue() {
        // Null when fields are missing or leftValues is null or empty; for
        // [{"value":"3"},{"value":"9"}] the result is "3".
        return getLeaseField() == null || isEmptyList(getLeaseField().leftValues) ? null : leaseStateField.leftValues.get(0).value;
    }

    public String getRightValue() {
        return getLeaseField() == null || isEmptyList(getLeaseField().rightValues) ? null : leaseStateField.rightValues.get(0).value;
    }

    public boolean isHighlight() {
        return getLeaseField() == null ? false : leaseStateField.highlight;
    }

    public String getTitle() {
        return getLeaseField() == null ? null : leaseStateField.title;
    }

    /**
     * Treats null and size 0 alike so callers can index element 0 after this check.
     */
    private boolean isEmptyList(List list) {
        return list == null || list.size() <= 0;
    }

    public static class LeaseStateField {
        public String title;
        public List<LeaseStateValue> leftValues;
        public List<LeaseStateValue> rightValues;
        public boolean highlight;
    }

    public static class LeaseStateValue {
        public String value;
    }
}
