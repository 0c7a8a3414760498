// Stand-in for anet's strategies of one host (anet.channel.strategy.IHostStrategy, in no part).
package anet.channel.strategy;

public interface IHostStrategy {

    /** Whether every address of the host has failed. */
    boolean isAllUnavailable();
}
