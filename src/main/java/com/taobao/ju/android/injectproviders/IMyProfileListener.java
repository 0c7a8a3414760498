/*
 * Single-method callback that receives an untyped result object.
 */
package com.taobao.ju.android.injectproviders;

public interface IMyProfileListener {
    public void callback(Object result);
}
