// Stand-in for the SSO SDK's token application com.taobao.android.sso.v2.model.ApplySsoTokenRequest (no caller sets fields).
package com.taobao.android.sso.v2.model;

public class ApplySsoTokenRequest {
}
