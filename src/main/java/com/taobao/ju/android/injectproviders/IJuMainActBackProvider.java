/*
 * Back-key contract: doMainBackPressed takes a toSplash flag and an untyped Object,
 * dispatchKeyEvent takes an Activity and KeyEvent, and both return booleans.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;
import android.view.KeyEvent;

import com.taobao.tao.purchase.inject.Definition;

public interface IJuMainActBackProvider extends Definition {
    public boolean doMainBackPressed(boolean toSplash, Object object) ;
    public boolean dispatchKeyEvent(final Activity activity, KeyEvent event);
}
