// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the proxy's download speed goes to the debug info listeners.
package com.taobao.avplayer.view;

import com.taobao.avplayer.cache.library.HttpProxyCacheServer;

class DWNetworkSpeedListener implements HttpProxyCacheServer.INetworkSpeedListener {
    final DWContainer owner;

    DWNetworkSpeedListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkSpeedUpdate(int rate, long cachedSeconds) {
        owner.notifyVideoDownloadingForDebug(rate, cachedSeconds);
    }
}
