/*
 * Answers criteria through a CriteriaEvaluator. The constructor loads local crowd info first, so
 * that data is in place before evaluate runs.
 */
package com.tmall.wireless.ant.internal.evaluator;

import android.content.Context;

import com.tmall.wireless.ant.rule.CriteriaEvaluator;
import com.tmall.wireless.ant.crowd.CrowdInfoLoader;

public class DelegatingEvaluator extends Evaluator {
    private CriteriaEvaluator delegate = new CriteriaEvaluator();

    public DelegatingEvaluator(Context context) {
        super(context);
        CrowdInfoLoader.loadLocalCrowdInfo();
    }

    @Override // com.tmall.wireless.ant.internal.evaluator.Evaluator
    public boolean evaluate(String criteria) {
        return this.delegate.evaluate(criteria);
    }
}
