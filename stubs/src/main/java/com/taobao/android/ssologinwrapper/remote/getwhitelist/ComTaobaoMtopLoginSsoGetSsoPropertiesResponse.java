// Stand-in for the SSO SDK's answer envelope of its properties.
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginSsoGetSsoPropertiesResponse extends BaseOutDo {

    public ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData data;

    @Override
    public ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData data) {
        this.data = data;
    }
}
