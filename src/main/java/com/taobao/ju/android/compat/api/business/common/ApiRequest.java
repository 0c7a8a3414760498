/*
 * Mtop request preset for the wdetail API, version 1.0, requiring a session.
 */
package com.taobao.ju.android.compat.api.business.common;

import mtopsdk.mtop.domain.MtopRequest;

public class ApiRequest extends MtopRequest {

    public ApiRequest() {
        setNeedSession(true);
        setApiName("wdetail");
        setVersion("1.0");
    }

}
