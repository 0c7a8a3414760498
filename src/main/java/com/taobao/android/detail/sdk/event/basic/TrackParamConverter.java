/*
 * Entry converter for TrackEvent that evaluates each raw value through ExpressionUtils against the
 * expression parameters given at construction.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.utils.EntryConverter;
import com.taobao.android.detail.sdk.utils.ExpressionUtils;

class TrackParamConverter implements EntryConverter {

    final TrackEvent trackEvent;
    final JSONObject expressionParams;

    TrackParamConverter(TrackEvent trackEvent, JSONObject expressionParams) {
        this.trackEvent = trackEvent;
        this.expressionParams = expressionParams;
    }

    @Override
    public Object convert(Object src) {
        return evaluateExpression(src);
    }

    /**
     * The result of the evaluation is cast to String, so it must be a String or null; anything
     * else throws ClassCastException.
     */
    public String evaluateExpression(Object source) {
        return (String) ExpressionUtils.parseExpressionObj(expressionParams, source);
    }
}
