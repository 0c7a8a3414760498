// Stand-in for the trade component engine's component (com.taobao.android.trade.component.data, not in the tree):
// one entry of a page's "data" map ({"id", "type", "fields"}) and its parent in the page's hierarchy.
package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONObject;

public class Component {
    protected JSONObject data;
    protected ComponentEngine engine;
    private Component parent;

    public Component(JSONObject data, ComponentEngine engine) {
        this.data = data;
        this.engine = engine;
    }

    public String getId() {
        return data.getString("id");
    }

    public String getType() {
        return data.getString("type");
    }

    public JSONObject getFields() {
        return data.getJSONObject("fields");
    }

    public Component getParent() {
        return parent;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    public JSONObject getData() {
        return data;
    }
}
