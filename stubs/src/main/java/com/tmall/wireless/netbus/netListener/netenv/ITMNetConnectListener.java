// Stand-in for tmall netbus's connectivity listener type (com.tmall.wireless.netbus.netListener.netenv).
package com.tmall.wireless.netbus.netListener.netenv;

public interface ITMNetConnectListener {
    void onNetConnectFailed();
}
