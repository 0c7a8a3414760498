/*
 * Parameterless channel-context query carrying only the API name, version and flags, with session
 * required and ECODE off.
 */
package com.taobao.ju.android.common.model.queryChannelContext;

import com.taobao.ju.android.common.model.BaseNetRequest;

public class Request extends BaseNetRequest {
    public String API_NAME = "com.taobao.qogir.queryChannelContext";

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = true;
}
