/*
 * Entry converter for PurchaseLimitEvent that passes each array element through as a String.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class PurchaseLimitConverter implements EntryConverter {

    final PurchaseLimitEvent event;

    PurchaseLimitConverter(PurchaseLimitEvent event) {
        this.event = event;
    }

    @Override
    public Object convert(Object src) {
        return toStringValue(src);
    }

    /**
     * Elements must already be Strings or null; any other type makes the cast throw
     * ClassCastException.
     */
    public String toStringValue(Object src) {
        return (String) src;
    }
}
