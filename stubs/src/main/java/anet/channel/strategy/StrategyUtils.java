// Stand-in for anet's strategy helpers (anet.channel.strategy.StrategyUtils, in no part): the push channel's centre
// host is a setting, this machine by default.
package anet.channel.strategy;

public class StrategyUtils {

    public static String accsCenterHost = "localhost";

    public static String getACCSCenterHost() {
        return accsCenterHost;
    }

    public static boolean isACCSHost(String host) {
        return host != null && host.equalsIgnoreCase(accsCenterHost);
    }
}
