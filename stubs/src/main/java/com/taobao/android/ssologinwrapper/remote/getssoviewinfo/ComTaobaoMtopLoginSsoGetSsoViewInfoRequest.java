// Stand-in for the SSO SDK's mtop request for a shared account's display (the fields its caller sets; no SSO API is served).
package com.taobao.android.ssologinwrapper.remote.getssoviewinfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginSsoGetSsoViewInfoRequest implements IMTOPDataObject {

    public String umidToken;
    public String apdid;
    public String ssoToken;
}
