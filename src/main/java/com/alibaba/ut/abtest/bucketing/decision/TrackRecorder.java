/*
 * Collects decision track strings in the order they are added and renders them as one
 * comma-separated line, headed by the experiment data version read from the shared decision
 * service.
 */
package com.alibaba.ut.abtest.bucketing.decision;

import com.alibaba.ut.abtest.internal.ABTestContext;

import java.util.ArrayList;
import java.util.List;

public class TrackRecorder {

    private List<String> tracks;

    public TrackRecorder() {
        this.tracks = new ArrayList<String>();
    }

    public void addTrack(String track) {
        this.tracks.add(track);
    }

    public List<String> getTracks() {
        return tracks;
    }

    /**
     * Example: data version 7 with tracks a and b gives dataVersion=7,a,b; with no tracks only the
     * dataVersion part is returned.
     */
    public String getTrackText() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("dataVersion=").append(
                ABTestContext.getInstance().getDecisionService().getExperimentDataVersion());
        for (String track : tracks) {
            stringBuilder.append(",").append(track);
        }
        return stringBuilder.toString();
    }

}
