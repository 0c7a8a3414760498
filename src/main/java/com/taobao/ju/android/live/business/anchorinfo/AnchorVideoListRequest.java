/*
 * Parameters for the broadcaster video-list call; API_NAME, VERSION and the two NEED_ flags
 * describe the call itself.
 */
package com.taobao.ju.android.live.business.anchorinfo;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 视频回放信息
 * 
 */
public class AnchorVideoListRequest extends BaseNetRequest {

	public String accountId;

	public long createTime;

	public long beginId;

	//每页数量
	public int n = 10;

	//起始偏移
	public int s = 0;

	public String API_NAME = "mtop.guide.video.broadCaster.videoList";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
}
