// Stand-in for the HTTPDNS client's event (in no part): what happened, as the text that is reported.
package com.zenrelin.httpdns;

public class DnsEvent {

    private final String report;

    public DnsEvent(String report) {
        this.report = report;
    }

    public String report() {
        return report;
    }
}
