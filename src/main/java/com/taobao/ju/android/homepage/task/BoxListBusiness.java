/*
 * Fetches the box list for a given type by sending a Request through BaseBusiness and parsing the
 * reply as Response.
 */
package com.taobao.ju.android.homepage.task;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.homepage.model.boxlist.Request;
import com.taobao.ju.android.homepage.model.boxlist.Response;

public class BoxListBusiness extends BaseBusiness {
	public BoxListBusiness(Context context, IBusinessListener businessListener) {
		super(context, businessListener);
	}

	public void get(String type, INetListener listener){
		Request request = new Request(type);
		// 2000 fills the same request-id slot that HudongBusiness fills with REQUEST_HUDONG.
		startRequest(2000, request, listener, Response.class);
	}
}
