// Stand-in for anet's connection types (anet.channel.entity.ConnType, in no part).
package anet.channel.entity;

public enum ConnType {
    HTTP, HTTPS, SPDY, SPDY_CDN_0RTT, SPDY_CDN_1RTT;

    /** The type an HTTPDNS aisle's protocol names; plain HTTP for an unknown one. */
    public static ConnType valueOfProtocol(String protocol) {
        if (protocol == null) {
            return HTTP;
        }
        switch (protocol.toLowerCase(java.util.Locale.US)) {
            case "https": return HTTPS;
            case "spdy": return SPDY;
            case "0rtt": return SPDY_CDN_0RTT;
            case "1rtt": return SPDY_CDN_1RTT;
            default: return HTTP;
        }
    }
}
