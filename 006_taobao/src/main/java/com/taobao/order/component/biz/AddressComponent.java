/*
 * Reads an order's address block from the "fields" entry of the inherited data, converting it into
 * an AddressField on first use and reusing it afterwards; every getter returns null when no fields
 * object can be built.
 */
package com.taobao.order.component.biz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

public class AddressComponent extends BaseComponent2 {

    private AddressField addressField;

    public AddressComponent(JSONObject source) {
        super(source);
    }

    /**
     * Only an empty cache triggers the conversion, and a null result is not kept, so the next call
     * tries again.
     */
    public AddressField getAddressField() {
        if (addressField == null) {
            addressField = (AddressField) data.getObject("fields", AddressField.class);
        }

        return addressField;
    }

    public String getLabel() {
        // getAddressField must run first, since it fills the addressField read next.
        return getAddressField() == null ? null : addressField.label;
    }

    public String getMobilePhone() {
        return getAddressField() == null ? null : addressField.mobilephone;
    }

    public String getPhone() {
        return getAddressField() == null ? null : addressField.phone;
    }

    /**
     * Uses mobilephone unless it is null or "", then falls back to phone; mobilephone "" with
     * phone "12345" gives "12345", and both missing gives null.
     */
    public String getNotNullPhone() {
        String mPhone = getMobilePhone();
        if (TextUtils.isEmpty(mPhone)) {
            mPhone = getPhone();
        }
        return mPhone;
    }

    public String getName() {
        return getAddressField() == null ? null : addressField.name;
    }

    public String getValue() {
        return getAddressField() == null ? null : addressField.value;
    }

    public String getTransitValue() {
        return getAddressField() == null ? null : addressField.transitValue;
    }

    @Override
    public String toString() {
        return "AddressComponent{" +
                "id=" + getId() +
                "key=" + getKey() +
                "label=" + getLabel() +
                "mobilephone=" + getMobilePhone() +
                "name=" + getName() +
                "value=" + getValue() +
                '}';
    }

    public static class AddressField {
        public String label;
        public String value;
        public String name;
        public String mobilephone;
        public String phone;
        public String transitValue;
    }
}
