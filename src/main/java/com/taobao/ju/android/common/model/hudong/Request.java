/*
 * Describes a POST call to the API named below; activityId, authCode and authType carry its
 * parameters and start at -1 or "-1" until assigned.
 */
package com.taobao.ju.android.common.model.hudong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * @describe 获取互动
 */
public class Request extends BaseNetRequest {

    /**
     * Kept as private per-instance fields, not static constants.
     */
    private String API_NAME = "mtop.ju.hudong.get";
    private String VERSION = "1.1";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

    public int activityId = -1;
    public String authCode = "-1";
    public int authType = -1;
}
