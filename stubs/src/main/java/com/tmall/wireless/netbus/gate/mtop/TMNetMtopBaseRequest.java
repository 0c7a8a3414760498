// Stand-in for tmall netbus's mtop request base (com.tmall.wireless.netbus.gate.mtop): a request to the mtop gateway,
// optionally to another domain.
package com.tmall.wireless.netbus.gate.mtop;

import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetGateType;

public class TMNetMtopBaseRequest extends TMNetBaseRequest {
    private String mCustomDomain;

    public TMNetMtopBaseRequest() {
        mGateType = TMNetGateType.MTOP;
    }

    public String getmCustomDomain() {
        return mCustomDomain;
    }

    public void setmCustomDomain(String customDomain) {
        mCustomDomain = customDomain;
    }
}
