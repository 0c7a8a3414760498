/*
 * Resolves expression placeholders in component and action parameters against a data JSON object.
 * A string value that starts with "$" is passed to ExpressionEvaluator.getValue and replaced by
 * the result. Other values are copied unchanged. processComponent rewrites the component's params
 * and then each of its actions, while processExpr touches only actions keyed "open_url". Within an
 * action, the JSON-encoded urlParams and trackParams entries are decoded, evaluated and
 * re-encoded, and then the plain url entry is evaluated. Exceptions are caught and swallowed
 * throughout, so callers never see an error.
 */
package com.taobao.tao.detail.outline;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.android.ActionVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.expr.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExprProcessor {
    /**
     * Only "open_url" actions are rewritten here, and the component's own params are left alone,
     * unlike processComponent.
     */
    public static void processExpr(ComponentVO componentVO, JSONObject dataJsonObject) {
        ArrayList<ActionVO> actions = componentVO.actions;
        if (actions != null && !actions.isEmpty()) {
            for (ActionVO action : actions) {
                if ("open_url".equals(action.key)) {
                    processAction(action, dataJsonObject);
                }
            }
        }
    }

    public static void processComponent(ComponentVO componentVO, JSONObject dataJsonObject) {
        if (componentVO == null || dataJsonObject == null) {
            return;
        }
        // This is null when componentVO.params is null, and then the existing params are kept.
        // Otherwise params becomes a new map holding only the entries that evaluated without an
        // exception.
        HashMap<String, String> params = evaluateParams(componentVO.params, dataJsonObject);
        if (params != null) {
            componentVO.params = params;
        }
        if (componentVO.actions != null) {
            for (ActionVO action : componentVO.actions) {
                processAction(action, dataJsonObject);
            }
        }
    }

    public static void processAction(ActionVO actionVO, JSONObject dataJsonObject) {
        if (actionVO == null || actionVO.params == null) {
            return;
        }
        // 处理 urlParams 和 trackParams
        try {
            // Each of these entries holds a JSON object as a string. For example,
            // {"a":"$x","b":"y"} is parsed, "a" gets the evaluator's result for "$x", "b" stays
            // "y", and the map is stored back as a JSON string.
            for (String key : new String[]{"urlParams", "trackParams"}) {
                // JSON.parseObject returns null for a missing entry, so that key is skipped.
                // Malformed JSON throws and ends the loop, so trackParams is not reached if
                // urlParams failed.
                JSONObject paramObject = JSON.parseObject(actionVO.params.get(key));
                if (paramObject != null) {
                    HashMap<String, String> params = evaluateParams(paramObject, dataJsonObject);
                    if (params != null) {
                        actionVO.params.put(key, JSON.toJSONString(params));
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        // 处理 url
        try {
            for (String key : new String[]{"url"}) {
                String value = actionVO.params.get(key);
                // A missing url makes value null and throws here. The catch absorbs it and leaves
                // params unchanged.
                if (value.startsWith("$")) {
                    String evaluatedValue = (String) ExpressionEvaluator.getValue(dataJsonObject, value);
                    // A "$" url that resolves to null becomes an empty string, whereas
                    // evaluateParams keeps the original expression text in that case.
                    if (evaluatedValue == null) {
                        actionVO.params.put(key, "");
                    } else {
                        actionVO.params.put(key, evaluatedValue);
                    }
                }
            }
        } catch (Throwable ignore) {
        }

    }

    /**
     * Returns null if either argument is null, and otherwise returns a new map. An entry whose key
     * or value is not a String, whose value is null, or whose evaluated result is not a String
     * throws inside the try and is left out. The result can therefore hold fewer entries than the
     * input.
     */
    private static HashMap<String, String> evaluateParams(Map<String, ?> params, JSONObject dataJsonObject) {
        HashMap<String, String> result = null;
        if (params != null && dataJsonObject != null) {
            result = new HashMap<String, String>(params.size());
            for (Map.Entry entry : params.entrySet()) {
                try {
                    String key = (String) entry.getKey();
                    String value = (String) entry.getValue();
                    if (value.startsWith("$")) {
                        String evalValue = (String) ExpressionEvaluator.getValue(dataJsonObject, value);
                        if (evalValue != null) {
                            value = evalValue;
                        }
                        result.put(key, value);
                    } else {
                        result.put(key, value);
                    }
                } catch (Throwable ignore) {
                }
            }
        }
        return result;
    }
}
