// Stand-in for tmall netbus's mtop listener type (com.tmall.wireless.netbus.netListener): failures.
package com.tmall.wireless.netbus.netListener;

import mtopsdk.mtop.domain.MtopResponse;

public interface ITMMtopDefaultListener extends ITMNetListener {
    void onFailed(MtopResponse response, int retCode, String retMsg);

    void onSessionFailed(MtopResponse response);
}
