/*
 * Wraps one order component's JSON object, holding it as data along with its nested "fields"
 * object and the component type resolved from its "type" string. Both the JSON constructor and
 * reload go through load, which rejects a null object or one without "fields". The no-arg
 * constructor leaves data unset and fields empty. The getters read from the held JSON on each
 * call, so later changes to that object show through. The order id is kept apart from the JSON and
 * survives reload.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class BaseComponent2 {
    /**
     * 组件JSON中的fields对象。
     */
    protected JSONObject fields;
    protected JSONObject data;
    protected ComponentType type;

    private String orderId;

    public BaseComponent2() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        fields = new JSONObject();
    }

    public BaseComponent2(JSONObject json) {
        load(json);
    }

    public void reload(JSONObject json) {
        load(json);
    }

    /**
     * Data is assigned before fields is checked, so a JSON without "fields" still replaces data
     * while fields and type keep their previous values.
     */
    private void load(JSONObject json) {
        if (json == null) {
            throw new IllegalArgumentException();
        }

        data = json;

        JSONObject jsonFields = data.getJSONObject("fields");
        if (jsonFields == null) {
            throw new IllegalArgumentException();
        }

        fields = jsonFields;

        type = ComponentType.getComponentTypeByDesc(data.getString("type"));
    }

    public JSONObject getFields() {
        return fields;
    }

    public JSONObject getData() {
        return data;
    }

    public String getId() {
        return data.getString("id");
    }

    /**
     * A missing or null "local" value counts as false.
     */
    public boolean isLocal() {
        Boolean b = data.getBoolean("local");
        return b == null ? false : b;
    }

    /**
     * Joins tag and id with an underscore, for example tag "item" and id "3" give "item_3";
     * returns null if either value is absent.
     */
    public String getKey() {
        String tag = getTag();
        String id = getId();
        if (tag == null || id == null) {
            return null;
        }

        return tag + "_" + id;
    }

    /**
     * The "unknown" fallback applies only when no JSON was loaded; a loaded JSON without "tag"
     * yields null.
     */
    public String getTag() {
        return data != null ? data.getString("tag") : "unknown";
    }

    public ComponentTag getComponentTag() {
        return ComponentTag.getComponentTagByDesc(getTag());
    }

    public ComponentType getType() {
        return type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Treats the number after the first underscore as a one-based position and returns it
     * zero-based, so "item_3" gives 2. An id with no underscore gives 0, and so does a non-numeric
     * suffix such as "a_b_3", whose suffix "b_3" fails to parse.
     */
    public int getIndex() {
        String id = getId();
        int index = id.indexOf('_');
        if (index >= 0) {
            try {
                return Integer.parseInt(id.substring(index + 1)) - 1;
            } catch(Exception e) {
            }
        }
        return 0;
    }

    /**
     * Plain holder for one payment description entry; toString shows only value and name.
     */
    public static class PayDesc {
        public String value;
        public String name;
        public String desc;
        public boolean copy;
        public boolean highLight;

        public PayDesc() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
