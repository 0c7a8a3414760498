/*
 * Holds one static Class field, which is String.class because its condition is always true.
 */
package com.taobao.android.order.kit.utils;

import com.taobao.verify.Verifier;

 class OrderImageLoader$1 {

    static Class injectedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
