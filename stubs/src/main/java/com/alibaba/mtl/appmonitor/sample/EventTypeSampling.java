// Stand-in for the monitor SDK's sampling of one kind of point (com.alibaba.mtl.appmonitor.sample, in no part): a
// point's own rule (config "modules": module -> point -> its config) decides, else the kind's rate.
package com.alibaba.mtl.appmonitor.sample;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.event.EventType;

import java.util.HashMap;
import java.util.Map;

class EventTypeSampling extends AbstractSampling<JSONObject> {
    private final EventType eventType;
    private final Map<String, MonitorPointSampling> points = new HashMap<String, MonitorPointSampling>();

    EventTypeSampling(EventType eventType, int sampling) {
        super(sampling);
        this.eventType = eventType;
    }

    public boolean isSampled(int samplingSeed, String module, String monitorPoint, Map<String, String> dimValues) {
        MonitorPointSampling point = points.get(module + "/" + monitorPoint);
        return point != null ? point.isSampled(samplingSeed, dimValues) : isSampledBySeed(samplingSeed);
    }

    @Override
    public void updateSamplingConfig(JSONObject value) {
        updateSelfSampling(value);
        JSONObject modules = value.getJSONObject("modules");
        if (modules == null) {
            return;
        }
        for (String module : modules.keySet()) {
            JSONObject monitorPoints = modules.getJSONObject(module);
            for (String monitorPoint : monitorPoints.keySet()) {
                MonitorPointSampling point = new MonitorPointSampling(monitorPoint, samplingRate);
                point.updateSamplingConfig(monitorPoints.getJSONObject(monitorPoint));
                points.put(module + "/" + monitorPoint, point);
            }
        }
    }
}
