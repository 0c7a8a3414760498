/*
 * Contract with a single locate call that takes no input and returns nothing.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

/**
 *
 * 6.0权限处理
 *
 */
public interface IAndroid6AdaptationProvider extends Definition {

    public void locate();
}
