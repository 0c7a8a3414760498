// Stand-in for the SSO SDK's answer envelope of a shared account's display.
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import mtopsdk.mtop.domain.BaseOutDo;

public class ComTaobaoMtopLoginSsoGetSsoViewInfoResponse extends BaseOutDo {

    public ComTaobaoMtopLoginSsoGetSsoViewInfoResponseData data;

    @Override
    public ComTaobaoMtopLoginSsoGetSsoViewInfoResponseData getData() {
        return data;
    }

    public void setData(ComTaobaoMtopLoginSsoGetSsoViewInfoResponseData data) {
        this.data = data;
    }
}
