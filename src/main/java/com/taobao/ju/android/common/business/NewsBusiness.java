/*
 * Requests news with no parameters: getNews sends a bare news.get Request through startRequest
 * under GET_NEWS and expects the matching Response class.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.news.get.Request;
import com.taobao.ju.android.common.model.news.get.Response;

public class NewsBusiness extends BaseBusiness{
	public static final int GET_NEWS = 1651;

	public NewsBusiness(Context context,
			IBusinessListener listener) {
		super(context, listener);
	}

	public void getNews(INetListener netListener) {
		// No field is set on the request, so whatever the model defaults to is what gets sent.
		Request request = new Request();
		startRequest(GET_NEWS, request, netListener, Response.class);
	}
}
