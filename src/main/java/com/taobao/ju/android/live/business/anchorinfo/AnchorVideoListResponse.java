/*
 * Reply for the video-list call; getData narrows the base return type to the typed payload.
 */
package com.taobao.ju.android.live.business.anchorinfo;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 视频回放信息
 * 
 */
public class AnchorVideoListResponse extends BaseNetResponse{

	public AnchorVideoListResponseData data;
	@Override public AnchorVideoListResponseData getData() {
		return data;
	}
}
