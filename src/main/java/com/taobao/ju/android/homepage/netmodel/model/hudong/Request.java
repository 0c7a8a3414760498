/*
 * Request parameters for the hudong call, sent by POST; the -1 and "-1" defaults mean no activity
 * id and no check until a caller sets them.
 */
package com.taobao.ju.android.homepage.netmodel.model.hudong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {

	public int activityId = -1; // 活动id
	public String authCode = "-1"; // 校验码
	public int authType = -1; // 是否需要校验(-1表示不需要校验)
	public String API_NAME = "mtop.ju.hudong.get";
	public String VERSION = "1.1";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;

	public String methodType() {
		return MethodEnum.POST.getMethod();
	}
}
