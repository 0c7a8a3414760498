/*
 * Request for the group-buy join check API. Unlike the item detail request, it sets NEED_SESSION
 * to true and carries its IDs as strings.
 */
package com.taobao.ju.android.detail.model.pintuan;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
	
	public String API_NAME = "mtop.myju.juduoduo.join.check";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = true;
	
	public String itemId;
	public String juId;
	public String groupId;
	public String userId;

}
