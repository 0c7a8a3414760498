/*
 * Entry converter for LocatorEvent that passes each JSON value through as a String.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.utils.EntryConverter;

class LocatorParamConverter implements EntryConverter {

    final LocatorEvent event;

    LocatorParamConverter(LocatorEvent event) {
        this.event = event;
    }

    @Override
    public Object convert(Object src) {
        return toStringValue(src);
    }

    /**
     * Values must already be Strings or null; any other type makes the cast throw
     * ClassCastException.
     */
    public String toStringValue(Object src) {
        return (String) src;
    }
}
