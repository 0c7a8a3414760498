// Stand-in for anet's address strategy (anet.channel.strategy.IPConnStrategy, in no part): an address with a port and its connection type.
package anet.channel.strategy;

import anet.channel.entity.ConnType;

public class IPConnStrategy implements IConnStrategy {

    /** The push channel's default port. */
    static final int DEFAULT_ACCS_PORT = 443;

    final String ip;
    final int port;
    final ConnType connType;

    IPConnStrategy(String ip, int port, ConnType connType) {
        this.ip = ip;
        this.port = port;
        this.connType = connType;
    }

    @Override
    public ConnType getConnType() {
        return connType;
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
            return new IPConnStrategy(ip, DEFAULT_ACCS_PORT, ConnType.HTTPS);
        }

        /** Null without an address or a port. */
        public static IPConnStrategy createIpStrategy(String ip, StrategyResultParser.Aisles aisles) {
            if (ip == null || aisles == null || aisles.port <= 0) {
                return null;
            }
            return new IPConnStrategy(ip, aisles.port, ConnType.valueOfProtocol(aisles.protocol));
        }
    }
}
