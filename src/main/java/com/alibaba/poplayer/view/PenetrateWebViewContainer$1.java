/*
 * Holds a class reference that always resolves to String.class, because its condition is constant
 * true.
 */
package com.alibaba.poplayer.view;

import com.taobao.verify.Verifier;

class PenetrateWebViewContainer$1 {
    static Class stringClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
