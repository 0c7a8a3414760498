/*
 * Serializable payload of the video-list reply, holding the returned videos in result.
 */
package com.taobao.ju.android.live.business.anchorinfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 视频回放信息
 * 
 */
public class AnchorVideoListResponseData implements Serializable{
	public ArrayList<AnchorVideoModel> result;
}
