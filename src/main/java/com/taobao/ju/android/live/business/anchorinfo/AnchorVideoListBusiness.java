/*
 * Builds an anchor video-list request and hands it to BaseBusiness.startRequest under request id
 * GET_VIDEO_LIST, with AnchorVideoListResponse as the reply type.
 */
package com.taobao.ju.android.live.business.anchorinfo;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;

/**
 * 视频回放信息
 * 
 */
public class AnchorVideoListBusiness extends BaseBusiness {
	public static final int GET_VIDEO_LIST = 1811;

	public AnchorVideoListBusiness(Context ctx, IBusinessListener business) {
		super(ctx, business);
	}

	public void getVideoList(INetListener receiver, String accountId, long creatTime, long beginId, int offset) {
		AnchorVideoListRequest request = new AnchorVideoListRequest();
		request.accountId = accountId;
		request.createTime=creatTime;
		request.beginId=beginId;
		// offset counts pages of ten, which matches the request's default page size n of 10. Page
		// 0 starts at item 0 and page 3 starts at item 30.
		request.s = offset * 10;
		startRequest(GET_VIDEO_LIST, request, receiver, AnchorVideoListResponse.class);
	}


}
