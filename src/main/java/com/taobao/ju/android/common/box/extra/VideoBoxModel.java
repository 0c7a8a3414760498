/*
 * Video component model: loading is left entirely to BoxModel, and the getters read the image,
 * action and video URLs from the inherited dataMap under three fixed keys.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.android.common.box.engine.BoxModel;

import java.util.Map;

/**
 * 视频组件的Model类.
 */

public class VideoBoxModel extends BoxModel {
	
	public static final String KEY_IMAGE_URL = "imageURL";

	public static final String KEY_ACTION_URL = "actionURL";

	public static final String KEY_VIDEO_URL = "videoURL";

	@Override
	public boolean load(String id, Map params) {
		if(!super.load(id, params)){
			return false;
		}
		return true;
	}
	
	public String getImageUrl(){
		// Each getter returns null when dataMap is unset, and also when the key is absent.
		return dataMap == null ? null : dataMap.get(KEY_IMAGE_URL);
	}
	public String getActionUr(){
		return dataMap == null ? null : dataMap.get(KEY_ACTION_URL);
	}
	public String getVideoUrl(){
		return dataMap == null? null : dataMap.get(KEY_VIDEO_URL);
	}
}
