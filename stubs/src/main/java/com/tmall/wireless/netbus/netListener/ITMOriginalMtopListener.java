// Stand-in for tmall netbus's mtop listener type (com.tmall.wireless.netbus.netListener): answers as they came.
package com.tmall.wireless.netbus.netListener;

import mtopsdk.mtop.domain.MtopResponse;

public interface ITMOriginalMtopListener extends ITMMtopDefaultListener {
    void onSuccess(MtopResponse response);

    void onCache(MtopResponse response);
}
