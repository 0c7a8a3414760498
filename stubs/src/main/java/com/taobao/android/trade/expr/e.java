// Stand-in for the trade SDK's expression evaluator under the name its callers use (com.taobao.android.trade.expr.e): Expression.
package com.taobao.android.trade.expr;

public final class e {
    private e() {
    }

    public static Object evaluate(Object root, String expr) {
        return Expression.getValue(root, expr);
    }
}
