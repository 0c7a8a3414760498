// Stand-in for Phenix's engine setup (com.taobao.phenix.intf, a patched name): no caches, pools or schedulers; build() hands
// image loads to the http loader set up (the server stand-in), a file path's to the disk.
package com.taobao.phenix.intf;

import android.content.Context;

import com.taobao.phenix.compat.mtop.MtopHttpLoader;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.rxm.schedule.SchedulerSupplier;

public class c {
    private static final c instance = new c();
    private Context context;
    private final HttpLoaderBuilder httpLoaderBuilder = new HttpLoaderBuilder();
    private final DiskCacheBuilder diskCacheBuilder = new DiskCacheBuilder();
    private final SchedulerBuilder schedulerBuilder = new SchedulerBuilder();
    private final PoolBuilder bitmapPoolBuilder = new PoolBuilder();
    private final PoolBuilder bytesPoolBuilder = new PoolBuilder();

    public static c instance() {
        return instance;
    }

    /** The image that the memory cache holds for the url: the stand-in keeps none. */
    public android.graphics.drawable.BitmapDrawable fetchMemCache(String url) {
        return null;
    }

    public PhenixCreator load(String url) {
        return Phenix.instance().load(url);
    }

    public c with(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public Context applicationContext() {
        return context;
    }

    public c skipGenericTypeCheck(boolean skip) {
        return this;
    }

    public c setModuleStrategySupplier(Object supplier) {
        return this;
    }

    public c setImageFlowMonitor(Object monitor) {
        return this;
    }

    public HttpLoaderBuilder httpLoaderBuilder() {
        return httpLoaderBuilder;
    }

    public DiskCacheBuilder diskCacheBuilder() {
        return diskCacheBuilder;
    }

    public SchedulerBuilder schedulerBuilder() {
        return schedulerBuilder;
    }

    public PoolBuilder bitmapPoolBuilder() {
        return bitmapPoolBuilder;
    }

    public PoolBuilder bytesPoolBuilder() {
        return bytesPoolBuilder;
    }

    public synchronized void build() {
        final MtopHttpLoader loader = httpLoaderBuilder.loader;
        Phenix.setImageSource(url -> url.startsWith("/") ? java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(url))
                : loader == null ? null : loader.fetch(url));
    }

    public static class HttpLoaderBuilder {
        MtopHttpLoader loader;

        public HttpLoaderBuilder with(MtopHttpLoader loader) {
            this.loader = loader;
            return this;
        }
    }

    public static class DiskCacheBuilder {
        public DiskCacheBuilder with(DiskCacheSupplier supplier) {
            return this;
        }
    }

    public static class SchedulerBuilder implements SchedulerSupplier {
        public SchedulerBuilder central(Object scheduler) { return this; }
        public SchedulerBuilder maxRunning(int n) { return this; }
        public SchedulerBuilder maxDecodeRunning(int n) { return this; }
        public SchedulerBuilder maxNetworkRunningAtFast(int n) { return this; }
        public SchedulerBuilder maxNetworkRunningAtSlow(int n) { return this; }
        public SchedulerBuilder networkRunningExpired(int ms) { return this; }

        public SchedulerSupplier build() {
            return this;
        }
    }

    public static class PoolBuilder {
        public PoolBuilder maxSize(int size) { return this; }
        public Object build() { return null; }
    }
}
