/*
 * Describes the mtop.ju.resource.page.getlist call, version 1.0, without ecode or session. The
 * location to fetch is set only through the constructor.
 */
package com.taobao.ju.android.homepage.model.boxlist;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest{

	public String API_NAME = "mtop.ju.resource.page.getlist";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
	public String location;
	
	public Request(String location) {
		this.location = location;
	}
	
}
