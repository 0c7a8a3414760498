/*
 * Holds one static Class field, set when the class initializes.
 */
package com.taobao.ju.android.ui.item.adapter;

import com.taobao.verify.Verifier;

class OneColumnBigAdapter$1 {
    /**
     * The condition is always true, so this is always String.class.
     */
    static Class referenceClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
