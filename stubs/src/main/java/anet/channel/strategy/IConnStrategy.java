// Stand-in for anet's way to reach a host (anet.channel.strategy.IConnStrategy, in no part): an address, port and connection type.
package anet.channel.strategy;

public interface IConnStrategy {

    String getIp();

    int getPort();

    anet.channel.entity.ConnType getConnType();
}
