// Stand-in for anet's address strategy (anet.channel.strategy.IPConnStrategy, in no part): an address with a port.
package anet.channel.strategy;

public class IPConnStrategy implements IConnStrategy {

    /** The push channel's default port. */
    static final int DEFAULT_ACCS_PORT = 443;

    final String ip;
    final int port;

    IPConnStrategy(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String getIp() {
        return ip;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return ip + ":" + port;
    }

    public static class Factory {

        public static IPConnStrategy createDftAccsStrategy(String ip) {
            return new IPConnStrategy(ip, DEFAULT_ACCS_PORT);
        }

        /** Null without an address or a port. */
        public static IPConnStrategy createIpStrategy(String ip, StrategyResultParser.Aisles aisles) {
            if (ip == null || aisles == null || aisles.port <= 0) {
                return null;
            }
            return new IPConnStrategy(ip, aisles.port);
        }
    }
}
