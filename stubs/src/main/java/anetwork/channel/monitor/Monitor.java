// Stand-in for anetwork's speed Monitor: the in-process server is the only peer, so the speed never changes and counts as fast.
package anetwork.channel.monitor;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;
import anet.channel.monitor.f;

public class Monitor {

    public static void addListener(INetworkQualityChangeListener listener, f filter) {
    }

    public static NetworkSpeed getNetSpeed() {
        return NetworkSpeed.Fast;
    }

    public static double getNetSpeedValue() {
        return 1024D;
    }
}
