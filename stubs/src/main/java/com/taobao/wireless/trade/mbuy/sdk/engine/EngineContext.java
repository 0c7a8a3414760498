// Stand-in for the checkout engine's context (com.taobao.wireless.trade.mbuy.sdk.engine.EngineContext): what the last
// build-order answer held: its components by key, the page's ordered list, and the change to undo.
package com.taobao.wireless.trade.mbuy.sdk.engine;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EngineContext {

    public JSONObject data = new JSONObject();
    public JSONObject linkage = new JSONObject();
    public JSONObject hierarchy = new JSONObject();
    public final Map<String, Component> index = new LinkedHashMap<String, Component>();
    public List<Component> output = new ArrayList<Component>();
    public RollbackProtocol rollbackProtocol;

    public List<Component> getOutput() {
        return output;
    }

    public Map<String, Component> getIndex() {
        return index;
    }

    public RollbackProtocol getRollbackProtocol() {
        return rollbackProtocol;
    }

    public void setRollbackProtocol(RollbackProtocol rollbackProtocol) {
        this.rollbackProtocol = rollbackProtocol;
    }
}
