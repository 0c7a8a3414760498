// Stand-in for anetwork's network monitor listener type (anetwork.channel.monitor): told of connectivity changes
// (the held NetworkStatusHelper's) and of quality changes.
package anetwork.channel.monitor;

import anet.channel.monitor.NetworkSpeed;
import anet.channel.util.NetworkStatusHelper;

public interface INetworkStatusListener {
    void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus status);

    void onNetworkQualityChanged(NetworkSpeed speed);
}
