/*
 * Narrows the experiments that the inherited web fetcher returns for a group id and unit id down
 * to a single experiment group.
 */
package com.tmall.wireless.ant.internal.bucket.group;

import android.content.Context;

import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;
import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.WebBucketFetcher;

import java.util.List;

public class ExperimentGroupBucket extends WebBucketFetcher {

    public ExperimentGroupBucket(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    protected ExperimentGroup matchGroup(String groupId, String unitId) {
        // Only the first group of the first experiment is used. Null is returned when the
        // experiment list, or that experiment's group list, is null or empty.
        ExperimentGroup result = null;
        List<Experiment> experiments = getExperiments(groupId, unitId);
        if (experiments != null && !experiments.isEmpty()) {
            List<ExperimentGroup> sourceGroups = experiments.get(0).groups;
            result = sourceGroups != null && !sourceGroups.isEmpty() ? sourceGroups.get(0) : null;
        }
        return result;
    }
}
