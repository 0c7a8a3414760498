/*
 * Requests one live stream's details. getDetail fills a LiveDetailRequest with the live and
 * creator ids, leaves type unset, and hands it to BaseBusiness.startRequest under GET_LIVE_DETAIL,
 * with a LiveDetailResponse reply going to the given receiver.
 */
package com.taobao.ju.android.live.business.detail;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

/**
 * 直播通道详情
 * 
 */
public class LiveDetailBusiness extends BaseBusiness {
	public static final int GET_LIVE_DETAIL = 1810;

	public LiveDetailBusiness(Context ctx, IBusinessListener business) {
		super(ctx, business);
	}

	public void getDetail(INetListener receiver, String liveId, String creatorId) {
		LiveDetailRequest request = new LiveDetailRequest();
		request.liveId = liveId;
		request.creatorId = creatorId;
		startRequest(GET_LIVE_DETAIL, request, receiver, LiveDetailResponse.class);
	}


}
