package com.taobao.ju.android.sdk.image;

import com.taobao.verify.Verifier;

class TypeHolder {
    /**
     * Holds String.class, because the condition unboxes Boolean.TRUE and is always true.
     */
    static Class type = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
