// Stand-in for anet's target of a connection event (anet.channel.strategy.EventTarget, in no part): its host.
package anet.channel.strategy;

public class EventTarget {

    public String host;

    public EventTarget(String host) {
        this.host = host;
    }
}
