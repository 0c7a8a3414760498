/*
 * Base evaluator that keeps the context and rejects every criteria string by returning false.
 */
package com.tmall.wireless.ant.internal.evaluator;

import android.content.Context;

public class Evaluator {
    protected Context context;

    public Evaluator(Context context) {
        this.context = context;
    }

    public boolean evaluate(String criteria) {
        return false;
    }
}
