/*
 * Resolves the experiments for a key and unit id from the native experiment cache that the shared
 * reader exposes, and returns null when there is nothing to find.
 */
package com.tmall.wireless.ant.internal.bucket.experiment;

import android.content.Context;

import com.tmall.wireless.ant.model.CacheKeys;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.NativeBucketFetcher;

import java.util.List;
import java.util.Map;

public class NativeCacheBucket extends NativeBucketFetcher {

    public NativeCacheBucket(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    public List<Experiment> getExperiments(String key, String unitId) {
        Map<String, List<Experiment>> cache = reader.getNativeCache();
        // Null comes back when the cache is null or empty, or when it holds no entry for the
        // combined key built by CacheKeys.createKey.
        return cache != null && !cache.isEmpty() ? cache.get(CacheKeys.createKey(key, unitId)) : null;
    }
}
