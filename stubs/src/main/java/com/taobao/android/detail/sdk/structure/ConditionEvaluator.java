// Stand-in for the detail SDK's ConditionEvaluator (outside code that nobody holds): decides whether a component's filter holds for the answer.
package com.taobao.android.detail.sdk.structure;

import android.content.Context;
import com.taobao.android.trade.expr.Expression;

public final class ConditionEvaluator {
    private ConditionEvaluator() {
    }

    /**
     * A component's filter holds path expressions, joined by "&&"; each must lead to a value in the
     * answer that is neither missing, false, 0 nor empty. No filter always meets.
     */
    public static boolean isMeetCondition(Context context, String filter, Object root) {
        if (filter == null || filter.trim().isEmpty()) {
            return true;
        }
        for (String part : filter.split("&&")) {
            String expr = part.trim();
            boolean negate = expr.startsWith("!");
            if (negate) {
                expr = expr.substring(1).trim();
            }
            Object value = Expression.getValue(root, expr);
            boolean truthy = value != null && !Boolean.FALSE.equals(value) && !"false".equals(value)
                    && !"".equals(value) && !(value instanceof Number && ((Number) value).doubleValue() == 0);
            if (truthy == negate) {
                return false;
            }
        }
        return true;
    }
}
