/*
 * Declares what an injected provider offers for showing, hiding and configuring pop layers per
 * activity, with each layer picked out by a uuid string.
 */
package com.taobao.ju.android.injectproviders;

import android.app.Activity;

import com.taobao.tao.purchase.inject.Definition;

public interface IJuInteractMarketProcessor extends Definition {
	public void dismissPoplayer(Activity activity, String uuid);

	public void showPoplayer(Activity activity, String uuid);
	
	public String configPoplayerSet(String json);

	public void notifyPoplayerDataChange();
	
	public String getConfigPoplayerByUuid(String uuid);
}
