/*
 * Describes the app-token call, with version "*" and both flags false; the public key field is the
 * only value a caller sets.
 */
package com.taobao.ju.android.common.model.sys.apptoken;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 获取用户appToken
 */
public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.client.sys.getAppToken";
    private String VERSION = "*";

    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String key;
}
