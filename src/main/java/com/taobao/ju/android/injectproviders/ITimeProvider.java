/*
 * Single-method contract returning the current server time as a long.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface ITimeProvider extends Definition{
	  public long getNowServerTime();
}
