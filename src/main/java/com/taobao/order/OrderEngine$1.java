/*
 * Holds one static field, always String.class because its condition is the constant true.
 */
package com.taobao.order;

import com.taobao.verify.Verifier;

 class OrderEngine$1 {
static Class loadedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
