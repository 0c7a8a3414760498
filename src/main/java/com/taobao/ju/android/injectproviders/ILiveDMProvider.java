/*
 * Message contract: init takes a group and an untyped dispatcher; pullMessages requests count
 * messages of an int type for an nsId.
 */
package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

public interface ILiveDMProvider extends Definition {

	public void init(String group,Object dispatcher);
	public void registerDispatcher() ;
	public void pullMessages(int msgType , String nsId, int count);
	
}
