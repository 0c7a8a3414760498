// Stand-in for the trade SDK's expression reader under the name its callers use (com.taobao.android.trade.expr.d): Expression.
package com.taobao.android.trade.expr;

public final class d {
    private d() {
    }

    public static Object getValue(Object root, String expr) {
        return Expression.getValue(root, expr);
    }
}
