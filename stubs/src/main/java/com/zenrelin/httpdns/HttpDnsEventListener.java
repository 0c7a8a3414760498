// Stand-in for the HTTPDNS client's event listener (in no part).
package com.zenrelin.httpdns;

public interface HttpDnsEventListener {

    void getMessageFromHttpDns(DnsEvent event);
}
