// Stand-in for the photo picker's setup (com.taobao.android.pissarro.external, not in the tree): the app's adapters go
// into the port registry.
package com.taobao.android.pissarro.external;

import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.adaptive.image.ImageLoader;
import com.taobao.android.pissarro.adaptive.network.NetworkLoader;
import com.taobao.android.pissarro.adaptive.stat.Statistic;

public class PissarroConfig {
    private static final PissarroConfig instance = new PissarroConfig();

    public static PissarroConfig instance() {
        return instance;
    }

    public PissarroConfig setImageLoader(ImageLoader loader) {
        AdapterRegistry.instance().imageLoader = loader;
        return this;
    }

    public PissarroConfig setNetworkLoader(NetworkLoader loader) {
        AdapterRegistry.instance().networkLoader = loader;
        return this;
    }

    public PissarroConfig setStatistic(Statistic statistic) {
        AdapterRegistry.instance().statistic = statistic;
        return this;
    }

    public PissarroConfig setDownloader(Downloader downloader) {
        AdapterRegistry.instance().downloader = downloader;
        return this;
    }
}
