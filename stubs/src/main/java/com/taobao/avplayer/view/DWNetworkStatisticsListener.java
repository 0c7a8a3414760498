// Stand-in for the DW video SDK (com.taobao.avplayer; the video player is not rebuilt): the proxy's traffic of a video goes to the host's flow adapter.
package com.taobao.avplayer.view;

import com.taobao.avplayer.cache.library.HttpProxyCacheServer;

class DWNetworkStatisticsListener implements HttpProxyCacheServer.INetworkStatisticsListener {
    final DWContainer owner;

    DWNetworkStatisticsListener(DWContainer owner) {
        this.owner = owner;
    }

    @Override
    public void onNetworkStatistics(String url, long tbSize, long systemSize) {
        if (owner.getNetworkFlowAdapter() != null) {
            owner.getNetworkFlowAdapter().commitFlow(owner.getContext(), "DWVideo", url, tbSize, systemSize);
        }
    }
}
