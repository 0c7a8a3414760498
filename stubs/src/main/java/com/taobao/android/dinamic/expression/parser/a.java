// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the base of a data parser (an expression's
// function).
package com.taobao.android.dinamic.expression.parser;

public abstract class a {
    public abstract Object parser(String args, com.taobao.android.dinamic.a.a context);
}
