// Stand-in for tmall netbus's mtop listener type (com.tmall.wireless.netbus.netListener): answers with bound data.
package com.tmall.wireless.netbus.netListener;

import mtopsdk.mtop.domain.MtopResponse;

public interface ITMMtopListener extends ITMMtopDefaultListener {
    void onSuccess(MtopResponse response, Object data);

    void onCache(MtopResponse response, Object data);
}
