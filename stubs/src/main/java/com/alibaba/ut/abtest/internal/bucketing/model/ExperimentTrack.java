// Stand-in for the UT A/B SDK's experiment model part (com.alibaba.ut.abtest.internal.bucketing.model.ExperimentTrack): only
// held in an Experiment's list; no member of it is called by the built classes.
package com.alibaba.ut.abtest.internal.bucketing.model;

import java.io.Serializable;

public class ExperimentTrack implements Serializable {
}
