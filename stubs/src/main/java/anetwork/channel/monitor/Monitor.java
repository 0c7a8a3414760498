// Stand-in for anetwork's speed Monitor: the in-process server is the only peer, so the speed never changes and counts as fast.
// A status listener hears each connectivity change that the held NetworkStatusHelper sees.
package anetwork.channel.monitor;

import anet.channel.monitor.INetworkQualityChangeListener;
import anet.channel.monitor.NetworkSpeed;
import anet.channel.monitor.f;
import anet.channel.util.NetworkStatusHelper;

public class Monitor {

    public static void addListener(INetworkQualityChangeListener listener, f filter) {
    }

    public static void addListener(final INetworkStatusListener listener) {
        NetworkStatusHelper.addStatusChangeListener(new NetworkStatusHelper.INetworkStatusChangeListener() {
            @Override
            public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus status) {
                listener.onNetworkStatusChanged(status);
            }
        });
    }

    public static NetworkSpeed getNetSpeed() {
        return NetworkSpeed.Fast;
    }

    public static double getNetSpeedValue() {
        return 1024D;
    }
}
