/*
 * Wraps one JSON node of an order page: the whole node is kept in mData, its required "fields"
 * object in mFields, and its "type" string is resolved to a ComponentType when parsed. The JSON
 * constructor and reload both go through parseData, so the node must be non-null and hold a
 * "fields" object, or IllegalArgumentException is thrown. Id, tag, local flag, key and list index
 * are read from mData on every call rather than cached, while orderId is set separately through
 * setOrderId.
 */
package com.taobao.order.component;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

public class Component extends BaseComponent2 {

    protected ComponentType type; // 组件类型
    private String orderId; // 组件所属订单的id
    public JSONObject mData; //整个Component的数据(包含type、tag)
    public JSONObject mFields; //Component中data.fields属性，可以用来加一些Component的私有辅助方法

    public Component() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // An empty fields object is set so getFields returns non-null for this constructor, while
        // mData remains null.
        mFields = new JSONObject();
    }

    public Component(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    public void reload(JSONObject jsonObject) {
        parseData(jsonObject);
    }

    private void parseData(JSONObject jsonObject) {
        if (jsonObject == null) {
            throw new IllegalArgumentException();
        }
        mData = jsonObject;

        JSONObject fields = jsonObject.getJSONObject("fields");
        if (fields == null) {
            throw new IllegalArgumentException();
        }
        mFields = fields;
        type = ComponentType.getComponentTypeByDesc(mData.getString("type"));
    }

    public JSONObject getFields() {
        return mFields;
    }

    public JSONObject getData() {
        return mData;
    }

    public String getId() {
        return mData.getString("id");
    }


    /**
     * 判断一个组件是不是需要在本地添加
     */
    public boolean isLocal() {
        Boolean isLocal = mData.getBoolean("local");
        // A missing "local" key counts as false.
        return isLocal == null ? false : isLocal;
    }

    public String getKey() {
        String tag = getTag();
        String id = getId();
        if (tag != null && id != null) {
            // For tag "gallery" and id "1" this gives "gallery_1"; the result is null when either
            // key is absent.
            return tag + "_" + id;
        }
        return null;
    }

    public String getTag() {
        return mData != null ? mData.getString("tag") : "unknown";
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
     * 获取插入到列表的位置，id类似gallery_1,gallery_2等
     * 对于_1，应该返回 0  ，对应 _2，返回1 等；无法解析时返回0
     */
    public int getIndex() {
        String id = getId();
        // Only the text after the first underscore is parsed: "gallery_2" gives 2 - 1 = 1 and
        // "gallery_0" gives -1, while "a_b_3" tries "b_3", fails, and falls through to 0, as does
        // an id with no underscore.
        int index = id.indexOf('_');
        if (index >= 0) {
            try {
                String indexStr = id.substring(index + 1);
                return Integer.parseInt(indexStr) - 1;
            } catch (Exception e) {
            }
        }
        return 0;
    }

    public static class LabelDesc {
        public String value;
        public String name;
        public String desc;
        public boolean highLight;
        public boolean copy;//是否点击可复制

        public LabelDesc() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public String toString() {
            // Only value and name are printed; desc, highLight and copy are left out.
            return "PayDesc{" +
                    "value='" + value + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
