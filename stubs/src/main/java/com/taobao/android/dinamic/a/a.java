// Stand-in for the Dinamic template engine (a renderer, not in the tree; see b): the context of one expression: the cell's
// whole data, the data at hand and the binding context.
package com.taobao.android.dinamic.a;

public class a {
    private final Object originalData;
    private final Object currentData;
    private final Object dinamicContext;

    public a(Object originalData, Object currentData, Object dinamicContext) {
        this.originalData = originalData;
        this.currentData = currentData;
        this.dinamicContext = dinamicContext;
    }

    public Object getOriginalData() {
        return originalData;
    }

    public Object getCurrentData() {
        return currentData;
    }

    public Object getDinamicContext() {
        return dinamicContext;
    }
}
