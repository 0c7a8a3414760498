/*
 * Parameters for mtop.ju.hudong.get version 1.1. activityId and authType default to the int -1 and
 * authCode to the string "-1".
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "1.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public int activityId = -1;
    public String authCode = "-1";
    public int authType = -1;

    /**
     * Overrides the request method so this call is sent as POST.
     */
    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }
}
