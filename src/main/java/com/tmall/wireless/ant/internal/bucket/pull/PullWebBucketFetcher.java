/*
 * Web bucket fetcher for the pull mode. It keeps the parent's experiment lookup and only decides
 * the effective group, taking the first group of the first experiment that getExperiments returns.
 */
package com.tmall.wireless.ant.internal.bucket.pull;

import android.content.Context;

import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;
import com.tmall.wireless.ant.internal.bucket.WebBucketFetcher;
import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentGroup;

import java.util.List;

public class PullWebBucketFetcher extends WebBucketFetcher {
    public PullWebBucketFetcher(Context context, BucketFetcherReader reader) {
        super(context, reader);
    }

    @Override
    protected ExperimentGroup getEffectiveGroup(String orangeGroup, String expKey) {
        ExperimentGroup expGroup = null;
        List<Experiment> experiments = getExperiments(orangeGroup, expKey);
        if (experiments != null && !experiments.isEmpty()) {
            // Only index 0 is looked at. A null or empty list, or an experiment with no groups,
            // leaves the result null.
            Experiment experiment = experiments.get(0);
            List<ExperimentGroup> groups = experiment.groups;
            if (groups != null && !groups.isEmpty()) {
                expGroup = groups.get(0);
            }
        }
        return expGroup;
    }
}
