// Stand-in for tmall netbus's anti-attack listener type (com.tmall.wireless.netbus.netListener.special): given the
// check-code page's url.
package com.tmall.wireless.netbus.netListener.special;

public interface IProtectAtteckListener {
    void needCheckCode(String url);
}
