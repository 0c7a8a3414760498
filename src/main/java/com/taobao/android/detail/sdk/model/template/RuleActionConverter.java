/*
 * Entry converter that casts each action entry to String for RuleModel's action list. A null entry
 * stays null, and a non-string entry throws ClassCastException.
 */
package com.taobao.android.detail.sdk.model.template;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class RuleActionConverter implements EntryConverter {

    final RuleModel rule;
    RuleActionConverter(RuleModel rule) {
        this.rule = rule;
    }

    @Override
    public Object convert(Object entry) {
        return this.toAction(entry);
    }

    public String toAction(Object action) {
        return (String) action;
    }
}
