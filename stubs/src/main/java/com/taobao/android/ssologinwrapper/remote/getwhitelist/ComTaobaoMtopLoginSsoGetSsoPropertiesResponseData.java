// Stand-in for the SSO SDK's answer data of its properties: https use, token lifetime (seconds), white-list version and
// the signatures of the apps allowed to share.
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import java.util.List;

public class ComTaobaoMtopLoginSsoGetSsoPropertiesResponseData {

    public boolean httpsSupport;
    public long ssoExpireTime;
    public String version;
    private List<String> signatures;

    public List<String> getSignatures() {
        return signatures;
    }

    public void setSignatures(List<String> signatures) {
        this.signatures = signatures;
    }
}
