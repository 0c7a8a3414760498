// Stand-in for the trade component engine (com.taobao.android.trade.component.data, not in the tree): parses a page
// answer {"data": {key: {"id", "type", "fields"}}, "hierarchy": {"root": key, "structure": {key: [child keys]}}}
// into components (made by the lifecycle) in the hierarchy's order, parents before children, and gives back their
// data, as the components left it, for submitting.
package com.taobao.android.trade.component.data;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ComponentEngine {
    private final ComponentLifeCycle lifeCycle;
    private final List<Component> components = new ArrayList<>();
    private JSONObject hierarchy;

    public ComponentEngine(ComponentLifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    public List<Component> parse(JSONObject page) {
        components.clear();
        List<Component> parsed = new ArrayList<>();
        if (page == null) {
            return parsed;
        }
        lifeCycle.onCreateStart(this);
        JSONObject data = page.getJSONObject("data");
        hierarchy = page.getJSONObject("hierarchy");
        if (data != null && hierarchy != null) {
            add(hierarchy.getString("root"), null, data, hierarchy.getJSONObject("structure"), parsed);
        }
        components.addAll(parsed);
        lifeCycle.onCreateFinish(this);
        return parsed;
    }

    private void add(String key, Component parent, JSONObject data, JSONObject structure, List<Component> parsed) {
        JSONObject json = key == null ? null : data.getJSONObject(key);
        if (json == null) {
            return;
        }
        if (json.getString("id") == null) {
            json.put("id", key);
        }
        if (json.getJSONObject("fields") == null) {
            json.put("fields", new JSONObject());
        }
        Component component = lifeCycle.onMakingComponent(json, this);
        component.setParent(parent);
        parsed.add(component);
        JSONArray children = structure == null ? null : structure.getJSONArray(key);
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                add(children.getString(i), component, data, structure, parsed);
            }
        }
    }

    public JSONObject generateFinalSubmitData() {
        lifeCycle.onSubmitStart(this);
        JSONObject data = new JSONObject();
        for (Component component : components) {
            data.put(component.getId(), component.getData());
        }
        JSONObject submit = new JSONObject();
        submit.put("data", data);
        submit.put("hierarchy", hierarchy);
        lifeCycle.onSubmitFinish(this);
        return submit;
    }
}
