/*
 * Process-wide holder for the current Config and two mode flags, plus static shortcuts to adapters
 * kept in AdapterRegistry. The single instance is created lazily by the nested holder class on the
 * first call to instance(). Setting a config whose definition mode is 1 turns the artwork flag on,
 * and getConfig supplies a default Config when none is set.
 */
package com.taobao.android.pissarro;

import com.taobao.android.pissarro.adaptive.defaults.DefaultStatistic;
import com.taobao.android.pissarro.adaptive.download.Downloader;
import com.taobao.android.pissarro.adaptive.image.ImageLoader;
import com.taobao.android.pissarro.adaptive.network.NetworkLoader;
import com.taobao.android.pissarro.adaptive.stat.Statistic;
import com.taobao.android.pissarro.external.AdapterRegistry;
import com.taobao.android.pissarro.external.Config;

public class PissarroConfigManager {

    public static final String TAG = PissarroConfigManager.class.getSimpleName();
    private Config config;
    /**
     * Set true only by setConfig or setArtwork; a later config with another mode, or null, does
     * not clear it.
     */
    private boolean artwork = false;
    private boolean mixtureMode = false;

    private PissarroConfigManager() {

    }

    public static PissarroConfigManager instance() {
        return InstanceHolder.sInstance;
    }

    public static ImageLoader getImageLoader() {
        return AdapterRegistry.instance().getImageLoader();
    }

    public static NetworkLoader getNetworkLoader() {
        return AdapterRegistry.instance().getNetworkLoader();
    }

    public static Downloader getDownloader() {
        return AdapterRegistry.instance().getDownloader();
    }

    public Config getConfig() {
        // A default is built on the first read without a config and kept until setConfig replaces
        // it; setConfig(null) makes the next read build another one.
        if (config == null) {
            config = new Config.Builder().build();
        }
        return config;
    }

    public PissarroConfigManager setConfig(Config config) {
        this.config = config;
        if (config != null && config.getDefinitionMode() == 1) {
            artwork = true;
        }
        return this;
    }

    public boolean isArtwork() {
        return artwork;
    }

    public void setArtwork(boolean artwork) {
        this.artwork = artwork;
    }

    public void setMixtureMode(boolean mixtureMode) {
        this.mixtureMode = mixtureMode;
    }

    public boolean isMixtureMode() {
        return mixtureMode;
    }

    public Statistic getStatistic() {
        Statistic statistic = AdapterRegistry.instance().getStatistic();
        // With no registered statistic, each call returns a new DefaultStatistic rather than a
        // cached one.
        if (statistic == null) {
            statistic = new DefaultStatistic();
        }
        return statistic;
    }

    /**
     * JVM class initialization creates sInstance on first access to this holder, giving a lazy
     * singleton without explicit locking.
     */
    private static class InstanceHolder {
        public static PissarroConfigManager sInstance = new PissarroConfigManager();
    }
}
