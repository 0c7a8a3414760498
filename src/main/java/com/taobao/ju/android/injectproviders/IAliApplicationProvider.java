/*
 * Injectable contract, extending Definition, that hands callers the running Android Application
 * instance.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Application;

import com.taobao.tao.purchase.inject.Definition;

public interface IAliApplicationProvider extends Definition {
    public Application getApplication();
}
