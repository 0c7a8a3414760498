// Stand-in for the UT A/B SDK's experiment kind (com.alibaba.ut.abtest.internal.bucketing.model): the built classes
// name no kind, so none is listed.
package com.alibaba.ut.abtest.internal.bucketing.model;

public enum ExperimentType {
}
