// Stand-in for the newer cart SDK's component (com.taobao.wireless.trade.mcart.sdk.co.CartComponent), the base of
// the engine's Component (the same block under the older name): one block of the
// cart answer ({tag, type, id, fields}); fields is its "fields" object, which the engine's submit data sends back.
package com.taobao.wireless.trade.mcart.sdk.co;

import com.alibaba.fastjson.JSONObject;

public abstract class CartComponent {

    protected JSONObject data;
    protected JSONObject fields;
    private final JSONObject origin = new JSONObject();
    protected Component parent;
    protected ComponentType type;
    private com.taobao.wireless.trade.mcart.sdk.constant.CartFrom cartFrom = com.taobao.wireless.trade.mcart.sdk.constant.CartFrom.TAOBAO_CLIENT;

    protected CartComponent(JSONObject data) {
        this.data = data == null ? new JSONObject() : data;
        JSONObject f = this.data.getJSONObject("fields");
        if (f == null) {
            f = new JSONObject();
            this.data.put("fields", f);
        }
        fields = f;
        origin.putAll(f);
        type = ComponentType.getComponentTypeByDesc(this.data.getString("type"));
    }

    public JSONObject getJson() {
        return data;
    }

    public JSONObject getFields() {
        return fields;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getTag() {
        return data.getString("tag");
    }

    public String getKey() {
        return getTag() + "_" + getId();
    }

    public Component getParent() {
        return parent;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    /** Back to the fields of the last answer (after a change the server refused). */
    public void resetOriginData() {
        fields.clear();
        fields.putAll(origin);
    }

    @Override
    public String toString() {
        return "Component [tag=" + getTag() + ", id=" + getId() + "]";
    }

    public com.taobao.wireless.trade.mcart.sdk.constant.CartFrom getCartFrom() {
        return cartFrom;
    }

    public void setCartFrom(com.taobao.wireless.trade.mcart.sdk.constant.CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    /** The newer SDK's name of the component's id. */
    public String getComponentId() {
        return getId();
    }
}
