/*
 * Describes the mtop.ju.hudong.get call, version 1.1, sent by POST without ecode or session.
 */
package com.taobao.ju.android.homepage.model.hudong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class HudongRequest extends BaseNetRequest {
    /**
     * These -1 defaults stay in place until the caller assigns activityId, authCode and authType.
     */
    public int activityId = -1;
    public String authCode = "-1";
    public int authType = -1;
    
    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "1.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    
	@Override
	public String methodType() {
		return MethodEnum.POST.method;
	}
}
