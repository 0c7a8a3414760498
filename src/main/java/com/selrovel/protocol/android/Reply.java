/*
 * Callback that receives the response matched to a sent request or token change.
 */
package com.selrovel.protocol.android;

import com.taobao.verify.Verifier;

public interface Reply<T> {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void on(T response);

}
