// Stand-in for tmall netbus's http method kind (com.tmall.wireless.netbus.base).
package com.tmall.wireless.netbus.base;

public enum TMNetHttpType {
    GET, POST
}
