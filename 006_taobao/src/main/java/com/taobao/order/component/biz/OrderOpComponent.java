/*
 * Reads an operation list plus four free-form JSON objects (extra, URL, style, target) from the
 * component's "fields" entry. getOrderOpField parses that entry into an OrderOpField on first call
 * and caches it. Every other getter calls it first, then reads the cached object, and returns null
 * when the entry is absent.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.BaseComponent2;

import java.util.List;

public class OrderOpComponent extends BaseComponent2 {

    public static class OrderOpField {
        public List<String> values;

        public JSONObject extra;
        public JSONObject extraUrl;
        public JSONObject extraStyle;
        public JSONObject extraTarget;
    }

    private OrderOpField orderOpField;

    /**
     * getOrderOpField dereferences data, so data must be set before any getter runs on an instance
     * built this way.
     */
    public OrderOpComponent() {
        super();
    }

    public OrderOpComponent(JSONObject data) {
        super(data);
    }

    public OrderOpField getOrderOpField() {
        if (orderOpField == null) {
            orderOpField = data.getObject("fields", OrderOpField.class);
        }
        return orderOpField;
    }

    /**
     * The operation entries are kept as plain strings; the result is null when the entry or its
     * values key is missing.
     */
    public List<String> getOrderOperate() {
        return getOrderOpField() == null ? null : orderOpField.values;
    }

    public JSONObject getExtraInfo() {
        return getOrderOpField() == null ? null : orderOpField.extra;
    }

    public JSONObject getExtraUrl() {
        return getOrderOpField() == null ? null : orderOpField.extraUrl;
    }

    public JSONObject getExtraStyle() {
        return getOrderOpField() == null ? null : orderOpField.extraStyle;
    }

    public JSONObject getExtraTarget() {
        return getOrderOpField() == null ? null : orderOpField.extraTarget;
    }
}
