/*
 * Parameters for the mtop.ju.hudong.get call, version 1.1, sent by POST with ecode and session
 * flags off; the three parameters default to -1 until set.
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

import mtopsdk.mtop.domain.MethodEnum;

public class Request extends BaseNetRequest {

    public int activityId = -1;
    
    public String authCode = "-1";
    
    public int authType = -1;

    public Request() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

    /**
     * Instance fields rather than constants, so each request object carries its own API name,
     * version and flags.
     */
    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "1.1";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
}
