// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the base of a data parser (an expression's
// function).
package com.taobao.android.dinamic.expression.parser;

public abstract class a {
    /** A parser reads its arguments against the engine's context; the older parsers take the current data itself. */
    public Object parser(String args, com.taobao.android.dinamic.a.a context) {
        return parser(args, context == null ? null : context.getCurrentData());
    }

    public Object parser(String args, Object data) {
        return null;
    }

    public Object parser(String module, String args, Object data, Object source) {
        return parser(args, data);
    }
}
