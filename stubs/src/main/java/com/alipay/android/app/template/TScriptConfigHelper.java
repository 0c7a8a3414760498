// Stand-in for the cashier's script binding registry (a billing service's core: its script engine can't be had): the
// fields that each script object lists, with their getter and setter, and its methods, written out as JSON.
package com.alipay.android.app.template;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class TScriptConfigHelper {

    private static final TScriptConfigHelper INSTANCE = new TScriptConfigHelper();

    private final Map<String, JSONArray> fields = new HashMap<String, JSONArray>();
    private final Map<String, JSONArray> methods = new HashMap<String, JSONArray>();

    public static TScriptConfigHelper getInstance() {
        return INSTANCE;
    }

    public void putFieldConfig(String objName, String field, Method getter, Method setter) {
        putFieldConfig(objName, field, getter, setter, false);
    }

    public synchronized void putFieldConfig(String objName, String field, Method getter, Method setter, boolean numeric) {
        JSONArray list = fields.get(objName);
        if (list == null) {
            list = new JSONArray();
            fields.put(objName, list);
        }
        JSONObject entry = new JSONObject();
        entry.put("name", field);
        entry.put("getter", getter == null ? null : getter.getName());
        entry.put("setter", setter == null ? null : setter.getName());
        entry.put("number", numeric);
        list.add(entry);
    }

    public synchronized void putMethodConfig(String objName, String name, Method method) {
        JSONArray list = methods.get(objName);
        if (list == null) {
            list = new JSONArray();
            methods.put(objName, list);
        }
        JSONObject entry = new JSONObject();
        entry.put("name", name);
        entry.put("method", method.getName());
        list.add(entry);
    }

    public synchronized String getScriptJsonString(String objName) {
        JSONObject json = new JSONObject();
        json.put("name", objName);
        JSONArray list = fields.get(objName);
        json.put("fields", list == null ? new JSONArray() : list);
        JSONArray methodList = methods.get(objName);
        json.put("methods", methodList == null ? new JSONArray() : methodList);
        return json.toJSONString();
    }
}
