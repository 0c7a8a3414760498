/*
 * POST request for the mtop.ju.hudong.userInfo API, version 2.0; HudongBusiness.getUserInfo sends
 * it with its defaults, so gameType stays 19 and activityId stays -1.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class UserInfoRequest extends BaseNetRequest{
	public String API_NAME = "mtop.ju.hudong.userInfo";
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
	public int gameType = 19;
	public String authCode;

	@Override
	public String methodType() {
		return MethodEnum.POST.getMethod();
	}

}
