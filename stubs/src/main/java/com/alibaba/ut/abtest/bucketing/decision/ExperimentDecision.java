// Stand-in for the UT A/B SDK's experiment trigger switch (com.alibaba.ut.abtest.bucketing.decision, in no part).
package com.alibaba.ut.abtest.bucketing.decision;

public class ExperimentDecision {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
