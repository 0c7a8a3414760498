// Stand-in for the SSO SDK's mtop request that invalidates a shared token (the fields its caller sets; no SSO API is served).
package com.taobao.android.ssologinwrapper.remote.invalidssotoken;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginSsoInvalidSsoTokenRequest implements IMTOPDataObject {

    public String ttid;
    public String umidToken;
    public String apdid;
    public String ssoToken;
}
