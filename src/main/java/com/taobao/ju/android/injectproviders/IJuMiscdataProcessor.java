/*
 * Single hook taking a bundle and an intent, both typed as plain Object.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface IJuMiscdataProcessor extends Definition {

    public void processExtra(Object bundle, Object intent);
   
}
