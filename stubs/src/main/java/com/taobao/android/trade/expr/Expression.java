// Stand-in for the trade SDK's expression engine (outside code that nobody holds): evaluates a path expression against the answer's JSON.
package com.taobao.android.trade.expr;

import java.util.List;
import java.util.Map;

public final class Expression {
    private Expression() {
    }

    /**
     * Reads a "$.a.b[0].c" path (the leading "$" may stand alone or be followed by "." or "{"),
     * walking JSON objects, maps and lists; null when a step is missing.
     */
    public static Object getValue(Object root, String expr) {
        if (expr == null || !expr.startsWith("$")) {
            return expr;
        }
        String path = expr.substring(1);
        if (path.startsWith("{") && path.endsWith("}")) {
            path = path.substring(1, path.length() - 1);
        }
        Object cur = root;
        for (String step : path.split("\\.")) {
            if (step.isEmpty()) {
                continue;
            }
            int index = -1;
            int bracket = step.indexOf('[');
            if (bracket >= 0 && step.endsWith("]")) {
                index = Integer.parseInt(step.substring(bracket + 1, step.length() - 1));
                step = step.substring(0, bracket);
            }
            if (!step.isEmpty()) {
                cur = cur instanceof Map ? ((Map<?, ?>) cur).get(step) : null;
            }
            if (index >= 0) {
                cur = cur instanceof List && index < ((List<?>) cur).size() ? ((List<?>) cur).get(index) : null;
            }
            if (cur == null) {
                return null;
            }
        }
        return cur;
    }
}
