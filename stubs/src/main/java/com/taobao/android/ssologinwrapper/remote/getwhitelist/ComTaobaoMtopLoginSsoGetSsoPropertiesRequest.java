// Stand-in for the SSO SDK's mtop request for its properties and white list (the fields its caller sets; no SSO API is served).
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ComTaobaoMtopLoginSsoGetSsoPropertiesRequest implements IMTOPDataObject {

    public String version;
    public long platform;
}
