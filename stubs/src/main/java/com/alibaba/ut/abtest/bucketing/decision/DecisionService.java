// Stand-in for the UT A/B SDK's decision service (com.alibaba.ut.abtest.bucketing.decision, in no part): the version
// of the experiment data held, which a sync of the experiments moves on. No A/B server answers here, so a sync
// brings no new experiments.
package com.alibaba.ut.abtest.bucketing.decision;

public class DecisionService {
    private long experimentDataVersion;
    private int syncs;

    public long getExperimentDataVersion() {
        return experimentDataVersion;
    }

    public void syncExperiments() {
        syncs++;
    }
}
