// Stand-in for tmall netbus's gateway kind (com.tmall.wireless.netbus.base): only the mtop gateway is served.
package com.tmall.wireless.netbus.base;

public enum TMNetGateType {
    DEFAULT, MTOP
}
