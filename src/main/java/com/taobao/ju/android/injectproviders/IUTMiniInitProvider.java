/*
 * Single-hook contract that runs initialization with the given Application.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Application;

import com.taobao.tao.purchase.inject.Definition;

public interface IUTMiniInitProvider extends Definition {
	
	public void initForUTMini(Application context);

}
