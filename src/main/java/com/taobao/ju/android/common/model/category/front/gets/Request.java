/*
 * Describes the request for the mtop.ju.category.front.gets call at version 1.0, with NEED_ECODE
 * and NEED_SESSION both set to false by the constructor.
 */
package com.taobao.ju.android.common.model.category.front.gets;

import com.taobao.ju.android.common.model.BaseNetRequest;
import com.taobao.verify.Verifier;

public class Request extends BaseNetRequest {
    /**
     * Public so a caller can change it before sending; every new instance starts with the string
     * "0".
     */
    public String type = "0";
    private String API_NAME;
    private String VERSION;
    private boolean NEED_ECODE;
    private boolean NEED_SESSION;

    public Request() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.API_NAME = "mtop.ju.category.front.gets";
        this.VERSION = "1.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
