// Stand-in for the SSO SDK's answer envelope of SsoLogin: binds the gateway's data to ComTaobaoMtopSSOV2SsoLoginResponseData.
package com.taobao.android.sso.v2.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopSSOV2SsoLoginResponse extends BaseOutDo {

    private ComTaobaoMtopSSOV2SsoLoginResponseData data;

    @Override
    public ComTaobaoMtopSSOV2SsoLoginResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopSSOV2SsoLoginResponseData data) {
        this.data = data;
    }
}
