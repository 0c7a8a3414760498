/*
 * Holds one static class reference, chosen by a condition that is always true.
 */
package com.taobao.ju.android.life.adapter;

import com.taobao.verify.Verifier;

/*synthetic*/class SortAdapter$1 {
    SortAdapter$1() {}

    /**
     * Always String.class; Verifier.class is only named, never selected.
     */
    static Class candidateClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
