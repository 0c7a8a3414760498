/*
 * Static factory that picks one of two implementations for each Ant component by a boolean flag,
 * so callers depend only on the base types.
 */
package com.tmall.wireless.ant.internal.factory;

import android.content.Context;

import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.NativeBucketFetcher;
import com.tmall.wireless.ant.internal.bucket.WebBucketFetcher;
import com.tmall.wireless.ant.internal.bucket.experiment.NativeCacheBucket;
import com.tmall.wireless.ant.internal.bucket.experiment.RemoteWebBucketFetcher;
import com.tmall.wireless.ant.internal.bucket.group.CachedGroupBucket;
import com.tmall.wireless.ant.internal.bucket.group.ExperimentGroupBucket;
import com.tmall.wireless.ant.internal.config.AntConfigStore;
import com.tmall.wireless.ant.internal.config.primary.DefaultAntStore;
import com.tmall.wireless.ant.internal.config.alternate.AltAntStore;
import com.tmall.wireless.ant.internal.evaluator.DelegatingEvaluator;
import com.tmall.wireless.ant.internal.evaluator.Evaluator;
import com.tmall.wireless.ant.internal.fetcher.AntUpdater;
import com.tmall.wireless.ant.internal.fetcher.basic.DefaultAntUpdater;
import com.tmall.wireless.ant.internal.fetcher.pull.PullAntUpdater;
import com.tmall.wireless.ant.lifecycle.AntConfigBuilder;
import com.tmall.wireless.ant.notifier.ComponentNotifier;

public class AntFactory {
    /**
     * True gives DefaultAntStore, false gives AltAntStore.
     */
    public static AntConfigStore createAntStore(Context context, boolean useDefaultStore) {
        return useDefaultStore ? new DefaultAntStore(context) : new AltAntStore(context);
    }

    /**
     * Group-bucket mode gives CachedGroupBucket, otherwise NativeCacheBucket. Both are returned as
     * NativeBucketFetcher and share the given reader.
     */
    public static NativeBucketFetcher createNativeBucketFetcher(Context context, BucketFetcherReader reader, boolean useGroupBucket) {
        return useGroupBucket ? new CachedGroupBucket(context, reader) : new NativeCacheBucket(context, reader);
    }

    /**
     * The same flag picks the web fetcher: ExperimentGroupBucket or RemoteWebBucketFetcher.
     */
    public static WebBucketFetcher createWebBucketFetcher(Context context, BucketFetcherReader reader, boolean useGroupBucket) {
        return useGroupBucket ? new ExperimentGroupBucket(context, reader) : new RemoteWebBucketFetcher(context, reader);
    }

    /**
     * Only the pull-mode updater receives the config builder; the default updater is not given it.
     */
    public static AntUpdater createAntUpdate(Context context, AntConfigStore antStore, ComponentNotifier notifier, AntConfigBuilder configBuiler, boolean usePullMode) {
        return usePullMode ? new PullAntUpdater(context, antStore, notifier, configBuiler) : new DefaultAntUpdater(context, antStore, notifier);
    }

    /**
     * True gives the base Evaluator, which returns false for any criteria. False gives
     * DelegatingEvaluator, which loads local crowd info when it is created.
     */
    public static Evaluator createAntEvaluator(Context context, boolean useLocalEvaluator) {
        return useLocalEvaluator ? new Evaluator(context) : new DelegatingEvaluator(context);
    }
}
