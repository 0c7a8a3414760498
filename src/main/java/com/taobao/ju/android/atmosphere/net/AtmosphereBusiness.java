/*
 * Builds a buying-list request from a URL and a limit, then passes it with request code 0, the
 * listener and AtmosphereResponse as the expected reply type to the inherited startRequest.
 */
package com.taobao.ju.android.atmosphere.net;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

public class AtmosphereBusiness extends BaseBusiness {
	public static final int REQUESTCODE_BUYINGLIST = 0;

	public AtmosphereBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public void getBuyingList(String url, int limit, INetListener listener){
		AtmosphereRequest request = new AtmosphereRequest();
		request.uri = url;
		// The limit goes into the request's n field unchecked, so zero or negative values are sent
		// as given.
		request.n = limit;
		startRequest(REQUESTCODE_BUYINGLIST, request, listener, AtmosphereResponse.class);
	}

}
