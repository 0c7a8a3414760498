// Stand-in for anet's NetworkSpeed: the measured network quality.
package anet.channel.monitor;

public enum NetworkSpeed {
    Slow, Fast
}
