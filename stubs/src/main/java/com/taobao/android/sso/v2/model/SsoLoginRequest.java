// Stand-in for the SSO SDK's sign-in request com.taobao.android.sso.v2.model.SsoLoginRequest: the token's holder id.
package com.taobao.android.sso.v2.model;

public class SsoLoginRequest {

    public String hid;
}
