/*
 * Holds one static Class field, set when the class initializes.
 */
package com.taobao.ju.android.common.global;

import com.taobao.verify.Verifier;

class GlobalUIHandler$1 {
    /**
     * A string literal is always a String, so this yields String.class.
     */
    static Class injectedClass = "参数" instanceof String ? String.class : Verifier.class;
}
