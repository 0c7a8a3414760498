// Stand-in for the checkout engine's component (com.taobao.wireless.trade.mbuy.sdk.co.Component): one block of the
// build-order answer ({tag, type, id, status, fields}); data and fields are its "fields" object, which the submit
// data sends back as changed.
package com.taobao.wireless.trade.mbuy.sdk.co;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageEvent;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

public class Component {

    protected JSONObject json;
    public JSONObject data;
    public JSONObject fields;
    protected TradeEngine engine;
    protected ComponentType type;
    protected Component parent;
    /** The answer's "status", read and set as a field by the kit's holders and rules. */
    public ComponentStatus status;
    /** REQUEST when the answer's linkage asks the server again after this component changes (as getLinkageType). */
    protected LinkageType linkageType;

    public Component() {
        json = new JSONObject();
        data = fields = new JSONObject();
        json.put("fields", fields);
        status = ComponentStatus.NORMAL;
    }

    public Component(JSONObject json, TradeEngine engine) {
        this.engine = engine;
        reload(json);
    }

    public void reload(JSONObject json) {
        this.json = json == null ? new JSONObject() : json;
        JSONObject f = this.json.getJSONObject("fields");
        if (f == null) {
            f = new JSONObject();
            this.json.put("fields", f);
        }
        data = fields = f;
        type = ComponentType.getComponentTypeByDesc(this.json.getString("type"));
        status = ComponentStatus.getComponentStatusByDesc(this.json.getString("status"));
        linkageType = getLinkageType();
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getFields() {
        return fields;
    }

    /** The component as the answer gave it. */
    public JSONObject getData() {
        return json;
    }

    /** How the page shows it (fields "render"), when the answer says. */
    public JSONObject getRender() {
        return json.getJSONObject("render");
    }

    /** REQUEST when the answer's linkage asks the server again after this component changes. */
    public LinkageType getLinkageType() {
        JSONArray request = engine == null ? null : engine.getContext().linkage.getJSONArray("request");
        return request != null && request.contains(getKey()) ? LinkageType.REQUEST : LinkageType.REFRESH;
    }

    public TradeEngine getEngine() {
        return engine;
    }

    public String getId() {
        return json.getString("id");
    }

    public String getTag() {
        return json.getString("tag");
    }

    public String getKey() {
        return getTag() + "_" + getId();
    }

    public ComponentType getType() {
        return type;
    }

    public String getTopic() {
        return getKey();
    }

    public ComponentStatus getStatus() {
        return status;
    }

    public void setStatus(ComponentStatus status) {
        this.status = status;
        json.put("status", status.name().toLowerCase());
    }

    public Component getParent() {
        return parent;
    }

    public void setParent(Component parent) {
        this.parent = parent;
    }

    public boolean isSubmit() {
        return json.getBooleanValue("submit");
    }

    /** Tells the engine that this component changed: it asks the server again when the answer said so. */
    public void notifyLinkageDelegate() {
        if (engine != null) {
            engine.notifyLinkageDelegate(this);
        }
    }

    public void notifyLinkageDelegate(LinkageAction action) {
        if (engine != null) {
            engine.notifyLinkageDelegate(new LinkageEvent(action, this, false));
        }
    }

    /** Tells the engine that this component changed, and whether the page's structure is to be built again. */
    public void notifyLinkageDelegate(boolean refreshStructure) {
        if (engine != null) {
            LinkageAction action = getLinkageType() == LinkageType.REQUEST ? LinkageAction.REQUEST : LinkageAction.REFRESH;
            engine.notifyLinkageDelegate(new LinkageEvent(action, this, refreshStructure));
        }
    }

    /** What the component's own check reads (its choice or its input); none here. */
    protected String getValidateContent() {
        return null;
    }

    public String validate() {
        return null;
    }

    @Override
    public String toString() {
        return "Component [tag=" + getTag() + ", id=" + getId() + ", type=" + type + "]";
    }
}
