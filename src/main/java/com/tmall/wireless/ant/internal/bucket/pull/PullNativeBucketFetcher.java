/*
 * Native bucket fetcher for the pull mode that picks the effective group straight from the
 * reader's native cache instead of going through an experiment list. It builds the lookup key from
 * the group and experiment key, and the first group of the first matching experiment wins.
 */
package com.tmall.wireless.ant.internal.bucket.pull;

import android.content.Context;

import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.NativeBucketFetcher;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.model.ExperimentItem;

import java.util.List;
import java.util.Map;

public class PullNativeBucketFetcher extends NativeBucketFetcher {

    public PullNativeBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    protected List<Experiment> getExperiments(String orangeGroup, String expKey) {
        return null;
    }

    @Override
    protected ExperimentGroup getEffectiveGroup(String orangeGroup, String expKey) {
        ExperimentGroup expGroup = null;
        Map<String, List<Experiment>> experimentsMap = bucketFetcherReader.getNativeCache();
        if (experimentsMap != null && !experimentsMap.isEmpty()) {
            // The key comes from ExperimentItem.createKey, so it has to match the way the cache
            // was filled. An absent key gives a null list, and the method then returns null.
            List<Experiment> experiments = experimentsMap.get(ExperimentItem.createKey(orangeGroup, expKey));
            if (experiments != null && !experiments.isEmpty()) {
                Experiment experiment = experiments.get(0);
                List<ExperimentGroup> groups = experiment.groups;
                if (groups != null && !groups.isEmpty()) {
                    expGroup = groups.get(0);
                }
            }
        }
        return expGroup;
    }
}
