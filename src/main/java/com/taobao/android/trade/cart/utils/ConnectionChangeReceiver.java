/*
 * On each connectivity broadcast, scans the supplied URIs in order and applies the first proxy
 * host and port found through NetWork.
 */
package com.taobao.android.trade.cart.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.taobao.verify.Verifier;

import java.util.HashMap;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	
	private ApnUriGetter uriGetter;
	
	public ConnectionChangeReceiver(ApnUriGetter uriGetter){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.uriGetter  = uriGetter;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Uri[] uris = uriGetter.getUriList();
		HashMap<String, String> proxyHashMap = null;
		// Null URIs are skipped; the loop stops at the first lookup that returns a map.
		for (int i = 0; i < uris.length; i++){
			if (uris[i] != null) {
				proxyHashMap = NetWork.getProxyInfo(context, uris[i]);
			}
			if (proxyHashMap != null) {
				NetWork.setProxy(proxyHashMap.get("host"), proxyHashMap.get("port"));
				break;
			}
		}
	}

}
