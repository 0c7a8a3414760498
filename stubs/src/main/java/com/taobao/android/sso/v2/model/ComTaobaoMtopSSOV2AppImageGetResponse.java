// Stand-in for the SSO SDK's answer envelope of AppImageGet: binds the gateway's data to ComTaobaoMtopSSOV2AppImageGetResponseData.
package com.taobao.android.sso.v2.model;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopSSOV2AppImageGetResponse extends BaseOutDo {

    private ComTaobaoMtopSSOV2AppImageGetResponseData data;

    @Override
    public ComTaobaoMtopSSOV2AppImageGetResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopSSOV2AppImageGetResponseData data) {
        this.data = data;
    }
}
