/*
 * Describes a request to the mtop.ju.user.saveup.get API, version 1.0, with flags asking for ecode
 * and session.
 */
package com.taobao.ju.android.common.model.ju.myju.statistics.get;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

public class Request extends BaseNetRequest {
    private String API_NAME = "mtop.ju.user.saveup.get";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    /**
     * The only public field, and the only request-specific value.
     */
    public String sid;

    public Request() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
