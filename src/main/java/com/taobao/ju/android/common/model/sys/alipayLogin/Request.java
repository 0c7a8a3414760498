/*
 * Describes an Alipay single-sign-on login call: a private API name, version "1.0" and two false
 * flags, plus public fields holding the username, tokens, authorization code and app id.
 */
package com.taobao.ju.android.common.model.sys.alipayLogin;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 用支付宝会话登录
 */
public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.mtop.login.alipaySsoLogin";
    private String VERSION = "1.0";

    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String username;
    public String topToken;
    public String authorizationCode;
    public String appId;
    public boolean needCookie;
}
