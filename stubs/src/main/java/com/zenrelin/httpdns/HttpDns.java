// Stand-in for the HTTPDNS client (com.zenrelin.httpdns.HttpDns, in no part): there is no HTTPDNS server, so no host
// gets an address from it and callers connect through the device's own resolver.
package com.zenrelin.httpdns;

import java.util.ArrayList;
import java.util.List;

public class HttpDns {

    private static final HttpDns instance = new HttpDns();

    private final List<HttpDnsEventListener> listeners = new ArrayList<HttpDnsEventListener>();
    private String hosts = "";

    public static HttpDns getInstance() {
        return instance;
    }

    public void setHosts(String hosts) {
        this.hosts = hosts == null ? "" : hosts;
    }

    public synchronized void addListener(HttpDnsEventListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** The address that HTTPDNS gives the host: none. */
    public String getIpByHttpDns(String host) {
        return null;
    }

    public boolean isSupportSpdy(String ip) {
        return false;
    }

    public void SetErrorByHost(String host) {
    }
}
