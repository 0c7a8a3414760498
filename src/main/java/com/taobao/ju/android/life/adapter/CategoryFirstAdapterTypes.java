/*
 * Holds a static Class field that the always-true condition sets to String.class.
 */
package com.taobao.ju.android.life.adapter;

import com.taobao.verify.Verifier;

final class CategoryFirstAdapterTypes {

    static Class stringType =
        Boolean.TRUE.booleanValue() ? String.class :
        Verifier.class;
}
