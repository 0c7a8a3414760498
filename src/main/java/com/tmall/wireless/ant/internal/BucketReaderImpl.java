/*
 * Adapts an AntImpl to BucketFetcherReader so bucket-fetching code can reach the whitelist check,
 * the native and web bucket caches and condition evaluation through the AntImpl's store and
 * evaluator.
 */
package com.tmall.wireless.ant.internal;

import com.tmall.wireless.ant.model.Experiment;
import com.tmall.wireless.ant.model.ExperimentBucket;
import com.tmall.wireless.ant.internal.bucket.BucketFetcherReader;

import java.util.List;
import java.util.Map;

class BucketReaderImpl implements BucketFetcherReader {

    final AntImpl ant;

    BucketReaderImpl(AntImpl ant) {
        this.ant = ant;
    }

    @Override
    public boolean isGroupInWhitelist(Experiment group) {
        return this.ant.store.isGroupInWhitelist(group);
    }

    @Override
    public Map<String, List<ExperimentBucket>> getNativeCache() {
        // Returns the store's own map, not a copy, so callers share and see later changes to it.
        return this.ant.store.nativeCache;
    }

    @Override
    public Map<String, List<ExperimentBucket>> getWebCache() {
        return this.ant.store.webCache;
    }

    @Override
    public boolean conditionEvaluate(String condition) {
        return this.ant.antEvaluator.evaluate(condition);
    }
}
