/*
 * Sets up the image library once per process from cloud config feature flags, in a fixed order.
 * First it sets the builders (HTTP loader, disk cache supplier, scheduler limits, bitmap pool
 * size) and calls build. After that it attaches monitors and the web image cache to the same disk
 * cache supplier, sets the pexode flags and registers the network speed listeners. sInited is set
 * only at the very end, and NetworkSpeedChangeListener reads it to ignore callbacks until then.
 */
package com.taobao.phenix.compat;

import android.app.Application;
import android.content.Context;

import anetwork.channel.cache.ImageCacheManager;
import anetwork.channel.monitor.Monitor;

import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.phenix.compat.mtop.MtopHttpLoader;

/**
 * Initializer to build Phenix according cloud center controller
 *
 */
public class PhenixInitializer {
    /**
     * Stays false if an exception escapes onCreate before its last step, so the next call runs the
     * whole setup again.
     */
    public static boolean sInited;

    /**
     * Returns false on the call that did the setup and true if it had already been done. Because
     * the method is synchronized on the class, concurrent callers run one after another.
     */
    public synchronized static boolean onCreate(Context context) {
        if (!sInited) {
            com.taobao.phenix.c.c.setFormatLog(new CompatFormatLog());
            com.taobao.phenix.c.c.setMinLevel(4);
            com.taobao.phenix.intf.c.instance().with(context);
            com.taobao.phenix.intf.c.instance().skipGenericTypeCheck(true);
            com.taobao.phenix.intf.c.instance().setModuleStrategySupplier(new CompatModuleStrategySupplier());
            // The loader, disk cache and scheduler steps each catch RuntimeException separately,
            // so a failure in one does not skip the others. Errors are not caught.
            try {
                com.taobao.phenix.intf.c.instance().httpLoaderBuilder().with(new MtopHttpLoader(context));
            } catch (RuntimeException t) {
                com.taobao.phenix.c.c.e("Initialize", "init http loader error=%s", t);
            }

            CompatDiskCacheSupplier diskCacheSupplier = new CompatDiskCacheSupplier();
            diskCacheSupplier.ensureInitialized();
            try {
                com.taobao.phenix.intf.c.instance().diskCacheBuilder().with(diskCacheSupplier);
            } catch (RuntimeException t) {
                com.taobao.phenix.c.c.e("Initialize","init disk cache error=%s", t);
            }

            try {
                setupScheduler(context);
            } catch (RuntimeException t) {
                com.taobao.phenix.c.c.e("Initialize", "init running scheduler error=%s", t);
            }

            // With feature 18 disabled, the bitmap pool's max size is set to 0.
            if (!CloudConfigCenter.getInstance(context).isFeatureEnabled(18)) {
                com.taobao.phenix.intf.c.instance().bitmapPoolBuilder().maxSize(0);
            }
            // Comes after every builder setting above. Monitoring and the web cache are set up
            // after it, on the supplier object that was already registered.
            com.taobao.phenix.intf.c.instance().build();

            // Must run before setupWebCache, which reads the monitor set here. In the other order
            // the monitor would be null and enableWebCache would be skipped.
            setupMonitoring(context, diskCacheSupplier);
            setupWebCache(context, diskCacheSupplier);

            // Features 15 and 19 are inverted (a disabled feature forces the degrade), while 16 is
            // passed through as is.
            com.taobao.pexode.b.forceDegrade2System(!CloudConfigCenter.getInstance(context).isFeatureEnabled(15));
            com.taobao.pexode.b.enableCancellability(CloudConfigCenter.getInstance(context).isFeatureEnabled(16));
            com.taobao.pexode.b.forceDegrade2NoAshmem(!CloudConfigCenter.getInstance(context).isFeatureEnabled(19));
            com.taobao.pexode.b.setBytesPool(com.taobao.phenix.intf.c.instance().bytesPoolBuilder().build());
            com.taobao.pexode.b.prepare(context);

            registerNetworkListeners();
            com.taobao.phenix.c.c.i("Initialize", "PhenixInitializer onCreate complete with app=%s", context);

            sInited = true;
            return false;
        }
        return true;
    }

    private static void registerNetworkListeners() {
        Monitor.addListener(new NetworkSpeedChangeListener(), new SlowSpeedDetector());
    }

