/*
 * Describes the password login call, with version "v3" and both flags false, and public fields for
 * the username, password, check code and its id, and two tokens.
 */
package com.taobao.ju.android.common.model.sys.login;

import com.taobao.ju.android.common.model.BaseNetRequest;

/**
 * 登录接口
 */
public class Request extends BaseNetRequest {

    private String API_NAME = "com.taobao.client.sys.login";
    private String VERSION = "v3";

    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    public String username;
    public String password;
    public String checkCode;
    public String checkCodeId;
    public String token;
    public String topToken;
}
