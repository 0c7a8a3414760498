package com.taobao.ju.android.live.business.anchorinfo;

import java.io.Serializable;

/**
 * 视频回放信息
 * 
 */
public class AnchorVideoModel implements Serializable {
	//视频id
	public long id;

	//回放的状态
	public int status;

	// 视频的创建时间
	public long creatTime;

	//视频的主题
	public String title;

	//进入视频详情链接
	public String nativeFeedDetailUrl;

	//视频观看的总人数
	public int totalJoinCount;

	//该视频上架的商品数
	public long recommendItemNum;
}
