/*
 * Exposes the list of lease entries under "fields" in the inherited data, converted once into a
 * cached LeaseField; getValues returns null when the conversion gives nothing. Each entry carries
 * two lists of name-value texts, extraDesc and statuDesc, with a highlight flag on the entry and
 * on each text.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class LeaseComponent extends BaseComponent2 {
    private LeaseField leaseField;

    public LeaseComponent() {
    }

    public LeaseComponent(JSONObject source) {
        super(source);
    }

    public LeaseField getLeaseField() {
        if (leaseField == null) {
            leaseField = data.getObject("fields", LeaseField.class);
        }
        return leaseField;
    }

    public List<LeaseValue> getValues() {
        return getLeaseField() == null ? null : leaseField.values;
    }

    public static class LeaseValue {
        public List<LeaseText> extraDesc;
        public List<LeaseText> statuDesc;
        public boolean highlight;
    }

    public static class LeaseText {
        public boolean highlight;
        public String name;
        public String value;
    }

    public static class LeaseField {
        public List<LeaseValue> values;
    }
}
