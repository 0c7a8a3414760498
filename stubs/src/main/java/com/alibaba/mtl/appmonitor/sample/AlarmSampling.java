// Stand-in for the monitor SDK's alarm sampling (com.alibaba.mtl.appmonitor.sample, in no part): successes and
// failures are sampled alike, by the point's rule or the kind's rate.
package com.alibaba.mtl.appmonitor.sample;

import com.alibaba.mtl.appmonitor.event.EventType;

import java.util.Map;

class AlarmSampling extends EventTypeSampling {
    AlarmSampling(EventType eventType, int sampling) {
        super(eventType, sampling);
    }

    public boolean isSampled(int samplingSeed, String module, String monitorPoint, Boolean isSuccess,
                             Map<String, String> dimValues) {
        return isSampled(samplingSeed, module, monitorPoint, dimValues);
    }
}
