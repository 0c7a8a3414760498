/*
 * Default evaluator that keeps the context for subclasses and answers false for every expression.
 */
package com.tmall.wireless.ant.internal.evaluator;

import android.content.Context;

public class AntEvaluator {
    protected Context mContext;

    public AntEvaluator(Context context) {
        this.mContext = context;
    }

    public boolean evaluate(String exp) {
        return false;
    }
}
