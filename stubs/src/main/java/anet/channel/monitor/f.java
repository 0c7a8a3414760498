// Stand-in for anet's speed filter (named f by its callers): decides which speed counts as slow.
package anet.channel.monitor;

public abstract class f {

    public abstract boolean detectNetSpeedSlow(double netSpeed);
}