    private static void setupMonitoring(Context context, CompatDiskCacheSupplier diskCacheSupplier) {
        // A single coverage value configures both the image flow monitor and the cache monitor.
        int coverage = CloudConfigCenter.getInstance(context).getFeatureCoverage(13);
        com.taobao.phenix.c.c.i("Initialize", "cloud center feature[%d] coverage[%d]: monitor stat sampling", 13, coverage);
        StatImageFlowMonitor imageFlowMonitor = new StatImageFlowMonitor(coverage);
        StatCacheMonitor cacheMonitor = new StatCacheMonitor(coverage);
        imageFlowMonitor.setNavigationInfoObtainer(NavigationLifecycle.getInstance());
        ((Application) context).registerActivityLifecycleCallbacks(NavigationLifecycle.getInstance());
        imageFlowMonitor.setNonCriticalErrorReporter(new CompatNonCriticalErrorReporter(context));
        com.taobao.phenix.intf.c.instance().setImageFlowMonitor(imageFlowMonitor);
        diskCacheSupplier.setCacheMonitor(cacheMonitor);
    }

    private static void setupWebCache(Context context, CompatDiskCacheSupplier diskCacheSupplier) {
        if (CloudConfigCenter.getInstance(context).isFeatureEnabled(11)) {
            // Id 0x11 is the first entry, named "top1".
            ImageCacheManager.setCache(diskCacheSupplier.get((1 << 4) | (1 << 0)));
            StatCacheMonitor cacheMonitor = diskCacheSupplier.getCacheMonitor();
            if (cacheMonitor != null) {
                cacheMonitor.enableWebCache(true);
            }
            com.taobao.phenix.c.c.i("Initialize", "cloud center enabled feature[%d]: cache web image", 11);
        }
    }

    private static void setupScheduler(Context context) {
        boolean unifyThread = CloudConfigCenter.getInstance(context).isFeatureEnabled(12);
        if (unifyThread) {
            com.taobao.phenix.intf.c.instance().schedulerBuilder().central(CentralScheduler.getInstance());
            com.taobao.phenix.c.c.i("Initialize", "cloud center enabled feature[%d]: unify thread pool", 12);
        }

        int maxRunning, maxDecodeRunning, maxNetworkAtFast, maxNetworkAtSlow;
        // Stays 0 when the online stat or its performanceInfo is missing, which selects the first
        // (default) tier.
        int deviceScore = 0;
        if (OnLineMonitor.getOnLineStat() != null && OnLineMonitor.getOnLineStat().performanceInfo != null) {
            deviceScore = OnLineMonitor.getOnLineStat().performanceInfo.deviceScore;
        }
        // Tiers by score: for example, 50 gives 5/3/4/2 (running/decode/fast/slow). A score above
        // 90 gives 8/4/6/3 only with the unified thread pool, and otherwise falls back to the
        // default 6/3/5/2.
        if (deviceScore <= 0) { // normals
            maxRunning = 6;
            maxDecodeRunning = 3;
            maxNetworkAtFast = 5;
            maxNetworkAtSlow = 2;
        } else if (deviceScore <= 40) { // low-end
            maxRunning = 4;
            maxDecodeRunning = 2;
            maxNetworkAtFast = 3;
            maxNetworkAtSlow = 2;
        } else if (deviceScore <= 60) { // middle
            maxRunning = 5;
            maxDecodeRunning = 3;
            maxNetworkAtFast = 4;
            maxNetworkAtSlow = 2;
        } else if (deviceScore <= 75) { // better
            maxRunning = 6;
            maxDecodeRunning = 3;
            maxNetworkAtFast = 5;
            maxNetworkAtSlow = 3;
        } else if (deviceScore <= 90) { // best
            maxRunning = 7;
            maxDecodeRunning = 3;
            maxNetworkAtFast = 6;
            maxNetworkAtSlow = 3;
        } else if (unifyThread) { // xxx best
            maxRunning = 8;
            maxDecodeRunning = 4;
            maxNetworkAtFast = 6;
            maxNetworkAtSlow = 3;
        } else {
            maxRunning = 6;
            maxDecodeRunning = 3;
            maxNetworkAtFast = 5;
            maxNetworkAtSlow = 2;
        }
        // Stays -1 unless feature 14 is enabled, in which case it becomes 25000.
        int networkRunningExpired = -1;
        if (CloudConfigCenter.getInstance(context).isFeatureEnabled(14)) {
            networkRunningExpired = 25000;
        }

        com.taobao.phenix.c.c.i("Initialize", "setup max running=%d, decode=%d, fast network=%d, slow network=%d, network expired=%d, score=%d",
            maxRunning, maxDecodeRunning, maxNetworkAtFast, maxNetworkAtSlow, networkRunningExpired, deviceScore);
        // Only configures the builder. The limits take effect when onCreate calls build
        // afterwards.
        com.taobao.phenix.intf.c.instance().schedulerBuilder()
                .maxRunning(maxRunning)
                .maxDecodeRunning(maxDecodeRunning)
                .maxNetworkRunningAtFast(maxNetworkAtFast)
                .maxNetworkRunningAtSlow(maxNetworkAtSlow)
                .networkRunningExpired(networkRunningExpired);
    }
}
