/*
 * Parameters for the item check call. Unlike the other requests here, it sets NEED_SESSION to
 * true, and TaokeBusiness.check never sets its url field.
 */
package com.taobao.ju.android.live.business.taoke;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class TaokeRequest extends BaseNetRequest {
	
	public String bizType;

	public long itemId;

	public long sourceType;

	public String accountId;

	public String url;

	public String platform;

	public String utdid;

	public String API_NAME = "mtop.uzjump.taoke.item.check";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
	public String VERSION = "1.0";
}
