/*
 * Holds one static Class field, set to String.class because its condition is always true.
 */
package com.taobao.tao.sku.presenter.area;

import com.taobao.verify.Verifier;

class AreaPresenterVerifier {
    static Class injectedClass = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;
}
