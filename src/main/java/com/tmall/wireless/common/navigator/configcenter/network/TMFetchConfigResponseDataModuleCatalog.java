/*
 * One catalog entry of a module, holding a content string and a numeric id.
 */
package com.tmall.wireless.common.navigator.configcenter.network;

import com.tmall.wireless.netbus.base.ITMBaseOutDo;

public class TMFetchConfigResponseDataModuleCatalog implements ITMBaseOutDo {
	public String content = null;
	public long   id      = 0;
}
