/*
 * Wraps one template component's JSON node. load keeps the whole node as data, its "fields"
 * sub-object as fields, and maps its "type" string to a ComponentType. The accessors read "id",
 * "tag" and "local" from data. getKey joins tag and id, and getIndex derives a zero-based position
 * from the id. The no-argument constructor leaves data null, so getTag then returns the UNKNOWN
 * description.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;

/**
 * 模板组件基类
 */
public class BaseComponent2  {

    protected JSONObject data;
    /**
     *  type为biz,{}内的json数据(即可用来解析业务数据的部分)
     */
    protected JSONObject fields;
    /**
     * 模板组件类型
     */
    protected ComponentType type;

    private String orderId;

    public BaseComponent2() {
        fields = new JSONObject();
    }

    public BaseComponent2(JSONObject jsonObject) {
        load(jsonObject);
    }

    public void reload(JSONObject jsonObject) {
        load(jsonObject);
    }

    private void load(JSONObject jsonObject) {
        // A null node leaves every field as it was, so reload(null) keeps the previously loaded
        // data.
        if (jsonObject == null) return;

        data = jsonObject;

        // With fastjson this becomes null when the node has no "fields" object, so callers of
        // getFields must allow null.
        fields = jsonObject.getJSONObject("fields");

        type = ComponentType.getComponentTypeByDesc(data.getString("type"));
    }

    public JSONObject getFields() {
        return fields;
    }

    /**
     * 获取组件id
     */
    public String getId() {
        return data.getString("id");
    }

    public boolean isLocal() {
        // A missing or null "local" value counts as false.
        Boolean local = data.getBoolean("local");
        if (local == null) return false;
        return local;
    }

    /**
     * 获取组件key，格式为tag_id
     */
    public String getKey() {
        String tag = getTag();
        String id = getId();

        // Tag "storage" and id "1" give "storage_1". If either part is absent, there is no key.
        if (tag == null || id == null) {
            return null;
        }

        return tag + "_" + id;
    }

    public String getTag() {
        return data != null ? data.getString("tag") : ComponentTag.UNKNOWN.getDesc();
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

    public JSONObject getData() {
        return data;
    }

    /**
     * 获取组件的索引位置，组件id的第一个'_'后的整型值-1
     * 如id为"storage_1"，则返回0
     */
    public int getIndex() {
        String id = getId();

        // Only the text after the first underscore is parsed. "storage_1" gives 1-1=0 and "item_3"
        // gives 2, but "item_3_2" fails to parse "3_2" and falls back to 0, as does an id without
        // an underscore.
        int start = id.indexOf('_');
        if (start >= 0) {
            try {
                return Integer.parseInt(id.substring(start + 1)) - 1;
            } catch(Exception e) {
            }
        }

        return 0;
    }

    public static class PayDesc{

        public String value;
        public String name;
        public boolean highLight;
        public boolean copy;
        public String desc;

        /**
         * Only value and name are printed, not highLight, copy or desc.
         */
        @Override
        public String toString() {
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

}
