/*
 * Single-method interface whose implementers receive onDestroy as their teardown call.
 */
package com.taobao.ju.android.market.listener;

public interface IMoldTradeListener {
	public void onDestroy();
}
