/*
 * Lets callers implement just the OreoCallback methods by giving onAction an empty body.
 */
package com.tmall.oreo;

import com.tmall.oreo.dysdk.weapp.IOreoWeappAction;

public abstract class OreoCallbackAdapter implements OreoCallback, IOreoWeappAction {

    @Override
    public void onAction(String s, Object o) {

    }
}
