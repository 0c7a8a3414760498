/*
 * Fetches a live session's details: getLiveDetail fills a LiveDetailRequest and sends it through
 * startRequest under GET_LIVE_DETAIL, expecting a LiveDetailResponse.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.livedetail.LiveDetailRequest;
import com.taobao.ju.android.common.model.livedetail.LiveDetailResponse;

public class LiveDetailBusiness extends BaseBusiness {

	public static final int GET_LIVE_DETAIL = 1802;

	public LiveDetailBusiness(Context context, IBusinessListener listener) {
		super(context, listener);
	}

	public void getLiveDetail(String userId, String liveId, INetListener netListener) {
		LiveDetailRequest request = new LiveDetailRequest();
		request.liveId = liveId;
		// The userId argument is stored in the creatorId field; no other user field is set on the
		// request.
		request.creatorId = userId;
		startRequest(GET_LIVE_DETAIL, request, netListener, LiveDetailResponse.class);
	}

}
