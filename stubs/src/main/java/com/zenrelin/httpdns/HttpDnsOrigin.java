// Stand-in for the HTTPDNS client's address record (com.zenrelin.httpdns): one address that the HTTPDNS server gave a
// host. No HTTPDNS server answers here, so none is made by the client.
package com.zenrelin.httpdns;

public class HttpDnsOrigin {
    private final String originIP;

    public HttpDnsOrigin(String originIP) {
        this.originIP = originIP;
    }

    public String getOriginIP() {
        return originIP;
    }
}
