// Stand-in for anet's StrategyCenter (outside code that nobody holds): turns a scheme-relative url into a full one.
package anet.channel.strategy;

public class StrategyCenter {
    private static final StrategyCenter instance = new StrategyCenter();

    public static StrategyCenter getInstance() {
        return instance;
    }

    public String getFormalizeUrl(String url) {
        return url != null && url.startsWith("//") ? "http:" + url : url;
    }

    /** Asks the HTTPDNS server again for the host: there is none, so nothing changes. */
    public void forceRefreshStrategy(String host) {
    }

    /** The HTTPDNS strategies of the host: none, there is no HTTPDNS server. */
    public java.util.List<IConnStrategy> getConnStrategyListByHost(String host) {
        return java.util.Collections.emptyList();
    }
}
