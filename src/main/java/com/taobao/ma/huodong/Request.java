/*
 * POST request for the mtop.ju.hudong.get API, version 2.0, carrying an auth code, activity id,
 * game type and an optional string map.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * <h3>互动request</h3>
 */
public class Request extends BaseNetRequest{

	public String API_NAME = "mtop.ju.hudong.get";
	public String VERSION = "2.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;
	/**
	 * 活动id
	 */
	public long activityId = -1;
	/**
	 * 游戏类型
	 */
	public int gameType = 6;
	public String authCode;
	
	public boolean useWua() {
		// Only gameType 19 or 25 gives true; the default 6 gives false.
		return gameType == 19 || gameType == 25;
	}

	/**
	 * Null until setInnerMap runs; the map is stored as passed, not copied.
	 */
	private Map<String, String> mInnerMap;

	public Map<String, String> getInnerMap() {
		return mInnerMap;
	}

	public void setInnerMap(Map<String, String> mInnerMap) {
		this.mInnerMap = mInnerMap;
	}

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
