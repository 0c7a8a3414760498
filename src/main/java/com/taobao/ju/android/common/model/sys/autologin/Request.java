/*
 * Describes the quick-login call, with version "v3" and both flags false; needCookie starts true,
 * while the Alipay request's needCookie defaults to false.
 */
package com.taobao.ju.android.common.model.sys.autologin;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 快速登录接口
 */
public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.client.sys.autoLogin";
    private String VERSION = "v3";

    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String token;
    public String topToken;
    public boolean needCookie = true;
}
