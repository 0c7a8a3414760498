/*
 * Picks one experiment group for a group id and unit id directly from the reader's native
 * experiment cache. It does not go through getExperiments, which here always returns null.
 */
package com.tmall.wireless.ant.internal.bucket.group;

import android.content.Context;

import com.tmall.wireless.ant.model.CacheKeys;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.NativeBucketFetcher;

import java.util.List;
import java.util.Map;

public class CachedGroupBucket extends NativeBucketFetcher {

    public CachedGroupBucket(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    protected List<Experiment> getExperiments(String groupId, String unitId) {
        return null;
    }

    @Override
    protected ExperimentGroup matchGroup(String groupId, String unitId) {
        // Takes the first group of the first experiment stored under the combined key. For a list
        // [e1, e2] where e1.groups is [gA, gB], gA is returned. A null or empty cache, experiment
        // list or group list leaves the result null.
        ExperimentGroup result = null;
        Map<String, List<Experiment>> cache = reader.getNativeCache();
        if (cache != null && !cache.isEmpty()) {
            List<Experiment> product = cache.get(CacheKeys.createKey(groupId, unitId));
            if (product != null && !product.isEmpty()) {
                List<ExperimentGroup> sourceGroups = product.get(0).groups;
                result = sourceGroups != null && !sourceGroups.isEmpty() ? sourceGroups.get(0) : null;
            }
        }
        return result;
    }
}
