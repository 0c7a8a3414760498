/*
 * Callback interface with a single method, called after a login succeeds.
 */
package com.taobao.android.trade.cart.listener;

public interface CartLoginListener {

	public void onLoginSucc();
}
