// Stand-in for the SSO SDK's answer envelope of ApplySsoToken: binds the gateway's data to ComTaobaoMtopSSOV2ApplySsoTokenResponseData.
package com.taobao.android.sso.v2.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopSSOV2ApplySsoTokenResponse extends BaseOutDo {

    private ComTaobaoMtopSSOV2ApplySsoTokenResponseData data;

    @Override
    public ComTaobaoMtopSSOV2ApplySsoTokenResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopSSOV2ApplySsoTokenResponseData data) {
        this.data = data;
    }
}
