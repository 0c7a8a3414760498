// Stand-in for the SSO SDK's mtop request of a sign-in by token (the fields its caller sets; there is no SSO server).
package com.taobao.android.sso.v2.model;

import com.ali.user.mobile.rpc.login.model.WSecurityData;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopSSOV2SsoLoginRequest implements IMTOPDataObject {

    public String hid;
    public SsoLoginRequest tokenInfo;
    public WSecurityData riskControlInfo;
    public Map<String, String> ext;
}
