// Stand-in for tmall netbus's request listener type (com.tmall.wireless.netbus.netListener).
package com.tmall.wireless.netbus.netListener;

public interface ITMNetListener {
    void onPreExecute();

    void cancelRequest();
}
