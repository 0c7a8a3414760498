/*
 * Request body for the MTOP call that applies for an SSO token; the API name, version and encode
 * and session flags sit as public fields beside the token request, risk data and extra map.
 */
package com.taobao.android.sso.v2.model;

import com.ali.user.mobile.rpc.login.model.WSecurityData;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopSSOV2ApplySsoTokenRequest implements IMTOPDataObject {

    public String API_NAME = "com.taobao.mtop.mLoginTokenService.applySsoTokenV2";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    public ApplySsoTokenRequest ssoTokenApplyRequest;
    public WSecurityData riskControlInfo = null;
    public Map<String, String> ext = null;
}
