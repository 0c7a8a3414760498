// Stand-in for the photo picker's port registry (com.taobao.android.pissarro.external, not in the tree): the image,
// server, tracking and download adapters that the app hands it.
package com.taobao.android.pissarro.external;

import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.adaptive.image.ImageLoader;
import com.taobao.android.pissarro.adaptive.network.NetworkLoader;
import com.taobao.android.pissarro.adaptive.stat.Statistic;

public class AdapterRegistry {
    private static final AdapterRegistry instance = new AdapterRegistry();
    ImageLoader imageLoader;
    NetworkLoader networkLoader;
    Statistic statistic;
    Downloader downloader;

    public static AdapterRegistry instance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public NetworkLoader getNetworkLoader() {
        return networkLoader;
    }

    public Statistic getStatistic() {
        return statistic;
    }

    public Downloader getDownloader() {
        return downloader;
    }
}
