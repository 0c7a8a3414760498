// Stand-in for anet's parsed HTTPDNS answer (anet.channel.strategy.StrategyResultParser, in no part): per host its
// addresses and the ports (aisles) to try them on.
package anet.channel.strategy;

public class StrategyResultParser {

    public static class Aisles {
        public int port;
        public String protocol;
    }

    public static class DnsInfo {
        public String host;
        public String[] ips;
        public Aisles[] aisleses;
        public String safeAisles;
    }

    public static class HttpDnsResponse {
        public DnsInfo[] dnsInfo;
    }
}
