// Stand-in for the A/B test SDK's debug-tool interface com.tmall.wireless.ant.TMAntTool.
package com.tmall.wireless.ant;

import com.tmall.wireless.ant.model.ExperimentGroup;

import java.util.List;

public interface TMAntTool {

    List<ExperimentGroup> getSyncPoolExperiments();

    List<ExperimentGroup> getRunningPoolExperiments();
}
