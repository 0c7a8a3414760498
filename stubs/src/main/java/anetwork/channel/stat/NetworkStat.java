// Stand-in for anetwork's per-url network statistics (anetwork.channel.stat): the network stand-in keeps none, so
// there is nothing to reset.
package anetwork.channel.stat;

public class NetworkStat {
    private static final NetworkStat INSTANCE = new NetworkStat();

    public static NetworkStat getNetworkStat() {
        return INSTANCE;
    }

    public void reset(String key) {
    }
}
