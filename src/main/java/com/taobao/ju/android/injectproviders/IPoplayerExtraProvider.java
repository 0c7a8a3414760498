/*
 * Contract with one hook that registers a BroadcastReceiver for tab bar broadcasts against a
 * Context.
 */
package com.taobao.ju.android.injectproviders;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

public interface IPoplayerExtraProvider extends Definition {
	public void registerTabbarBroadcastReceiver(Context context,BroadcastReceiver receiver);
}
