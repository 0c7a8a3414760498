/*
 * Single-method contract that runs an update check from an Activity.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

public interface IUpdateManagerProvider extends Definition {
	public void checkUpdate(Activity ac);
}
