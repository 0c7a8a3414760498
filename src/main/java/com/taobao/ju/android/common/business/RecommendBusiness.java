/*
 * Builds a recommended-items Request from optional app and param strings and hands it to the
 * inherited startRequest with a caller-chosen request id, the caller's listener and Response as
 * the expected reply type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.recommend.items.Request;
import com.taobao.ju.android.common.model.recommend.items.Response;

public class RecommendBusiness extends BaseBusiness {

	public RecommendBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public static final int REQUEST_GET_RECOMMEND_ITEMS = 1351;
	public static final int REQUEST_GET_RECOMMEND_ITEMS_COL = 1352;
	public static final int REQUEST_GET_RECOMMEND_ITEMS_PERS = 1353;

	public void getRecommendItems(String app, String param, INetListener listener, int id) {
		Request request = new Request();
		// A null argument leaves the field at whatever value a new Request holds, rather than
		// overwriting it.
		if (app != null) {
			request.app = app;
		}
		if (param != null) {
			request.param = param;
		}
		startRequest(id, request, listener, Response.class);
	}
}
