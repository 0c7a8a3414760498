// Stand-in for the SSO SDK's answer data ComTaobaoMtopSSOV2ApplySsoTokenResponseData (no caller reads its fields; there is no SSO server).
package com.taobao.android.sso.v2.model;

public class ComTaobaoMtopSSOV2ApplySsoTokenResponseData {
}
