/*
 * Evaluator that loads the local crowd information once, at construction and before any
 * evaluation. It then passes each expression string to an ExpressionEvaluator and returns that
 * result.
 */
package com.tmall.wireless.ant.internal.evaluator;

import android.content.Context;

import com.tmall.wireless.ant.crowd.CrowdManager;
import com.tmall.wireless.ant.expression.ExpressionEvaluator;

public class PushAntEvaluator extends AntEvaluator {

    private ExpressionEvaluator mExpressionEvaluator;

    public PushAntEvaluator(Context context) {
        super(context);
        mExpressionEvaluator = new ExpressionEvaluator();
        CrowdManager.loadLocalCrowdInfo();
    }

    @Override
    public boolean evaluate(String exp) {
        return mExpressionEvaluator.evaluate(exp);
    }
}
