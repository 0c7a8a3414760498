/*
 * Parses the data as a JSON object and turns each top-level key into a CDRule added to the task. A
 * plain value becomes the rule's value. An object value supplies "value" and optional
 * "conditions", whose entries are decoded with CDUtils.decodeValue. Parse or type errors trigger
 * fallback().
 */
package com.uc.webview.export.cd;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON格式配置数据任务
 */
public class JsonConfigTask extends CDBaseTask {

    private static final boolean DEBUG_LOG = CDController.enablePrintLog();
    private static final String TAG = JsonConfigTask.class.getSimpleName();

    public JsonConfigTask() {
    }

    public JsonConfigTask(String data) {
        super(data);
    }

    @Override
    final public void process() {
        if (CDController.enablePrintLog()) {
            String message = "data: " + data;
        }
        if (data != null) try {
            JSONObject allConfig = new JSONObject(data);
            Iterator<String> keyIterator = allConfig.keys();
            while (keyIterator.hasNext()) {
                // The rule is added before its key and value are set, so if parsing fails partway,
                // a partly filled rule stays in the task's list when fallback runs.
                CDRule rule = new CDRule();
                addRule(rule);
                String key = keyIterator.next();
                rule.setKey(key);
                // Example: {"a":"1"} gives rule a=1 with no conditions;
                // {"b":{"value":"2","conditions":{"x":"y"}}} gives b=2 with condition x.
                if (!(allConfig.get(key) instanceof JSONObject)) {
                    rule.setValue(allConfig.getString(key));
                    continue;
                }
                JSONObject ruleJsonValue = (JSONObject) allConfig.get(key);
                rule.setValue(ruleJsonValue.getString("value"));
                if (ruleJsonValue.has("conditions")) {
                    // A "conditions" entry that is not an object throws ClassCastException, which
                    // the catch below handles.
                    JSONObject conditions = (JSONObject) ruleJsonValue.get("conditions");
                    Iterator<String> conditionKeyIterator = conditions.keys();
                    while (conditionKeyIterator.hasNext()) {
                        String conditionKey = conditionKeyIterator.next();
                        String conditionValue = conditions.getString(conditionKey);
                        rule.conditions.put(conditionKey, CDUtils
                                .decodeValue(conditionValue));
                    }
                }
            }
        } catch (ClassCastException | JSONException e) {
            try {
                if (CDController.enablePrintLog())
                    e.printStackTrace();
            } finally {
                // fallback runs in finally, so it is reached even if printing the trace throws;
                // null data skips both parsing and fallback.
                fallback();
            }
        }
    }
}
