// Stand-in for the cart engine's state (com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext): the answer's
// components by key, its structure (key -> child keys) and its page, control, feature and exclude data.
package com.taobao.wireless.trade.mcart.sdk.engine;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.LinkedHashMap;
import java.util.Map;

public class CartEngineContext extends CartContext {

    private final Map<String, Component> index = new LinkedHashMap<String, Component>();
    private final JSONObject structure = new JSONObject();
    private String root;
    private JSONObject pageMeta;
    private JSONObject controlParas;
    private JSONObject feature;
    private JSONObject excludes;

    public Map<String, Component> getIndex() { return index; }
    public JSONObject getStructure() { return structure; }
    public String getRoot() { return root; }
    void setRoot(String root) { this.root = root; }
    public JSONObject getPageMeta() { return pageMeta; }
    void setPageMeta(JSONObject pageMeta) { this.pageMeta = pageMeta; }
    public JSONObject getControlParas() { return controlParas; }
    void setControlParas(JSONObject controlParas) { this.controlParas = controlParas; }
    public JSONObject getFeature() { return feature; }
    void setFeature(JSONObject feature) { this.feature = feature; }
    public JSONObject getExcludes() { return excludes; }
    void setExcludes(JSONObject excludes) { this.excludes = excludes; }
}
