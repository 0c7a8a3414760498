// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the local caching proxy for video urls. Nothing is cached here: a url is played as it is, so the speed and
// statistics listeners are kept but never called.
package com.taobao.avplayer.cache.library;

import java.util.ArrayList;
import java.util.List;

public class HttpProxyCacheServer {
    public interface INetworkSpeedListener {
        void onNetworkSpeedUpdate(int rate, long cachedSeconds);
    }

    public interface INetworkStatisticsListener {
        void onNetworkStatistics(String url, long tbSize, long systemSize);
    }

    private final List<INetworkSpeedListener> speedListeners = new ArrayList<INetworkSpeedListener>();
    private final List<INetworkStatisticsListener> statisticsListeners = new ArrayList<INetworkStatisticsListener>();

    public String getProxyUrl(String url) {
        return url;
    }

    public void registerNetworkSpeedListener(INetworkSpeedListener listener) {
        speedListeners.add(listener);
    }

    public void unregisterNetworkSpeedListener(INetworkSpeedListener listener) {
        speedListeners.remove(listener);
    }

    public void registerNetworkStatisticsListener(INetworkStatisticsListener listener) {
        statisticsListeners.add(listener);
    }

    public void unregisterNetworkStatisticsListener(INetworkStatisticsListener listener) {
        statisticsListeners.remove(listener);
    }
}
