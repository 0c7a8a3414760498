/*
 * Declares an injectable provider that queries hot patches for a given scope.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface IJuHotPatchProvider extends Definition {

    void queryHotPatch(String scope);
}
