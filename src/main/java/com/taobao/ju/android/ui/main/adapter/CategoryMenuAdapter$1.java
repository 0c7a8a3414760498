/*
 * Holds one static field fixed to String.class by a constant-true condition.
 */
package com.taobao.ju.android.ui.main.adapter;

import com.taobao.verify.Verifier;

class CategoryMenuAdapter$1 {
    
    static Class<?> stringClass = true ? String.class : Verifier.class;
}
