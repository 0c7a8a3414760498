/*
 * Native bucket fetcher for the push mode. It returns the whole experiment list stored in the
 * reader's native cache under the key that ExperimentItem.createKey builds from the group and
 * experiment key.
 */
package com.tmall.wireless.ant.internal.bucket.push;

import android.content.Context;

import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.NativeBucketFetcher;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentItem;

import java.util.List;
import java.util.Map;

public class PushNativeBucketFetcher extends NativeBucketFetcher {
    public PushNativeBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    public List<Experiment> getExperiments(String orangeGroup, String expKey) {
        List<Experiment> experiments = null;
        Map<String, List<Experiment>> experimentsMap = bucketFetcherReader.getNativeCache();
        // Null comes back when the cache is null or empty or has no entry for the key. Otherwise
        // the list is returned exactly as the map holds it.
        if (experimentsMap != null && !experimentsMap.isEmpty()) {
            experiments = experimentsMap.get(ExperimentItem.createKey(orangeGroup, expKey));
        }
        return experiments;
    }
}
