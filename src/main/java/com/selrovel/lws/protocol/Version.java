/*
 * Protocol version numbers as carried on the wire: V1 is 0 and V2 is 1, compared with
 * greater-than.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

public interface Version {
    public static final int V1 = 0;

    public static final int V2 = 1;

    public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
